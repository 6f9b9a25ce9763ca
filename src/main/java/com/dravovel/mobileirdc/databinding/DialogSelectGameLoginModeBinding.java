/*
 * Declares the typed view holder for the dialog_select_game_login_mode layout. It exposes the list
 * and the cancel image as final fields and holds the click-listener variable, which the concrete
 * subclass installs on the image. Static inflate overloads create it from the layout resource, and
 * bind overloads attach it to a view that is already inflated. The shorter overloads fill in the
 * default binding component and delegate to the longer ones.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.SelectGameLoginModeDialog;

public abstract class DialogSelectGameLoginModeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView assistantList;

  @NonNull
  public final ImageView redEnvelopesSecurityVerificationCancelled;

  /**
   * Null until the abstract setter stores a value; the getter below just returns it, and the
   * subclass wires it onto views only during a rebind.
   */
  @Bindable
  protected SelectGameLoginModeDialog.OnClickViewEventListener mOnClickEventListener;

  /**
   * The subclass passes the views it has already located, so the parameter order must match the
   * casts made in its constructor.
   */
  protected DialogSelectGameLoginModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView assistantList,
      ImageView redEnvelopesSecurityVerificationCancelled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantList = assistantList;
    this.redEnvelopesSecurityVerificationCancelled = redEnvelopesSecurityVerificationCancelled;
  }

  /**
   * The concrete binding stores the value, marks it dirty and requests a rebind, so views change
   * on the next executeBindings rather than immediately.
   */
  public abstract void setOnClickEventListener(
      @Nullable SelectGameLoginModeDialog.OnClickViewEventListener onClickEventListener);

  @Nullable
  public SelectGameLoginModeDialog.OnClickViewEventListener getOnClickEventListener() {
    return mOnClickEventListener;
  }

  @NonNull
  public static DialogSelectGameLoginModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, the same path the two-argument inflate below takes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectGameLoginModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectGameLoginModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id; with a root and attachToRoot false, the root only
    // supplies layout params, as in LayoutInflater.
    return ViewDataBinding.<DialogSelectGameLoginModeBinding>inflateInternal(inflater, R.layout.dialog_select_game_login_mode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelectGameLoginModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a window or view
    // tree itself.
    return ViewDataBinding.<DialogSelectGameLoginModeBinding>inflateInternal(inflater, R.layout.dialog_select_game_login_mode, null, false, component);
  }

  public static DialogSelectGameLoginModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectGameLoginModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by layout id, so the cast holds only if the view was inflated from this
    // layout.
    return (DialogSelectGameLoginModeBinding)bind(component, view, R.layout.dialog_select_game_login_mode);
  }
}
