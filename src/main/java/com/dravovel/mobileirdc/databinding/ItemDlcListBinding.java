package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.DLCBean;

/**
 * Row binding for a DLC: the row, its "more" button and the release notes area; the adapter
 * handles the clicks.
 */
public abstract class ItemDlcListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dlcArea;

  @NonNull
  public final TextView dlcMore;

  @NonNull
  public final LinearLayout releaseContentArea;

  @Bindable
  protected DLCBean mDlcBean;

  protected ItemDlcListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout dlcArea, TextView dlcMore, LinearLayout releaseContentArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlcArea = dlcArea;
    this.dlcMore = dlcMore;
    this.releaseContentArea = releaseContentArea;
  }

  public abstract void setDlcBean(@Nullable DLCBean dlcBean);

  @Nullable
  public DLCBean getDlcBean() {
    return mDlcBean;
  }

  @NonNull
  public static ItemDlcListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDlcListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDlcListBinding>inflateInternal(inflater, R.layout.item_dlc_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDlcListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDlcListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDlcListBinding>inflateInternal(inflater, R.layout.item_dlc_list, null, false, component);
  }

  public static ItemDlcListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDlcListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDlcListBinding)bind(component, view, R.layout.item_dlc_list);
  }
}
