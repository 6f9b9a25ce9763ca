/*
 * Shows a content filter's name. setFilter stores the data, sets bit 1 and requests a rebind, and
 * executeBindings writes the name into filterName. The filter_tag image is mapped but left
 * untouched, and setVariable accepts no id, so the data reaches this binding only through
 * setFilter.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import android.widget.ImageView;
import android.widget.TextView;

/** item_topic_related_content_filter: each id slot holds its view; there is nothing to bind. */
public class ItemTopicRelatedContentFilterBindingImpl extends ItemTopicRelatedContentFilterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filter_name, 1);
    // Slots 1 and 2 take filter_name and filter_tag beside the root in slot 0, hence the count of
    // 3 passed to mapBindings.
    sViewsWithIds.put(R.id.filter_tag, 2);
  }
  private long mDirtyFlags = -1L;

  public ItemTopicRelatedContentFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemTopicRelatedContentFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (ImageView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // The flags become 1, so the first pass runs and writes null name text until a filter is set.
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
      return mDirtyFlags != 0;
    }
  }

  /**
   * Shares bit 1 with invalidateAll. Each call replaces the held filter, so a pass reads whichever
   * filter was set last.
   */
  public void setFilter(@Nullable com.dravovel.mobileirdc.data.model.bean.TopicContentFilterData filter) {
    this.mFilter = filter;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    requestRebind();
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
      // Cleared without a check, so each pass rewrites the name.
      mDirtyFlags = 0;
    }
    // A null filter writes null, which empties the name rather than keeping an old one.
    filterName.setText(mFilter == null ? null : String.valueOf(mFilter.getName()));
  }
}
