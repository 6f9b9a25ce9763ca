/*
 * Holds typed references to the five views of the fragment_remote_hang_up layout: two exit
 * buttons, an image, and time and title text views. It declares no bindable variables, so it only
 * carries views. The static inflate and bind methods create or wrap the layout through
 * ViewDataBinding and return it as this type.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public abstract class FragmentRemoteHangUpBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonExitLock;

  @NonNull
  public final TextView buttonExitRemote;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  /**
   * Stores the references the subclass resolved. _localFieldCount tells the superclass how many
   * observable slots to reserve.
   */
  protected FragmentRemoteHangUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonExitLock, TextView buttonExitRemote, AppCompatImageView imageView,
      TextView timeView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExitLock = buttonExitLock;
    this.buttonExitRemote = buttonExitRemote;
    this.imageView = imageView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static FragmentRemoteHangUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload reaches inflateInternal with the fragment_remote_hang_up layout id. This
   * deprecated one and its sibling below take an explicit component.
   */
  @Deprecated
  @NonNull
  public static FragmentRemoteHangUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoteHangUpBinding>inflateInternal(inflater, R.layout.fragment_remote_hang_up, null, false, component);
  }

  /**
   * Passes root for layout parameters and attaches to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentRemoteHangUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteHangUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoteHangUpBinding>inflateInternal(inflater, R.layout.fragment_remote_hang_up, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view instead of inflating. The cast in the overload below assumes the view
   * came from fragment_remote_hang_up.
   */
  public static FragmentRemoteHangUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoteHangUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRemoteHangUpBinding)bind(component, view, R.layout.fragment_remote_hang_up);
  }
}
