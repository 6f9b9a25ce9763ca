/*
 * Holds references to the checkbox, the buy container, the text views, the image and the root
 * layout of item_game_mod, plus a bound GameModData. It offers static helpers that inflate that
 * layout or bind a view built from it. The overloads without a component fetch the default
 * component and delegate to the deprecated forms, which pass the item_game_mod layout id to
 * inflateInternal or to the base bind. A subclass must implement setGameMod and pass the views
 * through the protected constructor, in declared order.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.GameModData;

public abstract class ItemGameModBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView gameFileName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final FrameLayout layoutBuy;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvModPrice;

  /**
   * Remains null until setGameMod is called; getGameMod returns the stored reference.
   */
  @Bindable
  protected GameModData mGameMod;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Each
   * view is stored once in a final field, so the references cannot change after construction.
   */
  protected ItemGameModBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, TextView gameFileName, ImageView imageView,
      ConstraintLayout itemRootLayout, FrameLayout layoutBuy, LinearLayout layoutDesc,
      TextView tvBuy, TextView tvModPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.gameFileName = gameFileName;
    this.imageView = imageView;
    this.itemRootLayout = itemRootLayout;
    this.layoutBuy = layoutBuy;
    this.layoutDesc = layoutDesc;
    this.tvBuy = tvBuy;
    this.tvModPrice = tvModPrice;
  }

  public abstract void setGameMod(@Nullable GameModData gameMod);

  @Nullable
  public GameModData getGameMod() {
    return mGameMod;
  }

  @NonNull
  public static ItemGameModBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent or attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards the parent and the attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ItemGameModBinding>inflateInternal(inflater, R.layout.item_game_mod, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemGameModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params; when attachToRoot is true, the view is also added to root
    // at once.
    return ViewDataBinding.<ItemGameModBinding>inflateInternal(inflater, R.layout.item_game_mod, root, attachToRoot, component);
  }

  public static ItemGameModBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameModBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_game_mod, because bind looks the binding up
    // by that layout id.
    return (ItemGameModBinding)bind(component, view, R.layout.item_game_mod);
  }
}
