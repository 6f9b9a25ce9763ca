/*
 * Declares the binding for a topic collection row: two TextViews for the topic's name and its
 * information, and a TopicCollectionListBean slot that a subclass fills through setTopic. Its
 * inflate and bind helpers always use DataBindingUtil's default component.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import android.widget.TextView;
import com.dravovel.mobileirdc.data.model.bean.TopicCollectionListBean;

/** Binding of item_topic_collection_list: the views its screen reads, by id. */
public abstract class ItemTopicCollectionListBinding extends ViewDataBinding {
  @NonNull
  public final TextView topicName;
  @NonNull
  public final TextView topicInformation;

  protected TopicCollectionListBean mTopic;

  public abstract void setTopic(@Nullable TopicCollectionListBean topic);

  @Nullable
  public TopicCollectionListBean getTopic() {
    return mTopic;
  }

  protected ItemTopicCollectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView topicName,
      TextView topicInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicName = topicName;
    this.topicInformation = topicInformation;
  }

  /**
   * attachToRoot decides whether the row joins root or only takes layout parameters from it.
   */
  @NonNull
  public static ItemTopicCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemTopicCollectionListBinding>inflateInternal(inflater, R.layout.item_topic_collection_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects a view built from item_topic_collection_list.
   */
  public static ItemTopicCollectionListBinding bind(@NonNull View view) {
    return (ItemTopicCollectionListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_topic_collection_list);
  }
}
