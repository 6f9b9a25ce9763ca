/*
 * Concrete binding for the cloud phone settings menu. It maps fourteen views from the inflated
 * layout and wires one click stub onto the five clickable views. Eight views without binding
 * expressions are found by resource id through sViewsWithIds, and the others are found through
 * layout tags. setListener sets a dirty bit and requests a rebind; executeBindings reads and
 * clears the bits under the lock, then installs the stub (or null) on each clickable view. Each
 * click reaches the dialog's listener first and is then reported to the analytics helper.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.phone.CloudPhoneGameSettingsDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogCloudPhoneGameSettingsMenuBindingImpl extends DialogCloudPhoneGameSettingsMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each entry maps a resource id to a slot in the bindings array. This lets mapBindings place
    // views that carry an id but no binding marker.
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 6 to 13 follow the five tagged clickable views at 1 to 5 and the root at 0.
    sViewsWithIds.put(R.id.operation_settings_list_area, 6);
    sViewsWithIds.put(R.id.vip_icon, 7);
    sViewsWithIds.put(R.id.tv_vip_type, 8);
    sViewsWithIds.put(R.id.vip_status_info, 9);
    sViewsWithIds.put(R.id.remain_duration, 10);
    sViewsWithIds.put(R.id.right_content, 11);
    sViewsWithIds.put(R.id.definition_mode_list, 12);
    sViewsWithIds.put(R.id.voice_switch, 13);
  }

  /**
   * The root FrameLayout, taken from binding index 0.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  // listener field
  private DialogCloudPhoneGameSettingsMenuBindingImpl.CloudPhoneSettingsClickListener mListenerOnClickAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 records a listener change and bit 0x2 a full invalidation. The field starts at all
   * ones until the constructor's invalidateAll sets it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public DialogCloudPhoneGameSettingsMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 14 gives array slots 0 to 13: the root, five tagged views and the eight
    // id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DialogCloudPhoneGameSettingsMenuBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The slots do not follow argument order. For example, toOpenVip is slot 1, toAddDuration slot
    // 2, settingClose slot 3, leaveTemporarily slot 4 and settingDismount slot 5.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
        );
    // Only the root and the five tagged views had layout markers to clear; the id-mapped views are
    // skipped.
    this.leaveTemporarily.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.settingClose.setTag(null);
    this.settingDismount.setTag(null);
    this.toAddDuration.setTag(null);
    this.toOpenVip.setTag(null);
    setRootTag(root);
    // Starts the first binding pass, which applies the current listener, or its absence, to the
    // five clickable views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops a pending 0x1, which is fine because executeBindings
        // checks 0x3 as a whole.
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
    // Returns false for any other id, so this binding accepts only its listener variable.
    if (30 == variableId) {
      setListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.phone.CloudPhoneGameSettingsDialog.OnClickViewEventListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable CloudPhoneGameSettingsDialog.OnClickViewEventListener OnClickViewEventListener) {
    this.listener = OnClickViewEventListener;
    synchronized(this) {
      // OR preserves a pending invalidation; flags 0x2 become 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Observers of the listener property hear of the change before the rebind is queued.
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked here, so every report is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags together under the lock lets a setListener that arrives
      // mid-pass set a new bit and schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CloudPhoneGameSettingsDialog.OnClickViewEventListener listener = this.listener;
    DialogCloudPhoneGameSettingsMenuBindingImpl.CloudPhoneSettingsClickListener listenerOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null listener leaves the local null, so all five views drop their click handlers.
        // Otherwise a single stub is created once and kept in the field for reuse.
        if (listener != null) {
            // read listener::onClick
            listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new DialogCloudPhoneGameSettingsMenuBindingImpl.CloudPhoneSettingsClickListener()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // All five views share one stub, so the dialog's listener tells them apart by the View
        // argument. voiceSwitch and the other id-mapped views get nothing here.
        this.leaveTemporarily.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        this.settingClose.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        this.settingDismount.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        this.toAddDuration.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        this.toOpenVip.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class CloudPhoneSettingsClickListener implements android.view.View.OnClickListener{
    private CloudPhoneGameSettingsDialog.OnClickViewEventListener value;
    @Override
    @SensorsDataInstrumented
    public void onClick(View arg0) {
      // The dialog's listener runs first; if it throws, the click is not tracked.
      value.onClick(arg0);
      SensorsDataAutoTrackHelper.trackViewOnClick(arg0);

    }
    public CloudPhoneSettingsClickListener setValue(CloudPhoneGameSettingsDialog.OnClickViewEventListener value) {
      this.value = value;
      // Gives null back for a null value, so a caller that chains on the result clears the click
      // listener instead of installing an empty stub.
      return value == null ? null : this;
    }
  }
}
