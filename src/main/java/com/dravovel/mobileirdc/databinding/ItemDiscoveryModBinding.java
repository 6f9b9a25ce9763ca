/*
 * Exposes the views of the mod item layout as typed fields and holds the GameModData shown in
 * them, leaving the view updates to a subclass. Instances come from the inflate overloads, which
 * all lead to inflateInternal with the item_discovery_mod layout, or from bind on a view already
 * inflated from it. setModData supplies the data, and getModData returns the last value held.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.GameModData;

public abstract class ItemDiscoveryModBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameFileName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final FrameLayout layoutBuy;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvModPrice;

  /**
   * Stays null until a value is set; view refreshes read the model from here.
   */
  @Bindable
  protected GameModData mModData;

  /**
   * Stores each view as given in its final field; the local field count goes to the base class as
   * the number of observed objects.
   */
  protected ItemDiscoveryModBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gameFileName, ImageView imageView, ConstraintLayout itemRootLayout,
      FrameLayout layoutBuy, LinearLayout layoutDesc, TextView tvBuy, TextView tvModPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameFileName = gameFileName;
    this.imageView = imageView;
    this.itemRootLayout = itemRootLayout;
    this.layoutBuy = layoutBuy;
    this.layoutDesc = layoutDesc;
    this.tvBuy = tvBuy;
    this.tvModPrice = tvModPrice;
  }

  /**
   * Abstract here; getModData only returns what an implementation stores in mModData.
   */
  public abstract void setModData(@Nullable GameModData modData);

  @Nullable
  public GameModData getModData() {
    return mModData;
  }

  @NonNull
  public static ItemDiscoveryModBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the returned root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscoveryModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemDiscoveryModBinding>inflateInternal(inflater, R.layout.item_discovery_mod, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Behaves like the four-argument overload called with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemDiscoveryModBinding>inflateInternal(inflater, R.layout.item_discovery_mod, null, false, bindingComponent);
  }

  public static ItemDiscoveryModBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoveryModBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Fetches the binding for this view under the item_discovery_mod layout and casts it to this
    // type.
    return (ItemDiscoveryModBinding)bind(bindingComponent, view, R.layout.item_discovery_mod);
  }
}
