/*
 * Concrete binding for the basic-features main screen. mapBindings fills a 3-slot array: the root
 * in slot 0, the list in slot 1, and the exit button in slot 2. The private constructor casts
 * slots 1 and 2 into the parent's fields. mDirtyFlags is guarded by synchronized(this) and is the
 * only state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 * No variable or field change is accepted.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** activity_basic_features_main: each id slot holds its view; there is nothing to bind. */
public class ActivityBasicFeaturesMainBindingImpl extends ActivityBasicFeaturesMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here must match the indexes cast in the private constructor: 1 is the
    // RecyclerView and 2 is the TextView.
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.button_exit_basic_skill, 2);
  }
  /**
   * Starts fully set. It becomes 1 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityBasicFeaturesMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the root slot plus two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityBasicFeaturesMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 passed here is the local field count: nothing is observed, so onFieldChange is never
    // given a live field to react to.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules a pass that has nothing to bind beyond clearing the dirty flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until the first executeBindings runs.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is evaluated, so a pending bind only resets the flag.
      mDirtyFlags = 0;
    }
  }
}
