/*
 * Typed access to the fragment_welfare_integral_mall layout: a FrameLayout and a RecyclerView as
 * final fields, plus one bindable variable holding a
 * WelfareIntegralMallFragment.OnClickViewEventListener. The getter returns the stored listener as
 * is, while the setter is abstract, so the subclass decides how a new listener is stored and
 * bound. The static bind and inflate overloads cast the library result for this layout id, using
 * the default component unless one is passed.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.fragment.sign.WelfareIntegralMallFragment;

/**
 * 积分商城
 */
public abstract class FragmentWelfareIntegralMallBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout welfareIntegralMallNotice;

  @NonNull
  public final RecyclerView welfareIntegralRewardList;

  /**
   * Starts null, and getOnClickViewEventListener returns it unchanged, so callers must handle a
   * listener that was never set.
   */
  @Bindable
  protected WelfareIntegralMallFragment.OnClickViewEventListener mOnClickViewEventListener;

  protected FragmentWelfareIntegralMallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout welfareIntegralMallNotice,
      RecyclerView welfareIntegralRewardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welfareIntegralMallNotice = welfareIntegralMallNotice;
    this.welfareIntegralRewardList = welfareIntegralRewardList;
  }

  public static FragmentWelfareIntegralMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelfareIntegralMallBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWelfareIntegralMallBinding)bind(component, view, R.layout.fragment_welfare_integral_mall);
  }

  @NonNull
  public static FragmentWelfareIntegralMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWelfareIntegralMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelfareIntegralMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree without a parent or attachment.
    return (FragmentWelfareIntegralMallBinding)inflateInternal(inflater, R.layout.fragment_welfare_integral_mall, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWelfareIntegralMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component overload does the work; root and attachToRoot reach the inflater unchanged.
    return (FragmentWelfareIntegralMallBinding)inflateInternal(inflater, R.layout.fragment_welfare_integral_mall, root, attachToRoot, component);
  }

  @Nullable
  public WelfareIntegralMallFragment.OnClickViewEventListener getOnClickViewEventListener() {
    return mOnClickViewEventListener;
  }

  /**
   * Abstract here; the subclass must store the listener in mOnClickViewEventListener for
   * getOnClickViewEventListener to return it.
   */
  public abstract void setOnClickViewEventListener(
      @Nullable WelfareIntegralMallFragment.OnClickViewEventListener onClickViewEventListener);
}
