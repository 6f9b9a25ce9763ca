/*
 * Concrete binding for the novice-guide dialog; it maps the result text and close icon by id, uses
 * the root frame as the guide field and keeps a one-bit dirty flag. With no bound expressions or
 * variables, a rebind only clears that flag.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public class DialogNoviceGuideStrategyBindingImpl extends DialogNoviceGuideStrategyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2; slot 0 is the root, which is found without an id entry.
    sViewsWithIds.put(R.id.check_result, 1);
    sViewsWithIds.put(R.id.dnf_close, 2);
  }

  public DialogNoviceGuideStrategyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots in all, one for each exposed view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogNoviceGuideStrategyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.FrameLayout) bindings[0]
      );
    // Clears the root's tag, which mapBindings read to find it, before setRootTag ties this
    // binding to the root view.
    this.guide.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones starting value; hasPendingBindings stays true until
        // executeBindings sets the flag to zero.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag; bit 0x1: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
