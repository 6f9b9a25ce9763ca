/*
 * Binds the cloud-game operation-settings layout to one click handler. setListener, or setVariable
 * with id 30, stores the handler, sets a dirty bit and asks for a rebind. executeBindings then
 * wraps the handler in the nested OperationSettingsForCloudGameClickListener and sets the wrapper
 * on viewOperationDemonstration. The dirty bits are shared between those methods under a lock on
 * this. Each click runs the handler and is then reported to SensorsDataAutoTrackHelper.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.OperationSettingsForCloudGameFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FragmentOperationSettingsForCloudGameBindingImpl extends FragmentOperationSettingsForCloudGameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.game_operation_mode_list, 2);
    sViewsWithIds.put(R.id.key_transparency_adjust, 3);
    sViewsWithIds.put(R.id.transparency_percentage, 4);
    sViewsWithIds.put(R.id.vibration_switch, 5);
    sViewsWithIds.put(R.id.hide_keyboard_switch, 6);
    sViewsWithIds.put(R.id.equipment_operation_mode_list, 7);
    sViewsWithIds.put(R.id.mouse_sensitivity_adjust, 8);
    sViewsWithIds.put(R.id.mouse_sensitivity_percentage, 9);
  }

  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  /**
   * Bit 0x1 means a new listener and bit 0x2 a full invalidation; -1L sets every bit, so the first
   * pass always binds.
   */
  private long mDirtyFlags = -1L;
  private OperationSettingsForCloudGameClickListener mListenerOnClickAndroidViewViewOnClickListener;

  public FragmentOperationSettingsForCloudGameBindingImpl(
          @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentOperationSettingsForCloudGameBindingImpl(DataBindingComponent bindingComponent,
                                                           View root, Object[] bindings) {
    // Arguments follow the parent's parameter order: slot 7 is the equipment list, 2 the game
    // list, 6 the keyboard checkbox, 3 and 8 the two seek bars, 9 and 4 the two percentage texts,
    // 5 the vibration checkbox and 1 the demonstration text.
    super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (TextView) bindings[1]
    );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.viewOperationDemonstration.setTag(null);
    setRootTag(root);
    // Queues the first rebind, so the demonstration view gets a listener state even if no handler
    // is ever supplied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Any id other than 30 returns false, telling the caller this variable does not belong to this
    // layout.
    if (30 == variableId) {
      setListener((OperationSettingsForCloudGameFragment.OnClickViewEventListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable OperationSettingsForCloudGameFragment.OnClickViewEventListener Listener) {
    this.mListener = Listener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged informs registered property callbacks at once, while requestRebind
    // only schedules executeBindings for later.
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
      // The snapshot and the clear happen under one lock, so a setListener racing with this pass
      // leaves its bit set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OperationSettingsForCloudGameFragment.OnClickViewEventListener listener = mListener;

    OperationSettingsForCloudGameClickListener androidViewViewOnClickListener = null;

    // Example: after setListener(null), dirtyFlags is 0x1, so 0x1 & 0x3 is nonzero but listener is
    // null; the wrapper is left as it was and the view below gets a null listener.
    if ((dirtyFlags & 0x3L) != 0
            && (listener) != null) {

      // one wrapper instance is reused across rebinds
      OperationSettingsForCloudGameClickListener listenerOnClickAndroidViewViewOnClickListener = (mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OperationSettingsForCloudGameClickListener()) : mListenerOnClickAndroidViewViewOnClickListener;
      androidViewViewOnClickListener = listenerOnClickAndroidViewViewOnClickListener.setValue(listener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Only the demonstration view receives a listener; the seek bars, checkboxes and lists are
      // never bound in this method.
      this.viewOperationDemonstration.setOnClickListener(androidViewViewOnClickListener);
    }
  }

  public static class OperationSettingsForCloudGameClickListener implements View.OnClickListener {
    private OperationSettingsForCloudGameFragment.OnClickViewEventListener value;

    public OperationSettingsForCloudGameClickListener setValue(OperationSettingsForCloudGameFragment.OnClickViewEventListener value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View arg0) {
      // value cannot be null here, because a wrapper reaches a view only when setValue returned it
      // for a non-null handler.
      this.value.onClick(arg0);
      SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
    }
  }
}
