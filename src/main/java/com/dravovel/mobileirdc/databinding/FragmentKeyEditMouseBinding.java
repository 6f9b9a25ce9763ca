/*
 * Declares the binding for fragment_key_edit_mouse: seven view fields, a MouseEventListener slot,
 * and static inflate and bind entry points. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id. bind wraps a view that was already inflated
 * from that layout. The view fields are final and set once by the subclass constructor. The
 * listener changes only through the abstract setListener, whose implementation pushes it onto the
 * clickable rows.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.KeyEditMouseFragment;

public abstract class FragmentKeyEditMouseBinding extends ViewDataBinding {
  /**
   * The left-button image and text are exposed for direct access. The subclass attaches click
   * handling only to the five LinearLayout rows, not to these two views.
   */
  @NonNull
  public final ImageView ivCustomVkeyAddMouseLeft;

  @NonNull
  public final LinearLayout llCustomVkeyAddMouseLeft;

  @NonNull
  public final LinearLayout llCustomVkeyAddMouseMiddle;

  @NonNull
  public final LinearLayout llCustomVkeyAddMouseRight;

  @NonNull
  public final LinearLayout llCustomVkeyAddScrollerDown;

  @NonNull
  public final LinearLayout llCustomVkeyAddScrollerUp;

  @NonNull
  public final TextView tvCustomVkeyAddMouseLeft;

  @Bindable
  protected KeyEditMouseFragment.MouseEventListener listener;

  /**
   * The subclass supplies the views in this parameter order. The five LinearLayouts share one
   * type, so swapping two of them would still compile but would bind the wrong row.
   */
  protected FragmentKeyEditMouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCustomVkeyAddMouseLeft, LinearLayout llCustomVkeyAddMouseLeft,
      LinearLayout llCustomVkeyAddMouseMiddle, LinearLayout llCustomVkeyAddMouseRight,
      LinearLayout llCustomVkeyAddScrollerDown, LinearLayout llCustomVkeyAddScrollerUp,
      TextView tvCustomVkeyAddMouseLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCustomVkeyAddMouseLeft = ivCustomVkeyAddMouseLeft;
    this.llCustomVkeyAddMouseLeft = llCustomVkeyAddMouseLeft;
    this.llCustomVkeyAddMouseMiddle = llCustomVkeyAddMouseMiddle;
    this.llCustomVkeyAddMouseRight = llCustomVkeyAddMouseRight;
    this.llCustomVkeyAddScrollerDown = llCustomVkeyAddScrollerDown;
    this.llCustomVkeyAddScrollerUp = llCustomVkeyAddScrollerUp;
    this.tvCustomVkeyAddMouseLeft = tvCustomVkeyAddMouseLeft;
  }

  /**
   * Abstract so the implementation can raise a dirty bit and request a rebind along with storing
   * the listener.
   */
  public abstract void setListener(@Nullable KeyEditMouseFragment.MouseEventListener listener);

  @Nullable
  public KeyEditMouseFragment.MouseEventListener getListener() {
    return listener;
  }

  @NonNull
  public static FragmentKeyEditMouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKeyEditMouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKeyEditMouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeyEditMouseBinding>inflateInternal(inflater, R.layout.fragment_key_edit_mouse, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentKeyEditMouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKeyEditMouseBinding>inflateInternal(inflater, R.layout.fragment_key_edit_mouse, null, false, component);
  }

  /**
   * Wraps a view from this layout using the default component.
   */
  public static FragmentKeyEditMouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeyEditMouseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentKeyEditMouseBinding)bind(component, view, R.layout.fragment_key_edit_mouse);
  }
}
