/*
 * Concrete binding for the auto-login layout, which has no variables or expressions. The
 * constructor fills a nine-slot bindings array, with the root at index 0 and eight views found by
 * id, and then marks itself dirty. executeBindings only clears that flag because there is nothing
 * to apply.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public class FragmentAutoLoginBindingImpl extends FragmentAutoLoginBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The indexes must match the casts in the private constructor; for example, login_close lands
    // in slot 1 and is passed as an ImageView.
    sViewsWithIds.put(R.id.login_close, 1);
    sViewsWithIds.put(R.id.login_logo_area, 2);
    sViewsWithIds.put(R.id.login_logo, 3);
    sViewsWithIds.put(R.id.layout_weixin, 4);
    sViewsWithIds.put(R.id.layout_qq, 5);
    sViewsWithIds.put(R.id.btn_phone_login, 6);
    sViewsWithIds.put(R.id.tips_check, 7);
    sViewsWithIds.put(R.id.tv_login_service_privacy, 8);
  }

  public FragmentAutoLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentAutoLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.dialogRootLayout.setTag(null);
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
      // Reports every id as accepted without storing anything, since the layout declares no
      // variables.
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
    // There are no observable fields, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag ends the pending state reported by hasPendingBindings; no view is
      // touched.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
