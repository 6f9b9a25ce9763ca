/*
 * Declares the view fields and the listener slot for the fragment_key_edit_handle layout, along
 * with the static ways to get a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. bind wraps a view that was already inflated
 * from that layout. The view fields are final and are filled once by the subclass constructor. The
 * listener changes only through the abstract setListener, so the subclass can schedule a rebind
 * when it is stored.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.KeyEditHandleFragment;

public abstract class FragmentKeyEditHandleBinding extends ViewDataBinding {
  /**
   * bottomArea and centerArea are containers that never receive a click listener. The fifteen
   * AppCompatImageView fields below are the ones the subclass wires to the shared click proxy.
   */
  @NonNull
  public final LinearLayoutCompat bottomArea;

  @NonNull
  public final LinearLayoutCompat centerArea;

  @NonNull
  public final AppCompatImageView keyEditingCrossKey;

  @NonNull
  public final AppCompatImageView keyEditingHandleA;

  @NonNull
  public final AppCompatImageView keyEditingHandleB;

  @NonNull
  public final AppCompatImageView keyEditingHandleL;

  @NonNull
  public final AppCompatImageView keyEditingHandleLb;

  @NonNull
  public final AppCompatImageView keyEditingHandleLs;

  @NonNull
  public final AppCompatImageView keyEditingHandleLt;

  @NonNull
  public final AppCompatImageView keyEditingHandleR;

  @NonNull
  public final AppCompatImageView keyEditingHandleRb;

  @NonNull
  public final AppCompatImageView keyEditingHandleRs;

  @NonNull
  public final AppCompatImageView keyEditingHandleRt;

  @NonNull
  public final AppCompatImageView keyEditingHandleSelect;

  @NonNull
  public final AppCompatImageView keyEditingHandleStart;

  @NonNull
  public final AppCompatImageView keyEditingHandleX;

  @NonNull
  public final AppCompatImageView keyEditingHandleY;

  @Bindable
  protected KeyEditHandleFragment.HandleEventListener listener;

  /**
   * The subclass passes every view already located and cast, in exactly this parameter order. All
   * fifteen image views share one type, so swapping two arguments would still compile but would
   * attach the wrong view to a field.
   */
  protected FragmentKeyEditHandleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat bottomArea, LinearLayoutCompat centerArea,
      AppCompatImageView keyEditingCrossKey, AppCompatImageView keyEditingHandleA,
      AppCompatImageView keyEditingHandleB, AppCompatImageView keyEditingHandleL,
      AppCompatImageView keyEditingHandleLb, AppCompatImageView keyEditingHandleLs,
      AppCompatImageView keyEditingHandleLt, AppCompatImageView keyEditingHandleR,
      AppCompatImageView keyEditingHandleRb, AppCompatImageView keyEditingHandleRs,
      AppCompatImageView keyEditingHandleRt, AppCompatImageView keyEditingHandleSelect,
      AppCompatImageView keyEditingHandleStart, AppCompatImageView keyEditingHandleX,
      AppCompatImageView keyEditingHandleY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomArea = bottomArea;
    this.centerArea = centerArea;
    this.keyEditingCrossKey = keyEditingCrossKey;
    this.keyEditingHandleA = keyEditingHandleA;
    this.keyEditingHandleB = keyEditingHandleB;
    this.keyEditingHandleL = keyEditingHandleL;
    this.keyEditingHandleLb = keyEditingHandleLb;
    this.keyEditingHandleLs = keyEditingHandleLs;
    this.keyEditingHandleLt = keyEditingHandleLt;
    this.keyEditingHandleR = keyEditingHandleR;
    this.keyEditingHandleRb = keyEditingHandleRb;
    this.keyEditingHandleRs = keyEditingHandleRs;
    this.keyEditingHandleRt = keyEditingHandleRt;
    this.keyEditingHandleSelect = keyEditingHandleSelect;
    this.keyEditingHandleStart = keyEditingHandleStart;
    this.keyEditingHandleX = keyEditingHandleX;
    this.keyEditingHandleY = keyEditingHandleY;
  }

  /**
   * Abstract so the implementation can raise a dirty bit and request a rebind along with storing
   * the value. Writing the field directly would skip that, and the keys would keep their old
   * handlers.
   */
  public abstract void setListener(@Nullable KeyEditHandleFragment.HandleEventListener listener);

  @Nullable
  public KeyEditHandleFragment.HandleEventListener getListener() {
    return listener;
  }

  @NonNull
  public static FragmentKeyEditHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKeyEditHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKeyEditHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeyEditHandleBinding>inflateInternal(inflater, R.layout.fragment_key_edit_handle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentKeyEditHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKeyEditHandleBinding>inflateInternal(inflater, R.layout.fragment_key_edit_handle, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_key_edit_handle, using the default component.
   */
  public static FragmentKeyEditHandleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeyEditHandleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed explicitly, and the result is cast to this binding type.
    return (FragmentKeyEditHandleBinding)bind(component, view, R.layout.fragment_key_edit_handle);
  }
}
