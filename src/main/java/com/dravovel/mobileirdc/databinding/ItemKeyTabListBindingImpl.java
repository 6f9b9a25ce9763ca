/*
 * Writes the bound KeyTabBean's getKeyTabTitle into the public keyTabTitle text view; the root
 * LinearLayout is held but never bound. setKeyTab and invalidateAll each set a bit in mDirtyFlags
 * and request a rebind. executeBindings takes and zeroes the bits under the lock and sets the text
 * when bit 0x1 or 0x2 was present.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.KeyTabBean;

public class ItemKeyTabListBindingImpl extends ItemKeyTabListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemKeyTabListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: index 0 is the root LinearLayout, and index 1 is the view cast to
    // AppCompatTextView and passed up as keyTabTitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemKeyTabListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]
        );
    // keyTabTitle is already assigned by the super constructor, so its mapping tag can be cleared
    // here before the root's.
    this.keyTabTitle.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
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
    // 21 is the id notified by setKeyTab; other ids change nothing and return false.
    if (21 == variableId) {
      setKeyTab((KeyTabBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setKeyTab(@Nullable KeyTabBean KeyTabBean) {
    this.mKeyTab = KeyTabBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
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
    KeyTabBean keyTab = mKeyTab;
    java.lang.String keyTabKeyTabTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null keyTab leaves the title null, and setText still receives that null on the same
        // pass.
        if (keyTab != null) {
          // read keyTab.keyTabTitle
          keyTabKeyTabTitle = keyTab.getKeyTabTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.keyTabTitle, keyTabKeyTabTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): keyTab
      flag 1 (0x2L): null
    flag mapping end*/
}
