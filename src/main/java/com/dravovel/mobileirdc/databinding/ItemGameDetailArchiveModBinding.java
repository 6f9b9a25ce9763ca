/*
 * Holds typed references to the views of the item_game_detail_archive_mod layout, together with
 * the bound ArchiveModBean, and offers static helpers that inflate that layout or attach to a view
 * already built from it. Each inflate and bind overload that takes no component fetches the
 * default component and hands off to a deprecated overload. Those overloads pass the layout id to
 * inflateInternal or to the base bind. The subclass implements setArchiveMod and supplies the
 * views through the protected constructor. getArchiveMod only reads the stored field, so it
 * returns null until a model is set.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemGameDetailArchiveModBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView gameDetailTagContainer;

  @NonNull
  public final TextView gameFileName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final LinearLayout layoutModTag;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvModPrice;

  @Bindable
  protected ArchiveModBean mArchiveMod;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks, and the
   * subclass passes 1 for the bean. The views are stored exactly as given, so the caller must pass
   * them in the declared order.
   */
  protected ItemGameDetailArchiveModBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView gameDetailTagContainer, TextView gameFileName, ImageView imageView,
      ConstraintLayout itemRootLayout, LinearLayout layoutDesc, LinearLayout layoutModTag,
      TextView tvBuy, TextView tvModPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameDetailTagContainer = gameDetailTagContainer;
    this.gameFileName = gameFileName;
    this.imageView = imageView;
    this.itemRootLayout = itemRootLayout;
    this.layoutDesc = layoutDesc;
    this.layoutModTag = layoutModTag;
    this.tvBuy = tvBuy;
    this.tvModPrice = tvModPrice;
  }

  public abstract void setArchiveMod(@Nullable ArchiveModBean archiveMod);

  @Nullable
  public ArchiveModBean getArchiveMod() {
    return mArchiveMod;
  }

  @NonNull
  public static ItemGameDetailArchiveModBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; with only an inflater, the view is created without a
    // parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameDetailArchiveModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, except that the default binding component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameDetailArchiveModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot set to false, so no parent layout params are
    // applied and the caller must add the returned root view itself.
    return ViewDataBinding.<ItemGameDetailArchiveModBinding>inflateInternal(inflater, R.layout.item_game_detail_archive_mod, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemGameDetailArchiveModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params; when attachToRoot is true, the new view is also added to
    // root at once.
    return ViewDataBinding.<ItemGameDetailArchiveModBinding>inflateInternal(inflater, R.layout.item_game_detail_archive_mod, root, attachToRoot, component);
  }

  public static ItemGameDetailArchiveModBinding bind(@NonNull View view) {
    // Delegates with the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameDetailArchiveModBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_game_detail_archive_mod, because bind looks
    // the binding up by that layout id.
    return (ItemGameDetailArchiveModBinding)bind(component, view, R.layout.item_game_detail_archive_mod);
  }
}
