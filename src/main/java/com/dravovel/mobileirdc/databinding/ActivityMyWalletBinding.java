/*
 * Declares the view references and the single bindable click listener of the activity_my_wallet
 * layout, plus static entry points that inflate or bind it. Overloads without a component use
 * DataBindingUtil's default component and pass the layout id to ViewDataBinding, which builds the
 * subclass that fills the fields. setClickListener is abstract, so the subclass decides how a new
 * listener is stored and wired to the views.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.wallet.ui.MyWalletActivity;

public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  /**
   * Holds the current click listener, which may be null. The subclass reads it during each rebind.
   */
  @Bindable
  protected MyWalletActivity.OnClickEventListener clickListener;

  @NonNull
  public final TextView currentRevenue;

  @NonNull
  public final LinearLayoutCompat redEnvelopesWithdrawalNoData;

  @NonNull
  public final RecyclerView redEnvelopesWithdrawalRecords;

  @NonNull
  public final Toolbar toolbar;

  /**
   * toolbarBack and withdrawal are the two views that the subclass gives the click listener.
   */
  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView withdrawal;

  @NonNull
  public final TextView withdrawalNotice;

  /**
   * Receives views already found in the inflated tree. The subclass passes them in this parameter
   * order, so reordering must be matched there.
   */
  protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentRevenue, LinearLayoutCompat redEnvelopesWithdrawalNoData,
      RecyclerView redEnvelopesWithdrawalRecords, Toolbar toolbar, ImageView toolbarBack,
      TextView withdrawal, TextView withdrawalNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentRevenue = currentRevenue;
    this.redEnvelopesWithdrawalNoData = redEnvelopesWithdrawalNoData;
    this.redEnvelopesWithdrawalRecords = redEnvelopesWithdrawalRecords;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.withdrawal = withdrawal;
    this.withdrawalNotice = withdrawalNotice;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root and no attaching, the inflated root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, null, false, component);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, component);
  }

  /**
   * The view passed in is expected to be the root of an inflated activity_my_wallet layout.
   */
  public static ActivityMyWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyWalletBinding)bind(component, view, R.layout.activity_my_wallet);
  }

  /**
   * Returns the value last stored by setClickListener, not anything read back from the views.
   */
  @Nullable
  public MyWalletActivity.OnClickEventListener getClickListener() {
    return clickListener;
  }

  public abstract void setClickListener(
      @Nullable MyWalletActivity.OnClickEventListener clickListener);
}
