/*
 * Holds typed references to the problem-suggestions dialog's views and a bindable button click
 * listener. Those views are a cancel image, a description field with a word-count text, a list of
 * pictures to submit, a submit text and a question-type list. inflateView inflates the layout and
 * bindView wraps a view already inflated from it. Both yield the concrete binding for this layout,
 * which implements setClickListener.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.feebback.ui.ProblemSuggestionsDialog;

public abstract class DialogProblemSuggestionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final AppCompatEditText feedBackDes;

  @NonNull
  public final TextView feedBackDesWordCount;

  @NonNull
  public final RecyclerView picturesToBeSubmittedList;

  @NonNull
  public final TextView questionSubmit;

  @NonNull
  public final RecyclerView questionTypeList;

  /**
   * Stays null until setClickListener stores a listener; getClickListener returns it unchanged.
   */
  @Bindable
  protected ProblemSuggestionsDialog.ButtonClickListener mClickListener;

  /**
   * The views are kept in final fields. They must come from this inflated layout, because callers
   * reach them only through these references.
   */
  protected DialogProblemSuggestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancel, AppCompatEditText feedBackDes,
      TextView feedBackDesWordCount, RecyclerView picturesToBeSubmittedList,
      TextView questionSubmit, RecyclerView questionTypeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.feedBackDes = feedBackDes;
    this.feedBackDesWordCount = feedBackDesWordCount;
    this.picturesToBeSubmittedList = picturesToBeSubmittedList;
    this.questionSubmit = questionSubmit;
    this.questionTypeList = questionTypeList;
  }

  /**
   * The concrete binding implements this; the annotation permits null.
   */
  public abstract void setClickListener(
      @Nullable ProblemSuggestionsDialog.ButtonClickListener clickListener);

  @Nullable
  public ProblemSuggestionsDialog.ButtonClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DialogProblemSuggestionsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProblemSuggestionsBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters apply and nothing is attached.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProblemSuggestionsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id; the component may be
    // null.
    return ViewDataBinding.<DialogProblemSuggestionsBinding>inflateInternal(inflater, R.layout.dialog_problem_suggestions, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogProblemSuggestionsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight to inflateInternal, so their meaning is the same as for
    // a standard inflate call.
    return ViewDataBinding.<DialogProblemSuggestionsBinding>inflateInternal(inflater, R.layout.dialog_problem_suggestions, root, attachToRoot, component);
  }

  public static DialogProblemSuggestionsBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProblemSuggestionsBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout; bind maps it to that layout's
    // binding type.
    return (DialogProblemSuggestionsBinding)bind(component, view, R.layout.dialog_problem_suggestions);
  }
}
