/*
 * Exposes the four views of the discovery recommendation item as typed fields and holds the
 * PlayContentRecommendData shown in them, leaving view updates to a subclass. Instances come from
 * the inflate overloads, which all lead to inflateInternal with the item_discovery layout, or from
 * bind on a view already inflated from it. setRecommendData then supplies the data, and
 * getRecommendData returns the last value held.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.PlayContentRecommendData;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemDiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView itemRootLayout;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView title;

  /**
   * Holds the last value passed to setRecommendData and stays null until one is set; the subclass
   * reads it when refreshing the text views.
   */
  @Bindable
  protected PlayContentRecommendData mRecommendData;

  /**
   * Stores each view as given. ivAvatar is typed as RoundedImageView, so the layout must use that
   * class for the avatar, or the cast made when the views are mapped fails.
   */
  protected ItemDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, CardView itemRootLayout, RoundedImageView ivAvatar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.itemRootLayout = itemRootLayout;
    this.ivAvatar = ivAvatar;
    this.title = title;
  }

  public abstract void setRecommendData(@Nullable PlayContentRecommendData recommendData);

  @Nullable
  public PlayContentRecommendData getRecommendData() {
    return mRecommendData;
  }

  @NonNull
  public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the returned root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemDiscoveryBinding>inflateInternal(inflater, R.layout.item_discovery, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Behaves like the four-argument overload called with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemDiscoveryBinding>inflateInternal(inflater, R.layout.item_discovery, null, false, bindingComponent);
  }

  public static ItemDiscoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoveryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Fetches the binding for this view under the item_discovery layout and casts it to this type.
    return (ItemDiscoveryBinding)bind(bindingComponent, view, R.layout.item_discovery);
  }
}
