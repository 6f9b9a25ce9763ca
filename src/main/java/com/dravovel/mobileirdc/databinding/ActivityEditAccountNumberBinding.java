/*
 * Exposes the views of the edit-account-number layout as final fields and holds the
 * EditAccountClickHandler that the layout's click bindings forward to. Static inflate overloads
 * build the views from activity_edit_account_number, and the bind overloads attach to a tree that
 * is already inflated. The shorter overloads fill in the default binding component and delegate to
 * the longer ones. The subclass implements setClick so that it stores the handler and schedules a
 * rebind.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.assistant.ui.EditAccountNumberActivity;

public abstract class ActivityEditAccountNumberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText accountInput;

  @NonNull
  public final AppCompatImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final AppCompatImageView gameSelect;

  @NonNull
  public final FrameLayout gameSelectArea;

  @NonNull
  public final TextView hasAccount;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final TextView save;

  @NonNull
  public final LinearLayoutCompat saveArea;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView useThisAccount;

  @NonNull
  public final FrameLayout useThisAccountArea;

  /**
   * Null until setClick is called. While it is null, the subclass removes the click listeners from
   * the bound views.
   */
  @Bindable
  protected EditAccountNumberActivity.EditAccountClickHandler click;

  /**
   * The parameters follow the same order as the fields and are assigned one to one. The subclass
   * passes views from its mapped array in exactly this order, so reordering the parameters here
   * means reordering its argument list too.
   */
  protected ActivityEditAccountNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText accountInput, AppCompatImageView gameIcon,
      TextView gameName, AppCompatImageView gameSelect, FrameLayout gameSelectArea,
      TextView hasAccount, AppCompatEditText passwordInput, TextView save,
      LinearLayoutCompat saveArea, TextView title, Toolbar toolbar, ImageView toolbarBack,
      TextView useThisAccount, FrameLayout useThisAccountArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gameSelect = gameSelect;
    this.gameSelectArea = gameSelectArea;
    this.hasAccount = hasAccount;
    this.passwordInput = passwordInput;
    this.save = save;
    this.saveArea = saveArea;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.useThisAccount = useThisAccount;
    this.useThisAccountArea = useThisAccountArea;
  }

  /**
   * Abstract so that the subclass can pair storing the handler with marking it dirty and
   * requesting a rebind.
   */
  public abstract void setClick(@Nullable EditAccountNumberActivity.EditAccountClickHandler click);

  @Nullable
  public EditAccountNumberActivity.EditAccountClickHandler getClick() {
    return click;
  }

  @NonNull
  public static ActivityEditAccountNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default binding component and passes root and attachToRoot unchanged to layout
   * inflation.
   */
  @NonNull
  public static ActivityEditAccountNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditAccountNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditAccountNumberBinding>inflateInternal(inflater, R.layout.activity_edit_account_number, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, which is the same as passing root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityEditAccountNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditAccountNumberBinding>inflateInternal(inflater, R.layout.activity_edit_account_number, null, false, component);
  }

  public static ActivityEditAccountNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the base bind is cast to this type, so the view must come from the
   * activity_edit_account_number layout.
   */
  @Deprecated
  public static ActivityEditAccountNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityEditAccountNumberBinding)bind(component, view, R.layout.activity_edit_account_number);
  }
}
