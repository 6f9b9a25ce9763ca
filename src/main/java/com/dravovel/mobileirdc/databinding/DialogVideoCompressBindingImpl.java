/*
 * Connects the inflated layout's views to the base binding's fields. It finds six views by their
 * ids and keeps the root ConstraintLayout. The listener set here is only stored and gives no view
 * a click listener. executeBindings just clears the dirty flags that invalidateAll raises.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvirel.game.R;

public class DialogVideoCompressBindingImpl extends DialogVideoCompressBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.image_close, 1);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.marginspacer, 2);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.layout_loading_content, 3);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.layout_loading_image, 4);
    sViewsWithIds.put(R.id.iv_loading, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DialogVideoCompressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root plus the six ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogVideoCompressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots follow the base constructor's order: 1 close image, 5 loading image, 3 loading
    // content, 4 loading image frame, 2 spacer, 6 title.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.Space) bindings[2]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 and requests a rebind, whose executeBindings only resets the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // True from construction or invalidateAll until the next executeBindings, because
        // setListener never sets a bit.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The id 31 maps to setListener. A handler that is not an OperationSettingsDialog.OnClickViewEventListener
    // throws ClassCastException here.
    if (31 == variableId) {
      setListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog.OnClickViewEventListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setListener(
      @Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog.OnClickViewEventListener OnClickViewEventListener) {
    // Only stores the listener, which getListener then returns. No dirty bit, property
    // notification or rebind follows.
    this.mListener = OnClickViewEventListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so this never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound to views here; only the pending flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
