/*
 * Builds the fragment_game_welfare binding from an inflated tree. mapBindings puts the root in
 * slot 0 and the five id-listed views in slots 1 to 5. The private constructor casts those views
 * and passes them to the base fields. The binding then registers on the root and sets its dirty
 * flag. executeBindings just clears the flag, as there is nothing to bind.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** fragment_game_welfare: each id slot holds its view; there is nothing to bind. */
public class FragmentGameWelfareBindingImpl extends FragmentGameWelfareBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 follow this order and slot 0 is the root, so the array size below is 6; for
    // example, game_welfare_reward_list lands in bindings[5] and becomes gameWelfareRewardList.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.task_area, 2);
    sViewsWithIds.put(R.id.welfare_progress, 3);
    sViewsWithIds.put(R.id.game_welfare_button, 4);
    sViewsWithIds.put(R.id.game_welfare_reward_list, 5);
  }
  /**
   * Every bit set: pending from construction until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentGameWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentGameWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at that id in the layout, or construction fails with
    // ClassCastException.
    super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Stores the binding on the root so DataBindingUtil.getBinding can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // Queues executeBindings for a later rebind pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no layout variables, so no variable id is handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing under the lock ends the pending state reported by hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
}
