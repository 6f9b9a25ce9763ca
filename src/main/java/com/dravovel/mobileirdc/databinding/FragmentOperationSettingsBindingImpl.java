/*
 * Connects the operation-settings layout to one click handler. setClickProxy, or setVariable with
 * id 30, stores the handler, sets a dirty bit and asks for a rebind. executeBindings later wraps
 * the handler in the nested OperationSettingsClickListener and sets that wrapper on
 * viewOperationDemonstration. The dirty bits are a long shared between the setters and
 * executeBindings, guarded by synchronizing on this. Each click goes to the handler first and is
 * then reported to SensorsDataAutoTrackHelper.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.OperationSettingsFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FragmentOperationSettingsBindingImpl extends FragmentOperationSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.game_operation_mode_list, 2);
    sViewsWithIds.put(R.id.vibration_switch, 3);
    sViewsWithIds.put(R.id.equipment_operation_mode_list, 4);
  }

  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  /**
   * Bit 0x1 marks a new click handler and bit 0x2 a full invalidation; starting at -1L sets every
   * bit, so the first executeBindings pass always binds.
   */
  private long mDirtyFlags = -1L;
  private OperationSettingsClickListener mClickProxyTextOnClickListener;

  public FragmentOperationSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
    // The 5 is the array length, one more than the highest slot, 4, used below.
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentOperationSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
    // Slots are passed in the parent's parameter order, not array order: slot 4 is the equipment
    // list, 2 the game list, 3 the vibration checkbox and 1 the demonstration text.
    super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (TextView) bindings[1]
    );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.viewOperationDemonstration.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning here instead of OR-ing drops a pending 0x1, but executeBindings tests both bits
      // with the one mask 0x3, so the rebind comes out the same.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (30 == variableId) {
      setClickProxy((OperationSettingsFragment.OnClickViewEventListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickProxy(@Nullable OperationSettingsFragment.OnClickViewEventListener ClickProxy) {
    this.mClickProxy = ClickProxy;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are read and cleared in one locked step, so a setter that runs after this sets a
      // fresh bit and asks for another pass; its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OperationSettingsFragment.OnClickViewEventListener clickProxy = mClickProxy;

    OperationSettingsClickListener androidViewViewOnClickClickProxyP = null;

    if ((dirtyFlags & 0x3L) != 0
            && (clickProxy) != null) {

      // one wrapper instance is reused across rebinds
      OperationSettingsClickListener clickProxyTextOnClickListenerAndroidViewViewOnClickClickProxyP = (mClickProxyTextOnClickListener == null) ? (mClickProxyTextOnClickListener = new OperationSettingsClickListener()) : mClickProxyTextOnClickListener;
      androidViewViewOnClickClickProxyP = clickProxyTextOnClickListenerAndroidViewViewOnClickClickProxyP.setValue(clickProxy);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.viewOperationDemonstration.setOnClickListener(androidViewViewOnClickClickProxyP);
    }
  }

  public static class OperationSettingsClickListener implements View.OnClickListener {
    private OperationSettingsFragment.OnClickViewEventListener value;

    public OperationSettingsClickListener setValue(OperationSettingsFragment.OnClickViewEventListener value) {
      this.value = value;
      // Returning null for a null handler means no view ever holds a wrapper that would call
      // onClick on null.
      return value == null ? null : this;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View arg0) {
      this.value.onClick(arg0);
      SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
    }
  }
}
