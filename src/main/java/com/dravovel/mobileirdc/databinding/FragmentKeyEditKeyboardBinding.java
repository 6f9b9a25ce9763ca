/*
 * Declares the binding for fragment_key_edit_keyboard: one JKeyBoardView field, a
 * KeyboardEventListener slot, and static inflate and bind entry points. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with that layout id. bind wraps a view that was already
 * inflated from that layout. The listener is stored only through the abstract setListener and read
 * back through getListener.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.KeyEditKeyBoardFragment;
import com.dravovel.mobileirdc.ui.view.jview.JKeyBoardView;

public abstract class FragmentKeyEditKeyboardBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes. It is final and is set once by the subclass constructor.
   */
  @NonNull
  public final JKeyBoardView keyEditKeyboard;

  @Bindable
  protected KeyEditKeyBoardFragment.KeyboardEventListener listener;

  protected FragmentKeyEditKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JKeyBoardView keyEditKeyboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyEditKeyboard = keyEditKeyboard;
  }

  /**
   * Left to the subclass, which decides whether storing the listener also schedules a rebind.
   */
  public abstract void setListener(@Nullable KeyEditKeyBoardFragment.KeyboardEventListener listener);

  @Nullable
  public KeyEditKeyBoardFragment.KeyboardEventListener getListener() {
    return listener;
  }

  @NonNull
  public static FragmentKeyEditKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKeyEditKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKeyEditKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeyEditKeyboardBinding>inflateInternal(inflater, R.layout.fragment_key_edit_keyboard, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentKeyEditKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKeyEditKeyboardBinding>inflateInternal(inflater, R.layout.fragment_key_edit_keyboard, null, false, component);
  }

  /**
   * Wraps an existing view from this layout using the default component.
   */
  public static FragmentKeyEditKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeyEditKeyboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentKeyEditKeyboardBinding)bind(component, view, R.layout.fragment_key_edit_keyboard);
  }
}
