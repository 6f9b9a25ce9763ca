/*
 * Renders one HaveFunFullTag as a tab, showing its name, its count text, whether the count is
 * visible, and a selected state. When the tag is checked both labels turn white; otherwise both
 * use color_65_white. The tag is registered in local slot 0, so a change reported with fieldId 0,
 * or a new tag from setFunTag, sets bit 0x1 and requests a rebind. executeBindings reads the bits
 * and the tag, then updates all three views in one pass.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public class ItemHaveFunControlTabBindingImpl extends ItemHaveFunControlTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final android.util.SparseIntArray idIndexMap = null;

  public ItemHaveFunControlTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, idIndexMap));
  }

  private ItemHaveFunControlTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the container, slot 2 is the count label, and slot 1 is the name label. One local
    // field is observed.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.item.setTag(null);
    this.tagCount.setTag(null);
    this.tagName.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first executeBindings pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // The binding accepts only id 24, and any other id returns false without changing anything.
    if (24 == variableId) {
      setFunTag((com.dravovel.mobileirdc.ui.dialog.HaveFunFullTag) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDataFieldChanged((com.dravovel.mobileirdc.ui.dialog.HaveFunFullTag) object, fieldId);
    }
    return false;
  }
  private boolean onDataFieldChanged(com.dravovel.mobileirdc.ui.dialog.HaveFunFullTag DataFunTag, int fieldId) {
    // Only fieldId 0 sets the dirty bit; any other fieldId returns false and leaves the tab as it
    // is.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setFunTag(@Nullable com.dravovel.mobileirdc.ui.dialog.HaveFunFullTag FunTag) {
    // Observation moves from the old tag to the new one before the field is replaced, so edits to
    // the old tag stop triggering rebinds.
    updateRegistration(0, FunTag);
    this.mFunTag = FunTag;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The bits are taken and cleared under the lock, so a change arriving during this pass
        // schedules a fresh rebind.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String funTagTagName = null;
    boolean funTagIsCountVisible = false;
    boolean funTagChecked = false;
    int countTextColor = 0;
    int countVisibility = 0;
    java.lang.String funTagCountText = null;
    int nameTextColor = 0;
    com.dravovel.mobileirdc.ui.dialog.HaveFunFullTag funTag = mFunTag;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null tag the name and count are null and the count is GONE. Checked counts as
        // false, so both labels use color_65_white and the container is not selected.
        if (funTag != null) {
            // read funTag.tagName
            funTagTagName = funTag.getTagName();
            // read funTag.isCountVisible
            funTagIsCountVisible = funTag.isCountVisible();
            // read funTag.checked
            funTagChecked = funTag.getChecked();
            // read funTag.countText
            funTagCountText = funTag.getCountText();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(funTagIsCountVisible) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(funTagChecked) {
                    dirtyFlags |= 0x8L | 0x80L;
            }
            else {
                    dirtyFlags |= 0x4L | 0x40L;
            }
        }

        // read funTag.isCountVisible() ? View.VISIBLE : View.GONE
        countVisibility = ((funTagIsCountVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read funTag.checked ? @color/white : @color/color_65_white
        countTextColor = ((funTagChecked) ? (getColorFromResource(tagCount, R.color.white)) : (getColorFromResource(tagCount, R.color.color_65_white)));
        // read funTag.checked ? @color/white : @color/color_65_white
        nameTextColor = ((funTagChecked) ? (getColorFromResource(tagName, R.color.white)) : (getColorFromResource(tagName, R.color.color_65_white)));
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // The selected state comes from SelectionHelper and follows checked exactly, so true
        // selects the container and false clears it.
        com.dravovel.mobileirdc.ui.dialog.SelectionHelper.setSelected(this.item, funTagChecked);
        this.tagCount.setTextColor(countTextColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagCount, funTagCountText);
        this.tagCount.setVisibility(countVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagName, funTagTagName);
        this.tagName.setTextColor(nameTextColor);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): funTag
      flag 1 (0x2L): null
    flag mapping end*/
}
