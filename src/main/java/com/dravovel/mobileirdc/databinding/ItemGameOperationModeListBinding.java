/*
 * Declares the typed binding for the item_game_operation_mode_list layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind
 * with that layout id. The concrete subclass supplies keyboardCustom through the constructor and
 * implements setGameOperationMode, which fills mGameOperationMode for getGameOperationMode to read
 * back.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.GameOperationModeBean;

public abstract class ItemGameOperationModeListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout keyboardCustom;

  /**
   * Written only by the subclass setter; getGameOperationMode returns whatever was last set, which
   * is null until the first call.
   */
  @Bindable
  protected GameOperationModeBean mGameOperationMode;

  /**
   * The subclass passes in the LinearLayout it found while mapping views, so keyboardCustom is set
   * once per binding and never changes.
   */
  protected ItemGameOperationModeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout keyboardCustom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboardCustom = keyboardCustom;
  }

  public abstract void setGameOperationMode(@Nullable GameOperationModeBean gameOperationMode);

  @Nullable
  public GameOperationModeBean getGameOperationMode() {
    return mGameOperationMode;
  }

  @NonNull
  public static ItemGameOperationModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean) } instead,
   *     and use {@link DataBindingUtil#getDefaultComponent()} to get a default component.
   */
  @Deprecated
  @NonNull
  public static ItemGameOperationModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is not added to any ViewGroup
    // and the caller must attach it.
    return ViewDataBinding.<ItemGameOperationModeListBinding>inflateInternal(inflater, R.layout.item_game_operation_mode_list, null, false, component);
  }

  @NonNull
  public static ItemGameOperationModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean) } instead,
   *     and use {@link DataBindingUtil#getDefaultComponent()} to get a default component.
   */
  @Deprecated
  @NonNull
  public static ItemGameOperationModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null but attachToRoot is false, root still supplies layout parameters for
    // the inflated view.
    return ViewDataBinding.<ItemGameOperationModeListBinding>inflateInternal(inflater, R.layout.item_game_operation_mode_list, root, attachToRoot, component);
  }

  public static ItemGameOperationModeListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_game_operation_mode_list instead of inflating a new
    // one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View) } instead,
   *     and use {@link DataBindingUtil#getDefaultComponent()} to get a default component.
   */
  @Deprecated
  public static ItemGameOperationModeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemGameOperationModeListBinding)bind(component, view, R.layout.item_game_operation_mode_list);
  }
}
