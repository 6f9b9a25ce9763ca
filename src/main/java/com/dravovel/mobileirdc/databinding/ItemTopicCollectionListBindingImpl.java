/*
 * Fills a topic collection row. setTopic stores the bean, sets bit 1 and requests a rebind, and
 * executeBindings copies the topic name and participation information into the two TextViews.
 * setVariable accepts no id, so the bean must come through setTopic.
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
import com.dravovel.mobileirdc.data.model.bean.TopicCollectionListBean;

/** item_topic_collection_list: each id slot holds its view. */
public class ItemTopicCollectionListBindingImpl extends ItemTopicCollectionListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topic_name, 1);
    sViewsWithIds.put(R.id.topic_information, 2);
  }
  /**
   * Starts at all ones; the constructor's invalidateAll replaces it with 1 at once.
   */
  private long mDirtyFlags = -1L;

  public ItemTopicCollectionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemTopicCollectionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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
      // Reads the flags under the same lock the setter and the binding pass use.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setTopic(@Nullable TopicCollectionListBean topic) {
    this.mTopic = topic;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared without being checked, so every pass rewrites both views whenever a
      // topic is set.
      mDirtyFlags = 0;
    }
    TopicCollectionListBean v = mTopic;
    // With no topic nothing is written, and both views keep their current text.
    if (v != null) {
      topicName.setText(v.getTopicName()); topicInformation.setText(v.getParticipationInformation());
    }
  }
}
