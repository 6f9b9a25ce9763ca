/*
 * Declares the binding for the item_gallery_other_list row, which holds one image view and one
 * ImageViewInfo value. Code creates it through inflate, or attaches it to an inflated view through
 * bind, and then supplies the ImageViewInfo through setData. The subclass reads its URL and loads
 * the picture.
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
import com.dravovel.mobileirdc.data.model.bean.ImageViewInfo;

/** Binding of item_gallery_other_list: the views its screen reads, by id. */
public abstract class ItemGalleryOtherListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Holds the ImageViewInfo last given to setData, or null before any call. getData hands back
   * this same reference.
   */
  protected ImageViewInfo mData;

  public abstract void setData(@Nullable ImageViewInfo data);

  @Nullable
  public ImageViewInfo getData() {
    return mData;
  }

  protected ItemGalleryOtherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ItemGalleryOtherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the item_gallery_other_list layout id with the default component. The parent and attach
    // flag are passed on unchanged.
    return ViewDataBinding.<ItemGalleryOtherListBinding>inflateInternal(inflater, R.layout.item_gallery_other_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGalleryOtherListBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout, through the default component, and casts the result
    // to this binding type.
    return (ItemGalleryOtherListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_gallery_other_list);
  }
}
