/*
 * Declares the bound text view and the bindable bean for the item_question_type_list row, plus the
 * static ways to create the binding. Each inflate and bind overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and calls its deprecated sibling, which passes
 * R.layout.item_question_type_list to inflateInternal or bind. A subclass supplies the text view
 * through the constructor and must implement setQuestionTypeBean; getQuestionTypeBean reads the
 * stored bean back.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.QuestionTypesBean;

/**
 * Row binding for a feedback question type; the adapter colours the selected one.
 */
public abstract class ItemQuestionTypeListBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor from the view the subclass mapped, so callers can use it
   * without findViewById.
   */
  @NonNull
  public final TextView questionTypeInfoView;

  @Bindable
  protected QuestionTypesBean mQuestionTypeBean;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the subclass
   * passes 0.
   */
  protected ItemQuestionTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView questionTypeInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionTypeInfoView = questionTypeInfoView;
  }

  public abstract void setQuestionTypeBean(@Nullable QuestionTypesBean questionTypeBean);

  @Nullable
  public QuestionTypesBean getQuestionTypeBean() {
    // Returns null until a bean is set, or after null is set.
    return mQuestionTypeBean;
  }

  @NonNull
  public static ItemQuestionTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, as a list adapter needs, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionTypeListBinding>inflateInternal(inflater, R.layout.item_question_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the row's layout params are not resolved against a container.
    return ViewDataBinding.<ItemQuestionTypeListBinding>inflateInternal(inflater, R.layout.item_question_type_list, null, false, component);
  }

  public static ItemQuestionTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_question_type_list; a view from another layout
    // yields a different binding class and the cast throws.
    return (ItemQuestionTypeListBinding)bind(component, view, R.layout.item_question_type_list);
  }
}
