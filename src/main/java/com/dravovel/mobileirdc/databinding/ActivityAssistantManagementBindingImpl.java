/*
 * Concrete binding for the assistant-management layout. It locates the five views once, then keeps
 * the click listener of the add-account and back buttons in step with the bound
 * OnClickEventListener. Setting the listener marks a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the bits under the object lock and, when either bit is
 * set, wraps the listener in a reusable OnClickListenerImpl and installs it on both buttons. The
 * constructor's call to invalidateAll makes that first pass run even if no listener is ever set.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvirel.game.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityAssistantManagementBindingImpl extends ActivityAssistantManagementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only views without binding expressions are listed here. Slots 0 to 2 are located by
   * mapBindings without this table.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views without binding expressions, mapped to their index in the bindings array
  static {
    // This uses the layout id from the com.jalvirel.game R import while the next line uses
    // com.dravovel.mobileirdc.R; both ids must resolve to the same view in the inflated layout.
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.assistant_list, 4);
  }

  @NonNull
  private final LinearLayoutCompat mboundView0;
  /**
   * Cached adapter reused across rebinds, so a new listener only swaps its value instead of
   * allocating another wrapper.
   */
  private com.dravovel.mobileirdc.databinding.ActivityAssistantManagementBindingImpl.OnClickListenerImpl mOnClickEventListen;

  public ActivityAssistantManagementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the size of the bindings array: root at 0, toolbarBack at 1, addAccount at 2, toolbar
    // at 3 and assistantList at 4, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityAssistantManagementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (ImageView) bindings[1]
        );
    // Tags on the bound views are cleared once the views are held in fields, and setRootTag then
    // ties the root to this binding.
    this.addAccount.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbarBack.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is replaced. executeBindings tests the 0x3
        // mask, so 0x2 alone still makes it reinstall the listeners.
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
    // Id 28 is the same id this class passes to notifyPropertyChanged. Any other id is ignored and
    // reported as false.
    if (28 == variableId) {
      setOnClickEventListener((com.dravovel.mobileirdc.ui.activity.assistant.ui.AssistantManagementActivity.OnClickEventListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickEventListener(@Nullable com.dravovel.mobileirdc.ui.activity.assistant.ui.AssistantManagementActivity.OnClickEventListener OnClickEventListener) {
    this.mOnClickEventListener = OnClickEventListener;
    synchronized(this) {
      // Example: with nothing pending, mDirtyFlags goes from 0 to 0x1, and executeBindings' 0x3
      // test then passes.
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
      // Flags are copied and cleared under the lock, so a setter running meanwhile sets bits for
      // the next pass instead of having them lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dravovel.mobileirdc.ui.activity.assistant.ui.AssistantManagementActivity.OnClickEventListener onClickEventListener = mOnClickEventListener;
    com.dravovel.mobileirdc.databinding.ActivityAssistantManagementBindingImpl.OnClickListenerImpl onClickEventViewOnClickListenerAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // When the listener is null, the local stays null, so both buttons get
        // setOnClickListener(null) and stop reacting to clicks.
        if (onClickEventListener != null) {
            // read onClickEventListener::onClickEvent
            onClickEventViewOnClickListenerAndroidViewViewOnClickListener = (((mOnClickEventListen == null) ? (mOnClickEventListen = new com.dravovel.mobileirdc.databinding.ActivityAssistantManagementBindingImpl.OnClickListenerImpl()) : mOnClickEventListen).setValue(onClickEventListener));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.addAccount.setOnClickListener(onClickEventViewOnClickListenerAndroidViewViewOnClickListener);
        this.toolbarBack.setOnClickListener(onClickEventViewOnClickListenerAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations

  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dravovel.mobileirdc.ui.activity.assistant.ui.AssistantManagementActivity.OnClickEventListener value;
        public OnClickListenerImpl setValue(com.dravovel.mobileirdc.ui.activity.assistant.ui.AssistantManagementActivity.OnClickEventListener value) {
            this.value = value;
            // Returning null for a null value leaves the buttons without a listener, rather than
            // holding a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The click goes to the bound listener first, then is reported through
            // SensorsDataAutoTrackHelper for click tracking.
            this.value.onClickEvent(arg0); 
        SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickEventListener
      flag 1 (0x2L): null
    flag mapping end*/
}
