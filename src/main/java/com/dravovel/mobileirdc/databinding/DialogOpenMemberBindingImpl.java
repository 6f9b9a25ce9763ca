/*
 * Fills the abstract binding's fields from the inflated dialog_open_member tree and routes clicks
 * on the confirm card and the cancel frame to one listener. A dirty-flag word tracks changes:
 * setListener ORs in 0x1, invalidateAll sets 0x2, and each requests a rebind. executeBindings
 * later reads and clears the word under a lock and, if either bit is set, reattaches a shared
 * ClickListener to those two views. The back image and both lists get no handler here.
 * ClickListener forwards each click to the dialog's listener and then reports it to the Sensors
 * Data analytics helper.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OpenMemberDialog;
import com.jalvirel.game.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogOpenMemberBindingImpl extends DialogOpenMemberBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 3 to 6; slot 0 (the root), slot 1 (cancel frame) and slot 2 (confirm
   * card) have no entry, so mapBindings finds them by their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.text_title, 3);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_back, 4);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.recharge_meal_list, 5);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.recharge_type_list, 6);
        }

  /**
   * Created on the first bind with a non-null listener and kept afterwards.
   */
  private ClickListener mListenerOnClickAndroidViewViewOnClickListener;

  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  /**
   * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  public DialogOpenMemberBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at 0, the cancel frame at 1, the card at 2, then the title, back image
    // and the two lists at 3 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
                }
  private DialogOpenMemberBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Zero local fields because no observable is tracked; each cast depends on the slot order
      // described above.
      super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.dialogPayConfirmCenterCv.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCenterCancel.setTag(null);
        setRootTag(root);
            // Leaves the binding dirty so the first executeBindings sets, or clears, the two click
            // handlers.
            invalidateAll();
        }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assigning can drop a pending 0x1 bit, but the 0x3 mask in executeBindings treats both
          // bits the same way.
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
    // Only variable id 30 is accepted, the same id setListener reports; other ids return false,
    // and a value of the wrong type makes the cast throw.
    if (30 == variableId) {
      setListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OpenMemberDialog.OnClickViewEventListener) variable);
      variableSet= true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OpenMemberDialog.OnClickViewEventListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // The OR keeps any pending invalidateAll bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the read and clear share one lock, a concurrent setListener either lands before
      // the read or leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OpenMemberDialog.OnClickViewEventListener Listener = mListener;
    DialogOpenMemberBindingImpl.ClickListener listenerOnClickAndroidViewViewOnClickListener = null;
    // Example: after construction the word is 0x2, so the mask gives 2 and the handlers are set.
    // After setListener the word is 0x1, giving 1. A pass with neither bit set leaves both views
    // untouched.
    long listenerDirty = dirtyFlags & 0x3L;

    if (listenerDirty != 0 && Listener != null) {
            // one click handler instance is reused across rebinds
            ClickListener clickListener = mListenerOnClickAndroidViewViewOnClickListener;
            if (clickListener == null) {
                clickListener = new ClickListener();
                mListenerOnClickAndroidViewViewOnClickListener = clickListener;
            }
            // For a non-null listener, setValue returns the same instance, so both views share one
            // ClickListener.
            listenerOnClickAndroidViewViewOnClickListener = clickListener.setValue(Listener);
        }
    // With a null listener the local is still null, so both views get a null click listener and
    // any earlier handler is removed.
    if (listenerDirty != 0) {
            this.dialogPayConfirmCenterCv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.rlCenterCancel.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
  }
    /**
     * Wraps the dialog's listener as a View.OnClickListener; it is attached only after setValue
     * has received a non-null value.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private OpenMemberDialog.OnClickViewEventListener value;
        public ClickListener setValue(OpenMemberDialog.OnClickViewEventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The dialog's handler runs first, so the analytics call is skipped if that handler
            // throws.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
  /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
      flag mapping end*/
}
