/*
 * Exposes the use button, cover image and name label of the item_purchased_game layout, along with
 * the SpareadGame bound to it. The inflate overloads create a fresh view tree and bind wraps an
 * existing one; both produce the concrete subclass registered for that layout. That subclass
 * implements setSpareadGame and writes the game's name into the label. getSpareadGame returns the
 * last game stored.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemPurchasedGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUse;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView tvGameName;

  @Bindable
  protected SpareadGame mSpareadGame;

  /**
   * btnUse and imageView are reachable only through these fields, and the binding writes nothing
   * to them. Any click handling or image loading must be done by code that holds the binding.
   */
  protected ItemPurchasedGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUse, RoundedImageView imageView, TextView tvGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUse = btnUse;
    this.imageView = imageView;
    this.tvGameName = tvGameName;
  }

  public abstract void setSpareadGame(@Nullable SpareadGame spareadGame);

  @Nullable
  public SpareadGame getSpareadGame() {
    return mSpareadGame;
  }

  /**
   * Passes the default binding component. root supplies layout parameters and receives the view
   * only when attachToRoot is true.
   */
  @NonNull
  public static ItemPurchasedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPurchasedGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPurchasedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemPurchasedGameBinding)ViewDataBinding.<ItemPurchasedGameBinding>inflateInternal(inflater, R.layout.item_purchased_game, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemPurchasedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPurchasedGameBinding)ViewDataBinding.<ItemPurchasedGameBinding>inflateInternal(inflater, R.layout.item_purchased_game, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated item_purchased_game view. A view from another layout does not match
   * the layout id used for the lookup.
   */
  public static ItemPurchasedGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPurchasedGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPurchasedGameBinding)bind(component, view, R.layout.item_purchased_game);
  }
}
