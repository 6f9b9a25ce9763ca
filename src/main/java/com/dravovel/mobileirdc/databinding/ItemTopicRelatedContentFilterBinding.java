/*
 * Declares the binding for a content filter row: a filter_name TextView, a filter_tag ImageView,
 * and a TopicContentFilterData slot that a subclass writes in setFilter and getFilter reads. Its
 * inflate and bind helpers always pass DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.TextView;

/** Binding of item_topic_related_content_filter: the views its callers read, by id; it binds no variable. */
public abstract class ItemTopicRelatedContentFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterName;
  /**
   * Exposed for callers; the implementation's binding pass writes only filterName, never this
   * image.
   */
  @NonNull
  public final ImageView filterTag;


  @Nullable
  protected com.dravovel.mobileirdc.data.model.bean.TopicContentFilterData mFilter;

  public abstract void setFilter(@Nullable com.dravovel.mobileirdc.data.model.bean.TopicContentFilterData filter);

  @Nullable
  public com.dravovel.mobileirdc.data.model.bean.TopicContentFilterData getFilter() {
    return mFilter;
  }

  protected ItemTopicRelatedContentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterName,
      ImageView filterTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterName = filterName;
    this.filterTag = filterTag;
  }

  /**
   * attachToRoot decides whether the row is added to root or only takes layout parameters from it.
   */
  @NonNull
  public static ItemTopicRelatedContentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemTopicRelatedContentFilterBinding>inflateInternal(inflater, R.layout.item_topic_related_content_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemTopicRelatedContentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemTopicRelatedContentFilterBinding>inflateInternal(inflater, R.layout.item_topic_related_content_filter, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects a view built from item_topic_related_content_filter.
   */
  public static ItemTopicRelatedContentFilterBinding bind(@NonNull View view) {
    return (ItemTopicRelatedContentFilterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_topic_related_content_filter);
  }
}
