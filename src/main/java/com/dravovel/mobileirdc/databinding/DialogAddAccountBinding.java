/*
 * Base binding for the add-account dialog layout: it exposes the toolbar, the game selection
 * controls, the two text inputs and the save controls as typed final fields. It also holds a
 * bindable AccountAddDialog.OnClickViewEventListener. The static inflate and bind factories all
 * route to ViewDataBinding with R.layout.dialog_add_account. The subclass passes the resolved
 * views into the protected constructor. A caller then sets the listener through setListener so the
 * clickable views are wired at the next rebind.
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
import com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.AccountAddDialog;

public abstract class DialogAddAccountBinding extends ViewDataBinding {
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

  /**
   * Written only through setListener; null leaves the clickable views without handlers after the
   * next rebind.
   */
  @Bindable
  protected AccountAddDialog.OnClickViewEventListener mListener;

  /**
   * The subclass passes slots 9, 6, 7, 8, 2, 10, 3, 11, 5, 4, 1 in this parameter order. Swapping
   * two same-typed views, such as the two AppCompatEditText inputs, would still compile but bind
   * the wrong view.
   */
  protected DialogAddAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText accountInput, AppCompatImageView gameIcon, TextView gameName,
      AppCompatImageView gameSelect, FrameLayout gameSelectArea, AppCompatEditText passwordInput,
      TextView save, LinearLayoutCompat saveArea, TextView title, Toolbar toolbar,
      ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gameSelect = gameSelect;
    this.gameSelectArea = gameSelectArea;
    this.passwordInput = passwordInput;
    this.save = save;
    this.saveArea = saveArea;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static DialogAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and gives the same result as inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; the generic argument fixes the returned type.
    return ViewDataBinding.<DialogAddAccountBinding>inflateInternal(inflater, R.layout.dialog_add_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is returned unattached, ready to be given to the dialog as
    // its content.
    return ViewDataBinding.<DialogAddAccountBinding>inflateInternal(inflater, R.layout.dialog_add_account, null, false, component);
  }

  public static DialogAddAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_add_account.
    return (DialogAddAccountBinding)bind(component, view, R.layout.dialog_add_account);
  }

  /**
   * The subclass stores the value, marks dirty bit 0x1 and requests a rebind; the clickable views
   * update only when executeBindings runs.
   */
  public abstract void setListener(@Nullable AccountAddDialog.OnClickViewEventListener listener);

  @Nullable
  public AccountAddDialog.OnClickViewEventListener getListener() {
    // Returns the last value passed to setListener, or null before any call.
    return mListener;
  }
}
