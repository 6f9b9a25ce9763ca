/*
 * Shows a conversation topic's name. setConversation stores the bean, sets bit 1 and requests a
 * rebind, and executeBindings writes the name into tvTopicName as text. setVariable accepts no id,
 * so the bean arrives only through setConversation. Without a bean the text is cleared.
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

/** item_topic_of_conversation: each id slot holds its view; there is nothing to bind. */
public class ItemTopicOfConversationBindingImpl extends ItemTopicOfConversationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // tv_topic_name goes to slot 1 beside the root in slot 0, so mapBindings is told there are 2
    // slots.
    sViewsWithIds.put(R.id.tv_topic_name, 1);
  }
  private long mDirtyFlags = -1L;

  public ItemTopicOfConversationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemTopicOfConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // The flags become 1, so the first pass runs and sets the text, which stays null while no
    // conversation is set.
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
   * Bit 1 is the only flag, and invalidateAll uses the same bit.
   */
  public void setConversation(@Nullable com.dravovel.mobileirdc.data.model.bean.TopicOfConversationBean conversation) {
    this.mConversation = conversation;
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
      // The flags are cleared without a check, so each pass rewrites the text from whatever
      // conversation is held at that moment.
      mDirtyFlags = 0;
    }
    // A null conversation writes null, emptying the view rather than keeping an old name.
    tvTopicName.setText(mConversation == null ? null : String.valueOf(mConversation.getName()));
  }
}
