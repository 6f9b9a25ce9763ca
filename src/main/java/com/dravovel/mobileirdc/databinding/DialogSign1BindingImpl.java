/*
 * Fills in the dialog_sign1 binding, which does nothing at bind time beyond locating views. The
 * constructor maps sixteen slots by view id, passes fifteen to the parent and keeps slot 0 as the
 * outer layout. With no variables and no observed fields, the dirty mask only ever holds the
 * initial invalidation, and executeBindings just clears it.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvirel.game.R;

public class DialogSign1BindingImpl extends DialogSign1Binding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Each put assigns a view id to a slot; slot 0 is left for the root, so the fifteen ids fill
    // slots 1 to 15.
    sViewsWithIds.put(R.id.image_close, 1);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.root_layout, 2);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tvTitle, 3);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_sub_title, 4);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.guideline_first, 5);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.item_first_day, 6);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.item_second_day, 7);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.item_third_day, 8);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.item_fourth_day, 9);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.item_fifth_day, 10);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.item_sixth_day, 11);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.item_seventh_day, 12);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.button_sign, 13);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.text_view_bottom, 14);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.layout_ad_banner, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogSign1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: the root plus fifteen id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private DialogSign1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to the parent's alphabetical parameter order, for example slot 13 for
    // the sign button comes first and slot 3 for the title comes last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[13]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.FrameLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root carries a binding tag here; the other views were found by id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only bit used; it just marks the binding as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, since both the initial value and
      // invalidateAll are nonzero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to push to views; clearing the mask makes hasPendingBindings return
      // false.
      mDirtyFlags = 0;
    }
  }
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
}
