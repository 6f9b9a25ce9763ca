/*
 * Holds the icon and the two text views of the dialog_submitted_result_notice layout, and creates
 * instances of this binding. The constructor only stores the views its subclass hands in. Both
 * inflate paths and bind go through ViewDataBinding with the default binding component, and the
 * layout id tells the library which layout to map.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;

/**
 * Binding for the feedback submit result notice: icon, result and its description.
 */
public abstract class DialogSubmittedResultNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final TextView noticeResult;

  @NonNull
  public final TextView noticeDes;

  protected DialogSubmittedResultNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView noticeIcon, TextView noticeResult, TextView noticeDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeIcon = noticeIcon;
    this.noticeResult = noticeResult;
    this.noticeDes = noticeDes;
  }

  @NonNull
  public static DialogSubmittedResultNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSubmittedResultNoticeBinding>inflateInternal(inflater, R.layout.dialog_submitted_result_notice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSubmittedResultNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the view is created detached and gets no layout params from a
    // container, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  public static DialogSubmittedResultNoticeBinding bind(@NonNull View view) {
    // The view must be the root of this layout, and the cast assumes the library returned a
    // binding of this type.
    return (DialogSubmittedResultNoticeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_submitted_result_notice);
  }
}
