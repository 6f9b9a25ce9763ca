package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravovel.mobileirdc.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Impl for the game welfare reward dialog. The reward text is found by its binding tag at slot 2
 * and takes the click handler; the list comes from the id map.
 */
public class DialogGameWelfareRewardAcquisitionBindingImpl extends DialogGameWelfareRewardAcquisitionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 1 is absent from this map because the confirm button is tagged. Slots 2 and 3 come from
    // the ids.
    sViewsWithIds.put(R.id.reward_list, 1);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  // listeners
  private ClickForwarder clickListener;

  public DialogGameWelfareRewardAcquisitionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 4 covers the root plus three views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogGameWelfareRewardAcquisitionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only the tagged views need their tags cleared. Views found through the id map keep their own
    // tags.
    this.rewardDes.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is the full-refresh bit. It is covered by the 0x3 mask together with the listener
        // bit 0x1.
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
    if (31 == variableId) {
      setListener((com.dravovel.mobileirdc.ui.dialog.GameWelfareRewardAcquisitionDialog.RewardDesClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setListener(
      @Nullable com.dravovel.mobileirdc.ui.dialog.GameWelfareRewardAcquisitionDialog.RewardDesClickListener OnClickViewEventListener) {
    this.mListener = OnClickViewEventListener;
    synchronized(this) {
        // Bit 0x1 records that the listener changed. requestRebind then schedules executeBindings.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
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
      // The flags are taken and zeroed atomically, so changes made during this pass trigger
      // another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dravovel.mobileirdc.ui.dialog.GameWelfareRewardAcquisitionDialog.RewardDesClickListener listener = mListener;
    android.view.View.OnClickListener listenerAndroidViewViewOnClickListener = null;

    // If the listener is null, the confirm button's listener is cleared instead of being left
    // stale.
    if ((dirtyFlags & 0x3L) != 0 && listener != null) {
      if (clickListener == null) {
        clickListener = new ClickForwarder();
      }
      listenerAndroidViewViewOnClickListener = clickListener.withListener(listener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.rewardDes.setOnClickListener(listenerAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class ClickForwarder implements android.view.View.OnClickListener {
    private com.dravovel.mobileirdc.ui.dialog.GameWelfareRewardAcquisitionDialog.RewardDesClickListener listener;

    public ClickForwarder withListener(
        com.dravovel.mobileirdc.ui.dialog.GameWelfareRewardAcquisitionDialog.RewardDesClickListener listener) {
      this.listener = listener;
      // A null result tells the caller to remove the view listener.
      return (listener == null) ? null : this;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View arg0) {
      this.listener.onClick(arg0);
      SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
  flag mapping end*/
}
