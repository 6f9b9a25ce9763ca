/*
 * Exposes the views of the download-tips dialog layout as typed fields and holds the three values
 * the layout reads: info, clickProxy and game. Callers get an instance from one of the inflate or
 * bind factories, which pass the layout resource to ViewDataBinding and return the binding class
 * mapped to it. They then call the abstract setters, which the subclass implements so that each
 * one also marks the matching views for the next rebind. The getters only return the last value a
 * setter stored, or null before any.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame;
import com.dravovel.mobileirdc.ui.dialog.MobileGameDownloadInfo;
import com.dravovel.mobileirdc.ui.dialog.MobileGameDownloadTipsDialog;

public abstract class DialogMobileGameDownloadTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final View diver;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameSize;

  @NonNull
  public final TextView gameVersion;

  @NonNull
  public final CardView layoutDownloadUrl;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView title;

  /**
   * Supplies the size, version and link texts on each rebind, and is passed as it stands to the
   * click proxy when the download card is tapped, so it can be null at that point.
   */
  @Bindable
  protected MobileGameDownloadInfo info;

  /**
   * Receives the download card's tap; while it is null, taps are ignored.
   */
  @Bindable
  protected MobileGameDownloadTipsDialog.MobileGameDownloadTipsDialogClickProxy clickProxy;

  /**
   * The implementation reads only getName from this value, for the game name text.
   */
  @Bindable
  protected SpareadGame game;

  /**
   * The subclass finds and casts the views, and the base only stores them; _localFieldCount is the
   * number of observable fields the superclass tracks, and the subclass passes 0.
   */
  protected DialogMobileGameDownloadTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, View diver, TextView gameName, TextView gameSize, TextView gameVersion,
      CardView layoutDownloadUrl, ImageView logo, TextView textTips, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.diver = diver;
    this.gameName = gameName;
    this.gameSize = gameSize;
    this.gameVersion = gameVersion;
    this.layoutDownloadUrl = layoutDownloadUrl;
    this.logo = logo;
    this.textTips = textTips;
    this.title = title;
  }

  /**
   * Abstract so that the implementation can also flag the info-dependent views and schedule a
   * rebind; assigning the field directly would skip both.
   */
  public abstract void setInfo(@Nullable MobileGameDownloadInfo info);

  @Nullable
  public MobileGameDownloadInfo getInfo() {
    return info;
  }

  public abstract void setClickProxy(@Nullable
      MobileGameDownloadTipsDialog.MobileGameDownloadTipsDialogClickProxy clickProxy);

  @Nullable
  public MobileGameDownloadTipsDialog.MobileGameDownloadTipsDialogClickProxy getClickProxy() {
    return clickProxy;
  }

  public abstract void setGame(@Nullable SpareadGame game);

  @Nullable
  public SpareadGame getGame() {
    return game;
  }

  @NonNull
  public static DialogMobileGameDownloadTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, if one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMobileGameDownloadTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding picks the binding class registered for dialog_mobile_game_download_tips, so
    // the object returned is that implementation and not this abstract type.
    return ViewDataBinding.<DialogMobileGameDownloadTipsBinding>inflateInternal(inflater, R.layout.dialog_mobile_game_download_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMobileGameDownloadTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMobileGameDownloadTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached, and the
    // caller must add it to a window or parent itself.
    return ViewDataBinding.<DialogMobileGameDownloadTipsBinding>inflateInternal(inflater, R.layout.dialog_mobile_game_download_tips, null, false, component);
  }

  public static DialogMobileGameDownloadTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMobileGameDownloadTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated; the cast holds only if the view came from
    // dialog_mobile_game_download_tips.
    return (DialogMobileGameDownloadTipsBinding)bind(component, view, R.layout.dialog_mobile_game_download_tips);
  }
}
