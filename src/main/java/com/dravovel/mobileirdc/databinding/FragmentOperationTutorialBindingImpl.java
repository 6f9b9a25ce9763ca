/*
 * Wires one tutorial click handler to both image views of the tutorial layout. setListener, or
 * setVariable with id 30, stores the handler and sets a dirty bit under a lock on this, then asks
 * for a rebind. executeBindings clears the bits, wraps the handler in the nested
 * OperationTutorialClickListener and sets the same wrapper on helpSwitchLeft and helpSwitchRight.
 * Each click reaches the handler and is then reported to SensorsDataAutoTrackHelper.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.OperationTutorialFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FragmentOperationTutorialBindingImpl extends FragmentOperationTutorialBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Only the banner is found by id, into slot 3; slots 0 to 2, the root FrameLayout and the two
    // image views, are not listed here.
    sViewsWithIds.put(R.id.guide_content, 3);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * 0x1 marks a new listener and 0x2 a full invalidation; -1L sets all bits, so the first
   * executeBindings always binds.
   */
  private long mDirtyFlags = -1L;
  private OperationTutorialClickListener mListenerOnClickAndroidViewViewOnClickListener;

  public FragmentOperationTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
    // The 4 is the array length, covering slots 0 to 3.
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentOperationTutorialBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
    super(bindingComponent, root, 0
            , (com.qualaria.banner.Banner) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
    );
    // These views are absent from sViewsWithIds, so their tags were how they were located;
    // clearing the tags here leaves those tags free afterwards.
    this.helpSwitchLeft.setTag(null);
    this.helpSwitchRight.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwriting drops a pending 0x1, but both bits fall under the same 0x3 test, so the rebind
      // is unchanged.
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
      setListener((OperationTutorialFragment.OnClickViewEventListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable OperationTutorialFragment.OnClickViewEventListener Listener) {
    this.mListener = Listener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    // The dirty bit is set before the rebind request, so executeBindings cannot run without seeing
    // it.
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
      dirtyFlags = mDirtyFlags;
      // Reading and clearing under one lock means a listener set after this point leaves a fresh
      // bit for another pass.
      mDirtyFlags = 0;
    }
    OperationTutorialFragment.OnClickViewEventListener listener = mListener;

    OperationTutorialClickListener androidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0
            && (listener) != null) {

      // one wrapper instance is reused across rebinds
      OperationTutorialClickListener listenerOnClickAndroidViewViewOnClickListener = (mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OperationTutorialClickListener()) : mListenerOnClickAndroidViewViewOnClickListener;
      androidViewViewOnClickListener = listenerOnClickAndroidViewViewOnClickListener.setValue(listener);
    }
    // The same wrapper goes on both views, so the handler receives the tapped view and has to tell
    // left from right itself; a null handler clears both views' listeners.
    if ((dirtyFlags & 0x3L) != 0) {
      this.helpSwitchLeft.setOnClickListener(androidViewViewOnClickListener);
      this.helpSwitchRight.setOnClickListener(androidViewViewOnClickListener);
    }
  }

  public static class OperationTutorialClickListener implements View.OnClickListener {
    private OperationTutorialFragment.OnClickViewEventListener value;

    public OperationTutorialClickListener setValue(OperationTutorialFragment.OnClickViewEventListener value) {
      this.value = value;
      // Null in gives null out, so a view never holds a wrapper whose onClick would dereference
      // null.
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
