/*
 * Pushes the bound bean's image resource id into the layout's ImageView. setGameOperationMode and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the object lock. If bit 0x1 or 0x2 was set, it reads getImageResourceId
 * and passes the value to BindingAdapters.setImageResourceId. keyboardCustom is only located and
 * never written during binding.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BindingAdapters;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.GameOperationModeBean;

public class ItemGameOperationModeListBindingImpl extends ItemGameOperationModeListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.keyboard_custom, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  /**
   * Bit 0x1 marks a new bean and bit 0x2 a full invalidation. The starting value of -1 has every
   * bit set, though the constructor's invalidateAll replaces it with 2.
   */
  private long mDirtyFlags = -1L;

  public ItemGameOperationModeListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemGameOperationModeListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 bit is dropped; nothing is lost because
        // executeBindings tests both bits with the same 0x3 mask.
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
    if (18 == variableId) {
      setGameOperationMode((GameOperationModeBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGameOperationMode(@Nullable GameOperationModeBean GameOperationModeBean) {
    this.mGameOperationMode = GameOperationModeBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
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
      // Copying and then zeroing under the lock means a setter that runs during binding sets a
      // fresh bit and requests another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GameOperationModeBean gameOperationMode = mGameOperationMode;
    int imageResourceId = 0;

    // Example: right after construction dirtyFlags is 2, and 2 & 3 is 2, so the branch runs; after
    // only setGameOperationMode it is 1, which is also non-zero.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null bean leaves imageResourceId at 0, and that 0 is still passed to the adapter
        // below.
        if (gameOperationMode != null) {
          // read gameOperationMode.imageResourceId
          imageResourceId = gameOperationMode.getImageResourceId();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setImageResourceId(this.mboundView1, imageResourceId);
    }
  }
  /* flag mapping
      flag 0 (0x1L): gameOperationMode
      flag 1 (0x2L): null
    flag mapping end*/
}
