/*
 * Fills in the notification-permission dialog binding. Both cards and the root are located by
 * binding tags, and a two-bit dirty mask tracks pending work. A single cached wrapper forwards
 * clicks from either card to the dialog's listener and then to the analytics auto-track helper.
 * Setting the listener raises bit 0 and invalidateAll raises bit 1; either makes the next
 * executeBindings reassign both cards' handlers.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogSignInNotificationAuthorityBindingImpl extends DialogSignInNotificationAuthorityBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // cached click listener wrapper
  private SignInNotificationAuthorityClickListener mClickListener;

  public DialogSignInNotificationAuthorityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root LinearLayout at 0, cancel card at 1 and open card at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogSignInNotificationAuthorityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        );
    this.cancelCard.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clearing the tags removes the markers mapBindings used to locate these views.
    this.openCard.setTag(null);
    setRootTag(root);
    // Ensures the first executeBindings runs even if no listener is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial all-ones value with bit 1 only.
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
    // Only id 30 is accepted, the same id the setter notifies; other ids return false.
    if (30 == variableId) {
      setOnClickViewEventListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.SignInNotificationAuthorityDialog.OnClickViewEventListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickViewEventListener(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.SignInNotificationAuthorityDialog.OnClickViewEventListener OnClickViewEventListener) {
    this.mOnClickViewEventListener = OnClickViewEventListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    // The actual handler change is deferred to executeBindings.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // A snapshot and clear under the lock means a setter racing this pass marks the mask again
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.SignInNotificationAuthorityDialog.OnClickViewEventListener onClickViewEventListener = mOnClickViewEventListener;
    SignInNotificationAuthorityClickListener clickListener = null;

      // Example: after construction flags are 0x2, after the setter 0x3; the mask test passes, so
      // a non-null listener is wrapped.
      if ((dirtyFlags & 0x3L) != 0 && onClickViewEventListener != null) {
      clickListener = mClickListener;
      if (clickListener == null) {
        clickListener = new SignInNotificationAuthorityClickListener();
        mClickListener = clickListener;
    }

    // A null listener makes setListener return null, so both cards are cleared instead of given a
    // wrapper that forwards to nothing.
    clickListener = clickListener.setListener(onClickViewEventListener);
  }
  if ((dirtyFlags & 0x3L) != 0) {
    this.cancelCard.setOnClickListener(clickListener);
    // Both cards get the same handler, or both get null.
    this.openCard.setOnClickListener(clickListener);
  }
}
// dirty flag: bit 0 = listener changed, bit 1 = full rebind
private  long mDirtyFlags = 0xffffffffffffffffL;
public static class SignInNotificationAuthorityClickListener implements android.view.View.OnClickListener{
  private com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.SignInNotificationAuthorityDialog.OnClickViewEventListener value;
  public SignInNotificationAuthorityClickListener setListener(com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.SignInNotificationAuthorityDialog.OnClickViewEventListener value) {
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
