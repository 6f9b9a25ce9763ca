/*
 * Fills the abstract binding's view fields from the inflated dialog_off_machine_settlement tree
 * and routes clicks on the cancel and confirm cards to one listener. A dirty-flag word records
 * what changed: setListener ORs in 0x1, invalidateAll sets 0x2, and each one requests a rebind.
 * executeBindings later reads and clears that word under a lock. If either bit was set, it
 * reattaches the shared ClickListener to both cards. ClickListener forwards each click to the
 * dialog's listener and then reports it to the Sensors Data analytics helper.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog;
import com.jalvirel.game.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogOffMachineSettlementBindingImpl extends DialogOffMachineSettlementBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array; slot 0 (the root) and slots 1 and 2 (cancel,
   * confirm) have no entry, so mapBindings finds them by their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layout_content, 3);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.current_control_online_time, 4);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.banner_container, 5);
        }

  /**
   * Created on the first bind that has a non-null listener, then kept for later binds.
   */
  private ClickListener mListenerOnClickAndroidViewViewOnClickListener;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
   * any bind runs.
   */
  private long mDirtyFlags = -1L;
  public DialogOffMachineSettlementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root at 0, the two cards at 1 and 2, and the three id-mapped views at 3 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
                }
  private DialogOffMachineSettlementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Zero local fields because no observable is tracked; each cast depends on the slot layout
      // described above.
      super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.cancel.setTag(null);
        this.confirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
            // Leaves the binding dirty, so the first executeBindings sets the card click handlers,
            // or clears them if no listener exists yet.
            invalidateAll();
        }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assigning instead of ORing can drop a pending 0x1 bit, but executeBindings masks with
          // 0x3 and handles both bits the same way.
          mDirtyFlags = 0x2L;
        }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after each setListener
      // or invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet;
    // Only variable id 30 is accepted, the same id setListener reports; any other id returns false
    // and changes nothing, and a value of the wrong type makes the cast throw.
    if (30 == variableId) {
      setListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog.OnClickViewEventListener) variable);
      variableSet= true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog.OnClickViewEventListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // The OR keeps any invalidateAll bit that is still pending.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the read and the clear share one lock, a concurrent setListener either lands
      // before the read or leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog.OnClickViewEventListener Listener = mListener;
    DialogOffMachineSettlementBindingImpl.ClickListener listenerOnClickAndroidViewViewOnClickListener = null;
    // Example: right after construction the word is 0x2, so the mask gives 2 and the handlers are
    // set. After setListener the word is 0x1, which gives 1. A pass with neither bit set skips the
    // cards.
    long listenerDirty = dirtyFlags & 0x3L;

    if (listenerDirty != 0 && Listener != null) {
            // one click handler instance is reused across rebinds
            ClickListener clickListener = mListenerOnClickAndroidViewViewOnClickListener;
            if (clickListener == null) {
                clickListener = new ClickListener();
                mListenerOnClickAndroidViewViewOnClickListener = clickListener;
            }
            // For a non-null listener, setValue returns the same instance, so both cards share one
            // ClickListener.
            listenerOnClickAndroidViewViewOnClickListener = clickListener.setValue(Listener);
        }
    // With a null listener the local stays null, so both cards get a null click listener and any
    // earlier handler is removed.
    if (listenerDirty != 0) {
            this.cancel.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.confirm.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
  }
    /**
     * Adapts the dialog's listener to View.OnClickListener; it is only attached after setValue has
     * received a non-null value.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private OffMachineSettlementDialog.OnClickViewEventListener value;
        public ClickListener setValue(OffMachineSettlementDialog.OnClickViewEventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The listener is called first, so the analytics call runs only if that handler
            // returns without throwing.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
  /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
      flag mapping end*/
}
