/*
 * Concrete binding for the not-saved tips dialog; it wires clicks on both cards to the dialog's
 * event listener. setEventListener stores the listener, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later copies and clears the flags under the lock, then installs one shared
 * TipsClickListener on both cards, which passes each click on and reports it to the analytics
 * helper.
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

public class DialogNotSavedTipsBindingImpl extends DialogNotSavedTipsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the four text views are found by id; the root and the two cards fill slots 0 to 2 from
    // their layout tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tips_title, 3);
    sViewsWithIds.put(R.id.tips, 4);
    sViewsWithIds.put(R.id.cancel_info, 5);
    sViewsWithIds.put(R.id.saved_info, 6);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  /**
   * Created on the first rebind that has a non-null listener and reused after that, so both cards
   * share one handler instance.
   */
  @Nullable
  private TipsClickListener mClickListener;

  public DialogNotSavedTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogNotSavedTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[5]
      , (androidx.cardview.widget.CardView) bindings[1]
      , (androidx.cardview.widget.CardView) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the tags that mapBindings used to find the cards.
    this.notSavedCard.setTag(null);
    this.savedCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-rebind bit; it replaces the all-ones starting value, so a listener set before the
        // first rebind adds 0x1 and gives 0x3.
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
    // Id 30 is the only variable this layout accepts; any other id returns false without touching
    // state.
    if (30 == variableId) {
      setEventListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog.NotSavedTipsEventListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setEventListener(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog.NotSavedTipsEventListener EventListener) {
    this.mEventListener = EventListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change callbacks for id 30 before the rebind is scheduled.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog.NotSavedTipsEventListener eventListener = mEventListener;
    TipsClickListener eventListenerOnClickListener = null;

    // Either bit triggers this work: flags of 0x1 from a new listener and 0x2 from invalidateAll
    // both pass the 0x3 mask.
    if ((dirtyFlags & 0x3L) != 0) {
        if (eventListener != null) {
            eventListenerOnClickListener = ((mClickListener == null) ? (mClickListener = new TipsClickListener()) : mClickListener).setTarget(eventListener);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // When the listener is null, both cards get a null click listener, which removes any handler
      // set earlier.
      this.notSavedCard.setOnClickListener(eventListenerOnClickListener);
      this.savedCard.setOnClickListener(eventListenerOnClickListener);
    }
  }
  // Forwards clicks on both cards to the dialog's event listener
  public static class TipsClickListener implements android.view.View.OnClickListener{
    private com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog.NotSavedTipsEventListener value;
    public TipsClickListener setTarget(com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog.NotSavedTipsEventListener value) {
        this.value = value;
        // Returning null for a null target lets the caller install no handler at all, rather than
        // one that would dereference null.
        return value == null ? null : this;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(android.view.View arg0) {
        // The listener callback runs before the click is reported to the analytics helper.
        this.value.onClick(arg0);
        SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
    }
  }
  // dirty flag; bit 0x1: event listener changed, bit 0x2: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
