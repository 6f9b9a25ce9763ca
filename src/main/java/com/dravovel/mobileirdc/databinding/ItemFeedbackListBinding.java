/*
 * Abstract binding type for item_feedback_list that exposes the feedbackName TextView and an
 * EquipmentOperationModeBean field with a getter, leaving the setter to the subclass. Its two
 * factories use the default binding component to inflate the layout or bind an existing view.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.EquipmentOperationModeBean;

/** Binding of item_feedback_list: one feedback choice of FeedbackListAdapter, shown by its name. */
public abstract class ItemFeedbackListBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedbackName;

  protected EquipmentOperationModeBean mData;

  public abstract void setData(@Nullable EquipmentOperationModeBean data);

  @Nullable
  public EquipmentOperationModeBean getData() {
    return mData;
  }

  protected ItemFeedbackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feedbackName) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes the view it found by id in slot 1.
    this.feedbackName = feedbackName;
  }

  @NonNull
  public static ItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemFeedbackListBinding>inflateInternal(inflater, R.layout.item_feedback_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFeedbackListBinding bind(@NonNull View view) {
    return (ItemFeedbackListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_feedback_list);
  }
}
