/*
 * Abstract binding for the dialog_feedback_complete layout. It exposes the description TextView,
 * the feedbackCancelled ImageView and a bindable CancelClickListener. Its inflate and bind
 * factories pass the layout id, and the default component when none is given, to ViewDataBinding's
 * inflateInternal or bind. The concrete subclass for that layout fills the view fields and turns
 * the listener into a click handler.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.FeedbackCompleteDialog;

public abstract class DialogFeedbackCompleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView feedbackCancelled;

  /**
   * Consumed in the subclass's executeBindings. Set it through setListener so the dirty bit and
   * rebind request happen; a direct field write would not reach the view.
   */
  @Bindable
  protected FeedbackCompleteDialog.CancelClickListener listener;

  protected DialogFeedbackCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView des, ImageView feedbackCancelled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.des = des;
    this.feedbackCancelled = feedbackCancelled;
  }

  /**
   * Implemented by the subclass. Null is allowed and clears the click listener on
   * feedbackCancelled at the next bind.
   */
  public abstract void setListener(@Nullable FeedbackCompleteDialog.CancelClickListener listener);

  @Nullable
  public FeedbackCompleteDialog.CancelClickListener getListener() {
    return listener;
  }

  /**
   * attachToRoot true adds the inflated view to root. False uses root only to build layout params.
   */
  @NonNull
  public static DialogFeedbackCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and no attaching, through the component overload below.
   */
  @NonNull
  public static DialogFeedbackCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackCompleteBinding>inflateInternal(inflater, R.layout.dialog_feedback_complete, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackCompleteBinding>inflateInternal(inflater, R.layout.dialog_feedback_complete, root, attachToRoot, component);
  }

  /**
   * Expects the root view of a tree inflated from dialog_feedback_complete, since the binding is
   * looked up by that layout id.
   */
  public static DialogFeedbackCompleteBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFeedbackCompleteBinding)bind(component, view, R.layout.dialog_feedback_complete);
  }
}
