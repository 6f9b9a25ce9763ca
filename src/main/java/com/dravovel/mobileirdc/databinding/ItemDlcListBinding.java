/*
 * Abstract binding type for item_dlc_list that exposes three views found by id and a bindable
 * DlcBean with a getter. It offers only the default-component inflate and bind, each handing the
 * item_dlc_list layout id to ViewDataBinding.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.DlcBean;

/** Binding of item_dlc_list: one DLC row of the game detail screen. */
public abstract class ItemDlcListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dlcArea;

  @NonNull
  public final ImageView dlcMore;

  @NonNull
  public final LinearLayout releaseContentArea;

  /**
   * Written only by the subclass's setDlcBean and read back by getDlcBean and executeBindings.
   */
  @Bindable
  protected DlcBean mDlcBean;

  /**
   * The three views arrive already located; the subclass takes them from slots 3 to 5 of its
   * bindings array.
   */
  protected ItemDlcListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dlcArea, ImageView dlcMore, LinearLayout releaseContentArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlcArea = dlcArea;
    this.dlcMore = dlcMore;
    this.releaseContentArea = releaseContentArea;
  }

  public abstract void setDlcBean(@Nullable DlcBean dlcBean);

  @Nullable
  public DlcBean getDlcBean() {
    return mDlcBean;
  }

  @NonNull
  public static ItemDlcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemDlcListBinding>inflateInternal(inflater, R.layout.item_dlc_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDlcListBinding bind(@NonNull View view) {
    return (ItemDlcListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_dlc_list);
  }
}
