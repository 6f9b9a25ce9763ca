/*
 * Declares the typed binding of play_advert_dialog_layout, exposing four views as public final
 * fields that the subclass constructor sets once. Each inflate and bind overload reaches
 * ViewDataBinding with that layout id. The overloads without a component use DataBindingUtil's
 * default one, and the two-argument inflate passes no parent.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;

/**
 * Binding for the play-advert dialog: the advert image, the ad container and its two buttons.
 */
public abstract class PlayAdvertDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView advertImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView payButton;

  /**
   * advertImage and closeButton are both ImageViews, so swapping those two arguments would still
   * compile and would exchange the fields.
   */
  protected PlayAdvertDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, ImageView advertImage, ImageView closeButton, TextView payButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.advertImage = advertImage;
    this.closeButton = closeButton;
    this.payButton = payButton;
  }

  @NonNull
  public static PlayAdvertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload below does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAdvertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayAdvertDialogLayoutBinding>inflateInternal(inflater, R.layout.play_advert_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlayAdvertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayAdvertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the dialog's root is returned unattached and the
    // inflater ignores its layout_ attributes.
    return ViewDataBinding.<PlayAdvertDialogLayoutBinding>inflateInternal(inflater, R.layout.play_advert_dialog_layout, null, false, component);
  }

  public static PlayAdvertDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAdvertDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from play_advert_dialog_layout.
    return (PlayAdvertDialogLayoutBinding)bind(component, view, R.layout.play_advert_dialog_layout);
  }
}
