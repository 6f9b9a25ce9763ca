/*
 * Concrete binding for the not-signed-today dialog; it routes clicks on the close icon and the
 * sign-time row to the dialog's event listener. Construction maps seven slots, clears the tags on
 * the root and the two clickable views, records the binding on the root and requests a full
 * rebind. setEventListener sets bit 0x1 and requests another rebind. When either bit is set,
 * executeBindings takes and clears the flags under the lock and installs one shared
 * SignClickListener on both views, or null when no listener is set.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogNotSignedTodayBindingImpl extends DialogNotSignedTodayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Four views are found by id in slots 3 to 6; the root, signTime and signClose take slots 0 to
    // 2 from their layout tags.
    sViewsWithIds.put(R.id.tips, 3);
    sViewsWithIds.put(R.id.sign_in_succeeded_reward_list_second, 4);
    sViewsWithIds.put(R.id.days, 5);
    sViewsWithIds.put(R.id.layout_ad_banner, 6);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  /**
   * Reused across rebinds; only its target changes when the listener is replaced.
   */
  @Nullable
  private SignClickListener mClickListener;

  public DialogNotSignedTodayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogNotSignedTodayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[5]
      , (android.widget.FrameLayout) bindings[6]
      , (android.widget.ImageView) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.signClose.setTag(null);
    this.signTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Starts with the full-rebind bit alone, replacing the all-ones field value.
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
    // Returns false for any id other than 30, so the caller can tell the variable was not taken.
    if (30 == variableId) {
      setEventListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.NotSignedTodayDialog.OnClickViewEventListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setEventListener(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.NotSignedTodayDialog.OnClickViewEventListener EventListener) {
    this.mEventListener = EventListener;
    synchronized(this) {
      // The OR keeps a pending full-rebind bit, so a listener set right after construction leaves
      // 0x3 for executeBindings.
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
    synchronized(this) {
      // Taking and zeroing the flags together means a setter that runs during the rebind sets a
      // fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.NotSignedTodayDialog.OnClickViewEventListener eventListener = mEventListener;
    SignClickListener eventListenerOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (eventListener != null) {
            // The cached listener is created on first use and then retargeted, never replaced by a
            // new instance.
            eventListenerOnClickListener = ((mClickListener == null) ? (mClickListener = new SignClickListener()) : mClickListener).setTarget(eventListener);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.signClose.setOnClickListener(eventListenerOnClickListener);
      this.signTime.setOnClickListener(eventListenerOnClickListener);
    }
  }
  // Forwards clicks on the close button and the sign-time row to the dialog's event listener
  public static class SignClickListener implements android.view.View.OnClickListener{
    private com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.NotSignedTodayDialog.OnClickViewEventListener value;
    public SignClickListener setTarget(com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.NotSignedTodayDialog.OnClickViewEventListener value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(android.view.View arg0) {
        // Passes the click on first, then reports it to the analytics helper; the target is
        // non-null whenever this listener is installed, because setTarget returns null otherwise.
        this.value.onClick(arg0);
        SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
    }
  }
  // dirty flag; bit 0x1: event listener changed, bit 0x2: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
