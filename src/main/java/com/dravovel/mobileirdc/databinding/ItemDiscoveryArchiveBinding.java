/*
 * Exposes the views of the archive item layout as typed fields and holds the archive model shown
 * in them, leaving the actual view updates to a subclass. Callers get an instance in one of two
 * ways: through the inflate overloads, which all lead to inflateInternal with the same
 * item_discovery_archive layout, or through bind on a view already inflated from it. After that,
 * setArchiveMod hands in the data and getArchiveMod returns the last value held.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean;

public abstract class ItemDiscoveryArchiveBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView gameDetailTagContainer;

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
  public final LinearLayout layoutModTag;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvModPrice;

  /**
   * Holds the last model passed to setArchiveMod and stays null until one is set; the subclass
   * reads it when it refreshes the views.
   */
  @Bindable
  protected ArchiveModBean mArchiveMod;

  /**
   * Each view argument is stored as given in its final field. The component, root and local field
   * count go to the base class, where the count says how many observable objects this binding
   * watches.
   */
  protected ItemDiscoveryArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView gameDetailTagContainer, TextView gameFileName, ImageView imageView,
      ConstraintLayout itemRootLayout, FrameLayout layoutBuy, LinearLayout layoutDesc,
      LinearLayout layoutModTag, TextView tvBuy, TextView tvModPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameDetailTagContainer = gameDetailTagContainer;
    this.gameFileName = gameFileName;
    this.imageView = imageView;
    this.itemRootLayout = itemRootLayout;
    this.layoutBuy = layoutBuy;
    this.layoutDesc = layoutDesc;
    this.layoutModTag = layoutModTag;
    this.tvBuy = tvBuy;
    this.tvModPrice = tvModPrice;
  }

  /**
   * Abstract here; the implementing class also moves change listening to the new model and queues
   * a rebind.
   */
  public abstract void setArchiveMod(@Nullable ArchiveModBean archiveMod);

  @Nullable
  public ArchiveModBean getArchiveMod() {
    return mArchiveMod;
  }

  @NonNull
  public static ItemDiscoveryArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil and no parent, so the returned root
    // is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscoveryArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemDiscoveryArchiveBinding>inflateInternal(inflater, R.layout.item_discovery_archive, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Behaves like the four-argument overload called with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemDiscoveryArchiveBinding>inflateInternal(inflater, R.layout.item_discovery_archive, null, false, bindingComponent);
  }

  public static ItemDiscoveryArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoveryArchiveBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Asks the base class for the binding of an existing view under this layout resource, then
    // casts the result to this type.
    return (ItemDiscoveryArchiveBinding)bind(bindingComponent, view, R.layout.item_discovery_archive);
  }
}
