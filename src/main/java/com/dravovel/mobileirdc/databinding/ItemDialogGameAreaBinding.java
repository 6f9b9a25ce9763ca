/*
 * Abstract binding type for item_dialog_game_area that holds one bindable TitleContext and leaves
 * its setter to the subclass. Static factories inflate the layout or bind an existing view. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which give ViewDataBinding the layout id.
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

/**
 * Row binding for a game area in the area dialog: the area's title and its text.
 */
public abstract class ItemDialogGameAreaBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected com.dravovel.mobileirdc.data.model.bean.TitleContext mTitleContext;

  /**
   * Implementations store the value and schedule a rebind; null is allowed and blanks both text
   * views.
   */
  public abstract void setTitleContext(@Nullable com.dravovel.mobileirdc.data.model.bean.TitleContext titleContext);

  protected ItemDialogGameAreaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDialogGameAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false with a parent gives the row that parent's layout parameters without
    // adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogGameAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogGameAreaBinding>inflateInternal(inflater, R.layout.item_dialog_game_area, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogGameAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogGameAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogGameAreaBinding>inflateInternal(inflater, R.layout.item_dialog_game_area, null, false, component);
  }

  public static ItemDialogGameAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogGameAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDialogGameAreaBinding)bind(component, view, R.layout.item_dialog_game_area);
  }
}
