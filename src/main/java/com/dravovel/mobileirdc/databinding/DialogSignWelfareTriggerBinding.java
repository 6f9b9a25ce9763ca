/*
 * Declares the close and sign images of the sign welfare trigger layout and the click listener
 * slot. It also adds inflate and bind helpers that go straight through DataBindingUtil. The
 * abstract setClickListener leaves storing the listener and updating the views to the concrete
 * subclass.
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
import com.dravovel.mobileirdc.ui.dialog.SignWelfareTriggerDialog;

/**
 * Base binding of dialog_sign_welfare_trigger: the close image and the sign button, and the dialog's
 * click handler that both of them call.
 */
public abstract class DialogSignWelfareTriggerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView sign;

  @Bindable
  protected SignWelfareTriggerDialog.ClickListener mClickListener;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged.
   */
  protected DialogSignWelfareTriggerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageClose, ImageView sign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.sign = sign;
  }

  @NonNull
  public static DialogSignWelfareTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The binding type comes from generic inference on the return type, and the default component
    // is used.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_sign_welfare_trigger, root, attachToRoot);
  }

  public static DialogSignWelfareTriggerBinding bind(@NonNull View view) {
    // Uses the same inference. The view should be the root of this layout.
    return DataBindingUtil.bind(view);
  }

  @Nullable
  public SignWelfareTriggerDialog.ClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract so the concrete subclass can schedule the rebind that puts the handler on both
   * images.
   */
  public abstract void setClickListener(@Nullable SignWelfareTriggerDialog.ClickListener clickListener);
}
