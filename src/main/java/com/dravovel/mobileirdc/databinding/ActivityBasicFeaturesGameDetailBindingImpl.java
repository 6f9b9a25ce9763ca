/*
 * Binding for the game detail screen, which holds fifteen views and no bound data. The public
 * constructor has mapBindings fill a 16-slot array: slot 0 gets the root, and slots 1 to 15 get
 * the views listed in sViewsWithIds. The private constructor then casts each slot into the
 * parent's fields. mDirtyFlags is the only state and is guarded by synchronized(this).
 * invalidateAll sets it to 1 and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. setVariable and onFieldChange always return
 * false, so no variable or observed field ever marks this binding dirty.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import com.makeramen.roundedimageview.RoundedImageView;

/** activity_basic_features_game_detail: each id slot holds its view; there is nothing to bind. */
public class ActivityBasicFeaturesGameDetailBindingImpl extends ActivityBasicFeaturesGameDetailBinding {
  /**
   * Null, so mapBindings treats no view in this tree as an included layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each key is a view id and each value is that view's slot in the bindings array. For example,
    // R.id.toolbar goes to slot 10, which the private constructor casts to Toolbar, so these
    // numbers must match the casts one for one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guide_game_introduction, 1);
    sViewsWithIds.put(R.id.indicator_details, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.iv_game_detail_indicator_details_bottom, 4);
    sViewsWithIds.put(R.id.iv_game_logo, 5);
    sViewsWithIds.put(R.id.iv_page_top_bg, 6);
    sViewsWithIds.put(R.id.layout_game_introduction, 7);
    sViewsWithIds.put(R.id.open_all_game_introduction, 8);
    sViewsWithIds.put(R.id.space1, 9);
    sViewsWithIds.put(R.id.toolbar, 10);
    sViewsWithIds.put(R.id.tv_game_description, 11);
    sViewsWithIds.put(R.id.tv_game_introduction, 12);
    sViewsWithIds.put(R.id.tv_game_introduction_ellipsis, 13);
    sViewsWithIds.put(R.id.tv_game_introduction_title, 14);
    sViewsWithIds.put(R.id.tv_game_name, 15);
  }
  /**
   * All bits set. The constructor's invalidateAll replaces this with 1 before construction ends.
   */
  private long mDirtyFlags = -1L;

  public ActivityBasicFeaturesGameDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is slot 0 for the root plus the fifteen slots mapped above, so it must stay one more than
    // the highest slot number.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityBasicFeaturesGameDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields means there are no observables to track. A slot whose view has a different
    // class fails with a ClassCastException here, at inflation.
    super(bindingComponent, root, 0
        , (Guideline) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (ImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (RoundedImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[8]
        , (Space) bindings[9]
        , (Toolbar) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (ImageView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root so the root view can lead back to it later.
    setRootTag(root);
    // Marks the binding dirty and schedules executeBindings, which only clears the flag again.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The lock pairs this write with the read in hasPendingBindings and the clear in
      // executeBindings.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // false tells the caller that no variable id belongs to this binding.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the entire bind step because no expression is evaluated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
