/*
 * Fills three text views from one DataDTO. View 1 gets getDescribe through TextViewBindingAdapter.
 * Views 2 and 3 receive the whole DataDTO, which MealBindingAdapters.setPriceText and
 * setOriginalPriceText format. setProductData and invalidateAll set dirty bits and request a
 * rebind. executeBindings snapshots and clears those bits under the lock, then applies all three
 * views together.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit.MealBindingAdapters;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.OpenMemberBean.DataDTO;

public class ItemOpenMemberMealListBindingImpl extends ItemOpenMemberMealListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayoutCompat mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  private long mDirtyFlags = -1L;

  public ItemOpenMemberMealListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the root LinearLayoutCompat and 1 to 3 are the text views. None is looked
    // up by id, so sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemOpenMemberMealListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 0, so nothing inside the DataDTO is observed; only setProductData or
    // invalidateAll causes a rebind.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 32 is the id passed to notifyPropertyChanged in setProductData; other ids return false.
    if (32 == variableId) {
      setProductData((DataDTO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProductData(@Nullable DataDTO ProductData) {
    this.mProductData = ProductData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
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
    // Read once into a local, so all three views use the same DataDTO reference during this pass.
    DataDTO productData = mProductData;
    java.lang.String productDataDescribe = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // Only the describe text is read here. With a null DataDTO it stays null, while the two
        // price adapters are handed the null DataDTO itself.
        if (productData != null) {
          // read productData.describe
          productDataDescribe = productData.getDescribe();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, productDataDescribe);
      // The price adapters get the raw DataDTO rather than a string, so they must cope with a null
      // DataDTO as well.
      MealBindingAdapters.setPriceText(this.mboundView2, productData);
      MealBindingAdapters.setOriginalPriceText(this.mboundView3, productData);
    }
  }
  /* flag mapping
      flag 0 (0x1L): productData
      flag 1 (0x2L): null
    flag mapping end*/
}
