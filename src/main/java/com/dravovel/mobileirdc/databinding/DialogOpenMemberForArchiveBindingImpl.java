/*
 * Fills the abstract binding's fields from the inflated dialog_open_member_for_archive tree and
 * sends clicks on the confirm card and the cancel frame to one OpenMemberForArchiveDialog
 * listener. Changes are tracked in a dirty-flag word: setListener ORs in 0x1, invalidateAll sets
 * 0x2, and both request a rebind. executeBindings then reads and clears the word under a lock and,
 * if either bit is set, attaches a shared ClickListener to the two views. The back image and the
 * lists get no handler here. Each click is forwarded to the listener and then reported to the
 * Sensors Data analytics helper.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OpenMemberForArchiveDialog;
import com.jalvirel.game.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogOpenMemberForArchiveBindingImpl extends DialogOpenMemberForArchiveBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 3 to 6; the root, cancel frame and confirm card (slots 0, 1, 2) have no
   * entry, so mapBindings finds them by their binding tags.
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
   * Created lazily on the first bind with a non-null listener, then kept for later binds.
   */
  private ClickListener mListenerOnClickAndroidViewViewOnClickListener;

  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  /**
   * Starts with every bit set; invalidateAll in the constructor overwrites it with 0x2 before any
   * bind.
   */
  private long mDirtyFlags = -1L;
  public DialogOpenMemberForArchiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at 0, the cancel frame at 1, the card at 2, then the title, back image
    // and the two lists at 3 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
                }
  private DialogOpenMemberForArchiveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Zero local fields since no observable is tracked; each cast relies on the slot order
      // described above.
      super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the tags that mapBindings relied on to find these views.
        this.dialogPayConfirmCenterCv.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCenterCancel.setTag(null);
        setRootTag(root);
            // Leaves the binding dirty so the first executeBindings sets, or clears, both click
            // handlers.
            invalidateAll();
        }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assigning may drop a pending 0x1 bit, but the 0x3 mask in executeBindings handles both
          // bits the same way.
          mDirtyFlags = 0x2L;
        }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after every setListener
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
    // Only variable id 30 is accepted, the same id setListener reports; other ids return false
    // with no effect, and a value of the wrong type makes the cast throw.
    if (30 == variableId) {
      setListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OpenMemberForArchiveDialog.OnClickViewEventListener) variable);
      variableSet= true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OpenMemberForArchiveDialog.OnClickViewEventListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // The OR preserves any invalidateAll bit still pending.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The read and the clear happen under one lock, so a concurrent setListener either lands
      // before the read or leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OpenMemberForArchiveDialog.OnClickViewEventListener Listener = mListener;
    DialogOpenMemberForArchiveBindingImpl.ClickListener listenerOnClickAndroidViewViewOnClickListener = null;
    // Example: after construction the word is 0x2, so the mask gives 2 and the handlers are set. A
    // later setListener leaves 0x1, which gives 1. If neither bit is set, both views are left
    // alone.
    long listenerDirty = dirtyFlags & 0x3L;

    if (listenerDirty != 0 && Listener != null) {
            // one click handler instance is reused across rebinds
            ClickListener clickListener = mListenerOnClickAndroidViewViewOnClickListener;
            if (clickListener == null) {
                clickListener = new ClickListener();
                mListenerOnClickAndroidViewViewOnClickListener = clickListener;
            }
            // For a non-null listener, setValue returns the same instance, so the card and the
            // frame share one ClickListener.
            listenerOnClickAndroidViewViewOnClickListener = clickListener.setValue(Listener);
        }
    // If the listener is null the local stays null, so both views get a null click listener and
    // any earlier handler is removed.
    if (listenerDirty != 0) {
            this.dialogPayConfirmCenterCv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.rlCenterCancel.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
  }
    /**
     * Wraps the archive dialog's listener as a View.OnClickListener; it is attached only after
     * setValue has received a non-null value.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private OpenMemberForArchiveDialog.OnClickViewEventListener value;
        public ClickListener setValue(OpenMemberForArchiveDialog.OnClickViewEventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The dialog's handler is called before the analytics call, so that call is skipped if
            // the handler throws.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
  /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
      flag mapping end*/
}
