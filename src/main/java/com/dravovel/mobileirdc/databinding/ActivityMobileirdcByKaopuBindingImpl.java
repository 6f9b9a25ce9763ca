/*
 * Implements the activity_mobileirdc_by_kaopu binding, which has no variables and no expressions.
 * The public constructor has mapBindings fill a six-slot array, the private constructor passes
 * those views to the parent, and executeBindings only clears the dirty flag. Slot 0 is the root
 * ConstraintLayout stored as content; slots 1 to 5 come from the ids in sViewsWithIds.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public class ActivityMobileirdcByKaopuBindingImpl extends ActivityMobileirdcByKaopuBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_renderer_layout, 1);
    sViewsWithIds.put(R.id.video_render, 2);
    sViewsWithIds.put(R.id.video_render_legacy, 3);
    sViewsWithIds.put(R.id.layout_contain, 4);
    sViewsWithIds.put(R.id.debug_view, 5);
  }

  public ActivityMobileirdcByKaopuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is one more than the highest slot, 5, so every index read below exists.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityMobileirdcByKaopuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's field order, so slot 5, debugView, comes second, right after
    // slot 0.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        , (com.briteto.jyengine.JySurfaceView) bindings[2]
        , (android.view.SurfaceView) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        );
    // The root's tag is cleared once content holds it, and setRootTag then records this binding on
    // the root.
    this.content.setTag(null);
    setRootTag(root);
    // binding is done
    invalidateAll();
  }

  /**
   * 0x1 is the only flag; it marks a pass as pending even though that pass changes no view.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * No variables exist, so the value is not stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
          return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false because nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all a pass does, so hasPendingBindings returns false afterward until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
