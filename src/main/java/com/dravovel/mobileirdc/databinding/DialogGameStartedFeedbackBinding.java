/*
 * Declares the typed handles for the dialog_game_started_feedback layout's close image, save card
 * and QR code image, with static factories that inflate that layout or attach to a view already
 * inflated from it. Each factory routes through ViewDataBinding.inflateInternal or bind with the
 * layout id, which yields the concrete subclass. There are no bindable variables, so callers set
 * images and click handlers on the public views themselves.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;

/**
 * Binding for the repair feedback dialog: the close button, the QR code and the save button.
 */
public abstract class DialogGameStartedFeedbackBinding extends ViewDataBinding {
  /**
   * Close image found by the id cancel; any click handling is attached by the caller, not by the
   * binding.
   */
  @NonNull
  public final ImageView cancel;

  /**
   * Card view found by the id cv_save.
   */
  @NonNull
  public final CardView cvSave;

  /**
   * Image view found by the id iv_qr_code; the binding never sets its drawable.
   */
  @NonNull
  public final ImageView ivQrCode;

  /**
   * Takes the three views the subclass resolved, in the order cancel, card, QR code.
   */
  protected DialogGameStartedFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cancel, CardView cvSave, ImageView ivQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cvSave = cvSave;
    this.ivQrCode = ivQrCode;
  }

  /**
   * Uses the default component; root gives layout parameters and becomes the parent only if
   * attachToRoot is true.
   */
  @NonNull
  public static DialogGameStartedFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameStartedFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameStartedFeedbackBinding>inflateInternal(inflater, R.layout.dialog_game_started_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameStartedFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attach, so the result is detached until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static DialogGameStartedFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameStartedFeedbackBinding>inflateInternal(inflater, R.layout.dialog_game_started_feedback, null, false, component);
  }

  /**
   * The view must be this layout's root, since bind picks the implementation by layout id.
   */
  public static DialogGameStartedFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameStartedFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGameStartedFeedbackBinding)bind(component, view, R.layout.dialog_game_started_feedback);
  }
}
