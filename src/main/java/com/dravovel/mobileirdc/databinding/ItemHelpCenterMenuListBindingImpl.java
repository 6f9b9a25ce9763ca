/*
 * Shows the bound HelpMenuBean's title in the layout's single root TextView through
 * TextViewBindingAdapter.setText. setHelpMenu marks bit 0x1 and invalidateAll writes 0x2, each
 * followed by a rebind request. executeBindings swaps the flags to zero under the lock and
 * rewrites the text when either bit was set.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.HelpMenuBean;

public class ItemHelpCenterMenuListBindingImpl extends ItemHelpCenterMenuListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final TextView mboundView0;

  private long mDirtyFlags = -1L;

  public ItemHelpCenterMenuListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot, index 0, because the root TextView is the only mapped view and no id lookup table
    // is needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemHelpCenterMenuListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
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
    // 19 matches the id given to notifyPropertyChanged in setHelpMenu; any other id leaves state
    // untouched and returns false.
    if (19 == variableId) {
      setHelpMenu((HelpMenuBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHelpMenu(@Nullable HelpMenuBean HelpMenuBean) {
    this.mHelpMenu = HelpMenuBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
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
    HelpMenuBean helpMenu = mHelpMenu;
    java.lang.String helpMenuTitle = null;

    // Example: setHelpMenu(bean) followed by a pass gives dirtyFlags 1, and 1 & 3 is non-zero, so
    // the title is read and applied.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null bean, helpMenuTitle stays null and setText is still called with that null.
        if (helpMenu != null) {
          // read helpMenu.title
          helpMenuTitle = helpMenu.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView0, helpMenuTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): helpMenu
      flag 1 (0x2L): null
    flag mapping end*/
}
