/*
 * Concrete binding for the buy-own-version dialog. It finds the root and two text views, then
 * sends both views' clicks to the bound OnClickEventListener. Changing the listener sets a dirty
 * bit and requests a rebind. executeBindings then takes and clears the bits under the lock and
 * installs one reusable stub, or null, as the click listener of both views. The stub calls the
 * dialog's listener and then reports the click to the analytics helper.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.ui.dialog.BuyOwnVersionDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogBuyOwnVersionBindingImpl extends DialogBuyOwnVersionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * The root view, taken from binding index 0.
   */
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  // listener field
  private DialogBuyOwnVersionBindingImpl.BuyOwnVersionClickListener mListenerOnClickAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 means the listener changed and bit 0x2 means everything is invalid. The field starts
   * at all ones until the constructor's invalidateAll sets it to exactly 0x2.
   */
  private long mDirtyFlags = -1L;

  public DialogBuyOwnVersionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 3 is the root plus the two tagged views; there are no id-only views, so
    // sViewsWithIds is null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogBuyOwnVersionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // cancel is read from index 1 and toBuy from index 2.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Removes the markers that let mapBindings locate each view.
    this.cancel.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.toBuy.setTag(null);
    setRootTag(root);
    // Queues the first pass, so the listener state (null until set) is applied to both views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites instead of OR-ing; any pending 0x1 bit is covered because the pass checks the
        // mask 0x3.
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
    // Id 30 is the id for "listener" in this module's generated id table; other ids return false.
    if (30 == variableId) {
      setListener((com.dravovel.mobileirdc.ui.dialog.BuyOwnVersionDialog.OnClickEventListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable BuyOwnVersionDialog.OnClickEventListener OnClickEventListener) {
    this.listener = OnClickEventListener;
    synchronized(this) {
      // For example, a pending 0x2 becomes 0x3; either bit alone is enough to rebind.
      mDirtyFlags |= 0x1L;
    }
    // Announces the change of the listener property to observers before scheduling the rebind.
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field can report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapping under the lock keeps a concurrent setListener from being cleared unseen; its new
      // bit triggers a further pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BuyOwnVersionDialog.OnClickEventListener listener = this.listener;
    DialogBuyOwnVersionBindingImpl.BuyOwnVersionClickListener listenerOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // When the listener is null the local stays null, and both views end up with no click
        // listener. The stub is built once and refreshed with setValue on later passes.
        if (listener != null) {
            // read listener::onClick
            listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new DialogBuyOwnVersionBindingImpl.BuyOwnVersionClickListener()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Both views share the same stub, so the dialog's listener receives the clicked View to
        // tell them apart.
        this.cancel.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        this.toBuy.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class BuyOwnVersionClickListener implements android.view.View.OnClickListener{
    private BuyOwnVersionDialog.OnClickEventListener value;
    @Override
    @SensorsDataInstrumented
    public void onClick(View arg0) {
      // The dialog's listener runs before tracking; if it throws, no tracking happens.
      value.onClick(arg0);
      SensorsDataAutoTrackHelper.trackViewOnClick(arg0);

    }
    public BuyOwnVersionClickListener setValue(BuyOwnVersionDialog.OnClickEventListener value) {
      this.value = value;
      // Yields null for a null value so that a caller using the result detaches the listener.
      return value == null ? null : this;
    }
  }
}
