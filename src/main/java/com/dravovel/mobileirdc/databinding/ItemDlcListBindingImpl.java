/*
 * Concrete binding for item_dlc_list that passes the bound DlcBean to two BindingAdapters methods,
 * which fill the release-time and edition TextViews. setDlcBean, or setVariable with id 13, stores
 * the bean, sets bit 0x1, notifies property listeners and schedules a pass; invalidateAll sets bit
 * 0x2. executeBindings consumes the bits and calls both adapters only when a bit is set and a bean
 * is present.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.DlcBean;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BindingAdapters;

/** item_dlc_list: binding_1 shows the DLC's release time, binding_2 its edition (dlcStatus). */
public class ItemDlcListBindingImpl extends ItemDlcListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 3 to 5 go to the views found by id, after the bound text views at 1 and 2; with the
    // root at 0 that makes the 6 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dlc_area, 3);
    sViewsWithIds.put(R.id.dlc_more, 4);
    sViewsWithIds.put(R.id.release_content_area, 5);
  }

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  /**
   * All bits start set, but the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemDlcListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemDlcListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[3], (ImageView) bindings[4],
        (LinearLayout) bindings[5]);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    if (13 == variableId) {
      setDlcBean((DlcBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setDlcBean(@Nullable DlcBean dlcBean) {
    this.mDlcBean = dlcBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property-change callbacks that id 13 changed; the view update itself waits for the
    // pass that requestRebind schedules.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DlcBean dlcBean = mDlcBean;
    // With a null bean neither adapter runs, so the two text views keep whatever text they already
    // had.
    if ((dirtyFlags & 0x3L) != 0 && dlcBean != null) {
      BindingAdapters.setReleaseTime(this.mboundView1, dlcBean);
      BindingAdapters.setDlcStatus(this.mboundView2, dlcBean);
    }
  }
}
