/*
 * Concrete binding for the developer page. mapBindings fills a 14-slot array: slot 0 holds the
 * root, and slots 1 to 13 hold the views in sViewsWithIds. The private constructor casts each of
 * those views in order into the parent's fields. mDirtyFlags is the only state and is synchronized
 * on the instance. invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings
 * is true until that happens. Every variable and field change is refused.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

/** activity_develop: each id slot holds its view; there is nothing to bind. */
public class ActivityDevelopBindingImpl extends ActivityDevelopBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the slot the view lands in; for example, R.id.edit_text goes to slot 8, which
    // is cast to EditText, so these numbers must match the constructor's casts.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbar_back, 2);
    sViewsWithIds.put(R.id.layout_machine, 3);
    sViewsWithIds.put(R.id.check_box_bukayun, 4);
    sViewsWithIds.put(R.id.check_box_tencent, 5);
    sViewsWithIds.put(R.id.check_box_easy_play, 6);
    sViewsWithIds.put(R.id.check_box_kaopuyun, 7);
    sViewsWithIds.put(R.id.edit_text, 8);
    sViewsWithIds.put(R.id.button, 9);
    sViewsWithIds.put(R.id.channel_id, 10);
    sViewsWithIds.put(R.id.switch_compat, 11);
    sViewsWithIds.put(R.id.current_web_url_view, 12);
    sViewsWithIds.put(R.id.button_copy_token, 13);
  }
  /**
   * All bits set. invalidateAll in the constructor sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityDevelopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the root plus thirteen views, so it must stay one more than the highest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityDevelopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view whose class does not match its cast throws a ClassCastException when the layout is
    // bound.
    super(bindingComponent, root, 0,
        (Toolbar) bindings[1],
        (ImageView) bindings[2],
        (LinearLayout) bindings[3],
        (CheckBox) bindings[4],
        (CheckBox) bindings[5],
        (CheckBox) bindings[6],
        (CheckBox) bindings[7],
        (EditText) bindings[8],
        (Button) bindings[9],
        (TextView) bindings[10],
        (SwitchCompat) bindings[11],
        (TextView) bindings[12],
        (Button) bindings[13]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Queues one rebind, which only resets the dirty flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The lock keeps this write ordered with the clear in executeBindings and the read in
      // hasPendingBindings.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first bind pass runs.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false signals that this binding has no variable for any id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change ever schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The bind pass has no expressions, so clearing the flag completes it.
      mDirtyFlags = 0;
    }
  }
}
