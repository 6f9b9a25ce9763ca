/*
 * Concrete binding for the add-account dialog: mapBindings fills a twelve-slot array, eight slots
 * come from sViewsWithIds, and the private constructor passes them to the parent. The one
 * variable, the dialog's click listener, is turned into a single View.OnClickListener shared by
 * the back button, the game selection area and the save button. setListener and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then clears the bits under the lock
 * and re-applies the shared handler when 0x1 or 0x2 was set. Each click goes to the dialog
 * listener first and is then reported to the auto-track helper.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.AccountAddDialog;
import com.jalvirel.game.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogAddAccountBindingImpl extends DialogAddAccountBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 4 to 11; slots 1 to 3 (back button, game selection area, save) are absent
    // here, and they are the only views that get click listeners.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.title, 5);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.game_icon, 6);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.game_name, 7);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.game_select, 8);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.account_input, 9);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.password_input, 10);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.save_area, 11);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  // listeners
  private AddAccountClickListener mListenerOnClickAndroidxDatabindingViewDataBindingSafeUnboxViewOnClickListener;

  public DialogAddAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array length: root at slot 0 plus slots 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DialogAddAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at that slot, otherwise a ClassCastException is thrown
    // when the binding is created.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.widget.ImageView) bindings[1]
        );
    // Tags are cleared on slots 0 to 3, the root and the three views that receive listeners.
    this.gameSelectArea.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.save.setTag(null);
    this.toolbarBack.setTag(null);
    setRootTag(root);
    // The all-ones initializer is replaced here by 0x2, so the first pass still runs the listener
    // block.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the whole-binding bit 0x2; since executeBindings tests 0x3, this alone
        // re-applies the click handlers.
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
    // 28 matches the id notified by setListener; any other id returns false.
    if (28 == variableId) {
      setListener((com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.AccountAddDialog.OnClickViewEventListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.AccountAddDialog.OnClickViewEventListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // OR keeps a pending 0x2, so setting the listener never cancels a queued full rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    // The rebind is only requested; the new handler reaches the views when executeBindings runs.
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
        // Zeroing inside the lock means a concurrent setListener sets a new bit and triggers
        // another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.AccountAddDialog.OnClickViewEventListener listener = mListener;
    AddAccountClickListener androidComponentsJavaLangObjectNullListenerAndroidxDatabindingViewDataBindingSafeUnboxViewOnClickListener = null;

    // Example: dirtyFlags 0x1 gives 0x1 & 0x3 = 1 and 0x2 gives 2, so either rebuilds the handler;
    // 0 skips both blocks.
    if ((dirtyFlags & 0x3L) != 0) {



        if (listener != null) {
            // The wrapper is created once and reused; its setListener returns itself because the
            // listener here is non-null.
            androidComponentsJavaLangObjectNullListenerAndroidxDatabindingViewDataBindingSafeUnboxViewOnClickListener = (((mListenerOnClickAndroidxDatabindingViewDataBindingSafeUnboxViewOnClickListener == null) ? (mListenerOnClickAndroidxDatabindingViewDataBindingSafeUnboxViewOnClickListener = new AddAccountClickListener()) : mListenerOnClickAndroidxDatabindingViewDataBindingSafeUnboxViewOnClickListener).setListener(listener));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // When no listener is stored, null is set on all three views, removing any earlier
        // handler.
        this.gameSelectArea.setOnClickListener(androidComponentsJavaLangObjectNullListenerAndroidxDatabindingViewDataBindingSafeUnboxViewOnClickListener);
        this.save.setOnClickListener(androidComponentsJavaLangObjectNullListenerAndroidxDatabindingViewDataBindingSafeUnboxViewOnClickListener);
        this.toolbarBack.setOnClickListener(androidComponentsJavaLangObjectNullListenerAndroidxDatabindingViewDataBindingSafeUnboxViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class AddAccountClickListener implements android.view.View.OnClickListener{
        private AccountAddDialog.OnClickViewEventListener listener ;
    /**
     * A null argument yields null, matching the null that executeBindings passes for a missing
     * listener.
     */
    public AddAccountClickListener setListener(AccountAddDialog.OnClickViewEventListener listener) {
        this.listener = listener;
        return listener == null ? null : this;
    }

    @Override
      @SensorsDataInstrumented
      public void onClick(android.view.View arg0) {
            // The dialog listener runs before tracking, so an exception from it skips the tracking
            // call.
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
