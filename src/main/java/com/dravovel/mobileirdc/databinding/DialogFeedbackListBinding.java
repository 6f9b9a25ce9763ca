/*
 * Abstract binding for the dialog_feedback_list layout. It exposes a cancel ImageView, a
 * RecyclerView for the feedback content and a bindable CancelClickHandler. Its factories send the
 * layout id, and the default component unless one is supplied, to ViewDataBinding.inflateInternal
 * or bind. The concrete subclass for that layout does the view mapping and the listener wiring.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.FeedbackListDialog;

public abstract class DialogFeedbackListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView feedbackCancelled;

  @NonNull
  public final RecyclerView feedbackContentList;

  /**
   * Used by the subclass when it rebinds. Assign it via setListener, which sets a dirty bit and
   * requests a rebind; a bare field write is not seen by the views.
   */
  @Bindable
  protected FeedbackListDialog.CancelClickHandler listener;

  protected DialogFeedbackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView feedbackCancelled, RecyclerView feedbackContentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackCancelled = feedbackCancelled;
    this.feedbackContentList = feedbackContentList;
  }

  /**
   * The subclass stores the handler and schedules a rebind. Null leaves feedbackCancelled without
   * a click listener after that bind.
   */
  public abstract void setListener(@Nullable FeedbackListDialog.CancelClickHandler listener);

  @Nullable
  public FeedbackListDialog.CancelClickHandler getListener() {
    return listener;
  }

  /**
   * Inflates with no parent and without attaching, through the component overload.
   */
  @NonNull
  public static DialogFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the result is added to root. When false, root only provides layout
   * params.
   */
  @NonNull
  public static DialogFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackListBinding>inflateInternal(inflater, R.layout.dialog_feedback_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackListBinding>inflateInternal(inflater, R.layout.dialog_feedback_list, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a tree inflated from dialog_feedback_list, because the lookup
   * uses that layout id.
   */
  public static DialogFeedbackListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFeedbackListBinding)bind(component, view, R.layout.dialog_feedback_list);
  }
}
