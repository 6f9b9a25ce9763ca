/*
 * Concrete binding for the account-delete dialog that turns the listener variable into one
 * View.OnClickListener shared by the cancel and confirm buttons. setListener and invalidateAll set
 * a bit in mDirtyFlags and request a rebind. executeBindings reads and clears the bits under the
 * lock, and when 0x1 or 0x2 was set it attaches a reused AccountDeleteClickListenerImpl to both
 * views, or null if no listener is stored. Each click is forwarded to the dialog listener and then
 * reported to the auto-track helper.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.AccountDeleteConfirmDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogAccountDeleteConfirmBindingImpl extends DialogAccountDeleteConfirmBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  // listeners
  private AccountDeleteClickListenerImpl mListenerOnClickAndroidxDatabindingViewDataBindingSafeUnboxViewOnClickListener;

  public DialogAccountDeleteConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: root at 0, cancel at 1, confirm at 2, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogAccountDeleteConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Tags are cleared once each view is in its slot.
    this.gameDeleteCancel.setTag(null);
    this.gameDeleteConfirm.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x2, the whole-binding bit; because executeBindings tests the mask 0x3, this
        // alone makes the click listeners be re-applied.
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
    // 28 is the same id setListener passes to notifyPropertyChanged; any other id returns false
    // and leaves the binding unchanged.
    if (28 == variableId) {
      setListener((com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.AccountDeleteConfirmDialog.OnClickEventListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.AccountDeleteConfirmDialog.OnClickEventListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll, so a listener change never erases a queued full
      // rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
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
        // Copying and zeroing under the lock means a setListener arriving during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.AccountDeleteConfirmDialog.OnClickEventListener listener = mListener;
    AccountDeleteClickListenerImpl androidComponentsJavaLangObjectNullListenerAndroidxDatabindingViewDataBindingSafeUnboxViewOnClickListener = null;

    // Example: after only setListener, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the listener is
    // rebuilt; after invalidateAll it is 0x2 and 0x2 & 0x3 = 2, same path; 0 skips it.
    if ((dirtyFlags & 0x3L) != 0) {



        if (listener != null) {
            // The impl's setListener returns this for a non-null listener, so the local ends up
            // null only when mListener is null.
            androidComponentsJavaLangObjectNullListenerAndroidxDatabindingViewDataBindingSafeUnboxViewOnClickListener = (((mListenerOnClickAndroidxDatabindingViewDataBindingSafeUnboxViewOnClickListener == null) ? (mListenerOnClickAndroidxDatabindingViewDataBindingSafeUnboxViewOnClickListener = new AccountDeleteClickListenerImpl()) : mListenerOnClickAndroidxDatabindingViewDataBindingSafeUnboxViewOnClickListener).setListener(listener));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A null local removes any previous click handler from both buttons.
        this.gameDeleteCancel.setOnClickListener(androidComponentsJavaLangObjectNullListenerAndroidxDatabindingViewDataBindingSafeUnboxViewOnClickListener);
        this.gameDeleteConfirm.setOnClickListener(androidComponentsJavaLangObjectNullListenerAndroidxDatabindingViewDataBindingSafeUnboxViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class AccountDeleteClickListenerImpl implements android.view.View.OnClickListener{
        private AccountDeleteConfirmDialog.OnClickEventListener listener ;
    /**
     * Returning this lets the call sit inside the assignment above; a null argument yields null.
     */
    public AccountDeleteClickListenerImpl setListener(AccountDeleteConfirmDialog.OnClickEventListener listener) {
        this.listener = listener;
        return listener == null ? null : this;
    }

    @Override
      @SensorsDataInstrumented
      public void onClick(android.view.View arg0) {
            // The dialog listener runs before the click is tracked; if it throws, tracking is
            // skipped.
            listener.onClick(arg0);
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
