/*
 * Declares the binding for one feedback image row, which has a remove-image view and a
 * QuestionImageBean variable. Code obtains it through the inflate and bind overloads, and those
 * without a component argument pass DataBindingUtil's default component on to the deprecated ones
 * that do the work. The subclass implements setQuestionImageBean.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.QuestionImageBean;

/**
 * Row binding for a feedback image with its remove button.
 */
public abstract class ItemQuestionImageListBinding extends ViewDataBinding {
  /**
   * Exposed so code holding the binding can reach the remove image without looking it up by id.
   */
  @NonNull
  public final ImageView feedbackRemoveSelectImage;

  @Bindable
  protected QuestionImageBean mQuestionImageBean;

  /**
   * The subclass supplies the remove-image view after mapping the layout's views.
   */
  protected ItemQuestionImageListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView feedbackRemoveSelectImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackRemoveSelectImage = feedbackRemoveSelectImage;
  }

  /**
   * Implemented by the subclass, which stores the bean passed here; getQuestionImageBean returns
   * it afterwards.
   */
  public abstract void setQuestionImageBean(@Nullable QuestionImageBean questionImageBean);

  @Nullable
  public QuestionImageBean getQuestionImageBean() {
    return mQuestionImageBean;
  }

  @NonNull
  public static ItemQuestionImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionImageListBinding>inflateInternal(inflater, R.layout.item_question_image_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot set to false, so the returned root is left
    // unattached.
    return ViewDataBinding.<ItemQuestionImageListBinding>inflateInternal(inflater, R.layout.item_question_image_list, null, false, component);
  }

  public static ItemQuestionImageListBinding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionImageListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding that bind returns for this layout id to this class.
    return (ItemQuestionImageListBinding)bind(component, view, R.layout.item_question_image_list);
  }
}
