/*
 * Declares the binding for the item_gallery_list row, which holds one image view and one
 * EvaluateImageBean value. Callers get an instance from inflate or bind and then pass a bean to
 * setData. The concrete subclass turns that bean into an image load.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import android.widget.ImageView;
import com.dravovel.mobileirdc.data.model.bean.EvaluateImageBean;

/** Binding of item_gallery_list: the views its screen reads, by id. */
public abstract class ItemGalleryListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Holds the last bean passed to setData. It is null until then, and getData returns this same
   * reference.
   */
  protected EvaluateImageBean mData;

  public abstract void setData(@Nullable EvaluateImageBean data);

  @Nullable
  public EvaluateImageBean getData() {
    return mData;
  }

  protected ItemGalleryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ItemGalleryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the row layout with DataBindingUtil's default component. root and attachToRoot are
    // passed straight through to inflateInternal.
    return ViewDataBinding.<ItemGalleryListBinding>inflateInternal(inflater, R.layout.item_gallery_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGalleryListBinding bind(@NonNull View view) {
    // Looks up a binding for a view already inflated from item_gallery_list, using the default
    // component.
    return (ItemGalleryListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_gallery_list);
  }
}
