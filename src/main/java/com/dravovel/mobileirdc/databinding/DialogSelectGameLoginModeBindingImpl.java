/*
 * Fills in the login-mode dialog binding: it locates views once in the constructor, tracks pending
 * work in a two-bit dirty mask, and on executeBindings routes clicks on the cancel image through a
 * cached wrapper. Setting the listener raises bit 0 and invalidateAll raises bit 1; either bit
 * makes the next executeBindings reassign the image's click listener. The wrapper forwards each
 * click to the dialog's listener, then reports it to the analytics auto-track helper.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogSelectGameLoginModeBindingImpl extends DialogSelectGameLoginModeBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The list is found by id and put in slot 2; slot 0 is the root and slot 1 the image, which is
    // located by its binding tag.
    sViewsWithIds.put(R.id.assistant_list, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // cached click listener wrapper
  private SelectGameLoginModeClickListener mClickListener;

  public DialogSelectGameLoginModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root, cancel image and list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogSelectGameLoginModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.redEnvelopesSecurityVerificationCancelled.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to run even if no listener is ever set, so the image's
    // listener state is always assigned once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing the initial all-ones value with just bit 1.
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
    // Only id 28 is handled, the same id the setter notifies; any other id returns false so the
    // caller knows this layout lacks that variable.
    if (28 == variableId) {
      setOnClickEventListener((com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.SelectGameLoginModeDialog.OnClickViewEventListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickEventListener(@Nullable com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.SelectGameLoginModeDialog.OnClickViewEventListener OnClickEventListener) {
    this.mOnClickEventListener = OnClickEventListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    // The view update is deferred; this only schedules executeBindings.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never forces a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock means a setter that runs during this pass re-marks the
      // mask for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.SelectGameLoginModeDialog.OnClickViewEventListener onClickEventListener = mOnClickEventListener;
    SelectGameLoginModeClickListener clickListener = null;

      // Example: after construction flags are 0x2, after the setter 0x3; 0x3 & 0x3 is nonzero, so
      // a non-null listener is wrapped here.
      if ((dirtyFlags & 0x3L) != 0 && onClickEventListener != null) {
      clickListener = mClickListener;
      if (clickListener == null) {
        clickListener = new SelectGameLoginModeClickListener();
        mClickListener = clickListener;
    }

    // setListener returns null for a null listener, so the image gets no handler instead of a
    // wrapper forwarding to nothing.
    clickListener = clickListener.setListener(onClickEventListener);
  }
  if ((dirtyFlags & 0x3L) != 0) {
    // Runs even when clickListener is null, which removes any handler set by an earlier pass.
    this.redEnvelopesSecurityVerificationCancelled.setOnClickListener(clickListener);
  }
}
// dirty flag: bit 0 = listener changed, bit 1 = full rebind
private  long mDirtyFlags = 0xffffffffffffffffL;
public static class SelectGameLoginModeClickListener implements android.view.View.OnClickListener{
  private com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.SelectGameLoginModeDialog.OnClickViewEventListener value;
  public SelectGameLoginModeClickListener setListener(com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.SelectGameLoginModeDialog.OnClickViewEventListener value) {
    this.value = value;
    return value == null ? null : this;
  }
  @Override
  @SensorsDataInstrumented
  public void onClick(android.view.View arg0) {
    // Forwards first, so if the dialog listener throws, the click is not tracked.
    this.value.onClick(arg0); 
    com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
  }
}
}
