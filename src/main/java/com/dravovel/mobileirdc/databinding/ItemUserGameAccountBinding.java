/*
 * Declares the typed view handles and the single bindable account value for the
 * item_user_game_account layout. It also provides static factories that either inflate that layout
 * or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_user_game_account,
 * and the result is cast to this type. setAccountData is left abstract so the concrete binding can
 * store the value and schedule a rebind. getAccountData only reads the protected field back, so it
 * is null until the first set.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemUserGameAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUserAccount;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountGameName;

  @NonNull
  public final TextView tvPassword;

  @Bindable
  protected AssistantAccountData mAccountData;

  /**
   * Receives views already located in the inflated layout. Because the fields are final, a binding
   * can never be repointed at other views after construction.
   */
  protected ItemUserGameAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUserAccount, RoundedImageView imageView, ConstraintLayout itemRootLayout,
      TextView tvAccount, TextView tvAccountGameName, TextView tvPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUserAccount = btnUserAccount;
    this.imageView = imageView;
    this.itemRootLayout = itemRootLayout;
    this.tvAccount = tvAccount;
    this.tvAccountGameName = tvAccountGameName;
    this.tvPassword = tvPassword;
  }

  public abstract void setAccountData(@Nullable AssistantAccountData accountData);

  @Nullable
  public AssistantAccountData getAccountData() {
    return mAccountData;
  }

  @NonNull
  public static ItemUserGameAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot true the row is added to
    // root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserGameAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserGameAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemUserGameAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_user_game_account, null, false, component);
  }

  /**
   * The component-taking overloads are deprecated. The other inflate factories delegate to them
   * with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ItemUserGameAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemUserGameAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_user_game_account, root, attachToRoot, component);
  }

  /**
   * Attaches to an existing view inflated from item_user_game_account, such as a recycled row,
   * instead of inflating a new one.
   */
  public static ItemUserGameAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserGameAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemUserGameAccountBinding)ViewDataBinding.bind(component, view, R.layout.item_user_game_account);
  }
}
