/*
 * Concrete binding for the phone-binding layout, whose only expressions set typefaces. The
 * constructor maps eleven slots and keeps the subtitle text view privately because the base class
 * has no field for it. It then clears the binding tags on the tagged views and marks itself dirty.
 * The first executeBindings applies the typefaces through BindingAdapters; with no variables,
 * nothing sets the flag again unless invalidateAll is called.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.binding.BindingAdapters;

public class FragmentBindPhoneBindingImpl extends FragmentBindPhoneBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only these three slots are found by id; slots 0 to 7 are located through binding tags
    // instead.
    sViewsWithIds.put(R.id.view_top_bg, 8);
    sViewsWithIds.put(R.id.image_bind_phone, 9);
    sViewsWithIds.put(R.id.layout_code, 10);
  }
  // views
  @NonNull
  private final TextView textSubtitle;

  public FragmentBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[8]
        );
    this.btnPhoneLogin.setTag(null);
    this.dialogRootLayout.setTag(null);
    this.editCode.setTag(null);
    this.editPhone.setTag(null);
    // Slot 2 is not passed to the superclass, so this class is the only holder of the subtitle
    // view.
    this.textSubtitle = (android.widget.TextView) bindings[2];
    this.textSubtitle.setTag(null);
    this.textCodeState.setTag(null);
    this.textLoginState.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Accepts any id without storing it, since the layout has no variables.
      return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x1 is set only by invalidateAll, including the call in the constructor, so this block runs
    // on the first bind and after any later invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {

      // Medium weight goes to the inputs, the login button and the state labels, and Semibold to
      // the title and subtitle; the third argument is true for every view.
      BindingAdapters.bindTextViewTypeFace(this.btnPhoneLogin, "PingFangSC-Medium, sans-serif;", true);
      BindingAdapters.bindTextViewTypeFace(this.editCode, "PingFangSC-Medium, sans-serif;", true);
      BindingAdapters.bindTextViewTypeFace(this.editPhone, "PingFangSC-Medium, sans-serif;", true);
      BindingAdapters.bindTextViewTypeFace(this.textSubtitle, "PingFangSC-Semibold, sans-serif;", true);
      BindingAdapters.bindTextViewTypeFace(this.textCodeState, "PingFangSC-Medium, sans-serif;", true);
      BindingAdapters.bindTextViewTypeFace(this.textLoginState, "PingFangSC-Medium, sans-serif;", true);
      BindingAdapters.bindTextViewTypeFace(this.textTitle, "PingFangSC-Semibold, sans-serif;", true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
