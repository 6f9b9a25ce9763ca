/*
 * Holds the views of the server-select dialog layout as typed fields, with no bindable values: a
 * confirm card, a close icon, a list and a title. Instances come from the inflate or bind
 * factories, which pass the layout resource to ViewDataBinding. Nothing here sets an adapter or
 * click handler on these views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;

public abstract class DialogMobileGameServerSelectBinding extends ViewDataBinding {
  @NonNull
  public final CardView sureButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * The parameter names differ from the field names: btnSure is stored as sureButton and close as
   * closeButton, and the subclass passes them in this order.
   */
  protected DialogMobileGameServerSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnSure, ImageView close, RecyclerView recyclerView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sureButton = btnSure;
    this.closeButton = close;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static DialogMobileGameServerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMobileGameServerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding picks the class registered for dialog_mobile_game_server_select, so the
    // result is that implementation and not this abstract type.
    return ViewDataBinding.<DialogMobileGameServerSelectBinding>inflateInternal(inflater, R.layout.dialog_mobile_game_server_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMobileGameServerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the other two-argument form, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMobileGameServerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached.
    return ViewDataBinding.<DialogMobileGameServerSelectBinding>inflateInternal(inflater, R.layout.dialog_mobile_game_server_select, null, false, component);
  }

  public static DialogMobileGameServerSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMobileGameServerSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the cast holds only if the view came from it.
    return (DialogMobileGameServerSelectBinding)bind(component, view, R.layout.dialog_mobile_game_server_select);
  }
}
