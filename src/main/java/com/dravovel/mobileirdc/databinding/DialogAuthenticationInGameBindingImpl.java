/*
 * Concrete binding for the authentication dialog: it locates the root and three clickable views,
 * then routes their clicks to the bound AuthClickListener. setListener records a dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits under the object lock and
 * installs one shared stub on all three views. That stub forwards each click to the dialog's
 * listener and then reports it to the analytics helper.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.AuthenticationInGameDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogAuthenticationInGameBindingImpl extends DialogAuthenticationInGameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * The root LinearLayout, taken from binding index 0.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // listener field
  private DialogAuthenticationInGameBindingImpl.AuthenticationClickListener mListenerOnClickAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 marks a changed listener and bit 0x2 a full invalidation. The field starts with all
   * bits set, and the constructor's invalidateAll narrows it to 0x2 so the first pass binds
   * everything.
   */
  private long mDirtyFlags = -1L;

  public DialogAuthenticationInGameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 4 covers the root at index 0 and the three tagged views at 1 to 3. No untagged
    // views need ids, so sViewsWithIds is null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogAuthenticationInGameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The indices do not follow field order: certifiedNow comes from index 3 and nextTime from
    // index 2.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[2]
        );
    // Clearing the tags removes the layout markers that mapBindings used to find these views.
    this.aboutTeenagersAntiAddiction.setTag(null);
    this.certifiedNow.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nextTime.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings, so the current listener (possibly null) reaches the
    // views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This plain assignment overwrites any pending 0x1 bit. That is harmless, because
        // executeBindings tests both bits together with the mask 0x3.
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
    // Any other id returns false, so the caller learns that the variable does not belong to this
    // layout.
    if (30 == variableId) {
      setListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.AuthenticationInGameDialog.AuthClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable AuthenticationInGameDialog.AuthClickListener OnClickViewEventListener) {
    this.listener = OnClickViewEventListener;
    synchronized(this) {
      // OR keeps an invalidation that is already pending; for example, flags 0x2 become 0x3, and
      // the next pass still rebinds.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding's own listener property before the rebind is scheduled.
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count is 0, so there is never a
    // change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags inside the lock means a setListener call made during the pass
    // sets a fresh bit and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AuthenticationInGameDialog.AuthClickListener listener = this.listener;
    DialogAuthenticationInGameBindingImpl.AuthenticationClickListener listenerOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null listener the local stays null, so the views below get null click listeners
        // and lose their handlers. Otherwise one stub is created lazily and then reused on every
        // later pass.
        if (listener != null) {
            // read listener::onClick
            listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new DialogAuthenticationInGameBindingImpl.AuthenticationClickListener()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // All three views share one stub, and the dialog's listener receives the clicked View to
        // tell them apart.
        this.aboutTeenagersAntiAddiction.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        this.certifiedNow.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        this.nextTime.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class AuthenticationClickListener implements android.view.View.OnClickListener{
    private AuthenticationInGameDialog.AuthClickListener value;
    @Override
    @SensorsDataInstrumented
    public void onClick(View arg0) {
      // The click is forwarded before it is tracked, so an exception from the dialog's listener
      // skips the analytics call.
      value.onClick(arg0);
      SensorsDataAutoTrackHelper.trackViewOnClick(arg0);

    }
    public AuthenticationClickListener setValue(AuthenticationInGameDialog.AuthClickListener value) {
      this.value = value;
      // Returning null for a null value lets a caller that chains on the result clear the views'
      // listeners.
      return value == null ? null : this;
    }
  }
}
