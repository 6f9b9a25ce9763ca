/*
 * Declares the binding for a conversation topic row: the tv_topic_name TextView, and a
 * TopicOfConversationBean slot that a subclass writes in setConversation and getConversation
 * reads. Its inflate and bind helpers always pass DataBindingUtil's default component.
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

/** Binding of item_topic_of_conversation: the views its callers read, by id; it binds no variable. */
public abstract class ItemTopicOfConversationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTopicName;


  /**
   * May be null; the implementation then shows empty text.
   */
  @Nullable
  protected com.dravovel.mobileirdc.data.model.bean.TopicOfConversationBean mConversation;

  public abstract void setConversation(@Nullable com.dravovel.mobileirdc.data.model.bean.TopicOfConversationBean conversation);

  @Nullable
  public com.dravovel.mobileirdc.data.model.bean.TopicOfConversationBean getConversation() {
    return mConversation;
  }

  protected ItemTopicOfConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTopicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTopicName = tvTopicName;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the row is not added to it.
   */
  @NonNull
  public static ItemTopicOfConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemTopicOfConversationBinding>inflateInternal(inflater, R.layout.item_topic_of_conversation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller adds the returned root to a hierarchy.
   */
  @NonNull
  public static ItemTopicOfConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemTopicOfConversationBinding>inflateInternal(inflater, R.layout.item_topic_of_conversation, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects a view built from item_topic_of_conversation.
   */
  public static ItemTopicOfConversationBinding bind(@NonNull View view) {
    return (ItemTopicOfConversationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_topic_of_conversation);
  }
}
