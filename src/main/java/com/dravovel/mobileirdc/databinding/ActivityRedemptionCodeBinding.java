/*
 * Declares the views of the redemption code layout and its one bindable variable, the click
 * handler. It keeps the button card, the code field, the frame around the field and the toolbar
 * with its back image and title. The static inflate methods create the layout with its binding,
 * and bind wraps a root view that is already inflated. The non-deprecated overloads pass the
 * default binding component.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.RedemptionCodeActivity;

/**
 * Binding for activity_redemption_code: the toolbar, the code field and the submit button; the
 * click handler is the one variable.
 */
public abstract class ActivityRedemptionCodeBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnSubmit;

  @NonNull
  public final EditText editRedemptionCode;

  @NonNull
  public final FrameLayout layoutInputRedemptionCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Holds the current handler, or null. Only the subclass setter writes it, and getClickHandler
   * reads it.
   */
  @Bindable
  protected RedemptionCodeActivity.RedemptionClickHandler mClickHandler;

  /**
   * Keeps each view from the subclass in a final public field. The argument order must match the
   * order in which the subclass passes its looked-up views.
   */
  protected ActivityRedemptionCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView btnSubmit, EditText editRedemptionCode, FrameLayout layoutInputRedemptionCode, Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editRedemptionCode = editRedemptionCode;
    this.layoutInputRedemptionCode = layoutInputRedemptionCode;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations must store the handler and schedule a rebind so that any view wiring follows
   * the new value.
   */
  public abstract void setClickHandler(@Nullable RedemptionCodeActivity.RedemptionClickHandler clickHandler);

  @Nullable
  public RedemptionCodeActivity.RedemptionClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component so any custom adapters set up for it apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_redemption_code into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityRedemptionCodeBinding>inflateInternal(inflater, R.layout.activity_redemption_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching. Layout parameters that depend on a parent are
    // not applied.
    return ViewDataBinding.<ActivityRedemptionCodeBinding>inflateInternal(inflater, R.layout.activity_redemption_code, null, false, component);
  }

  public static ActivityRedemptionCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedemptionCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_redemption_code layout for the cast to
    // succeed.
    return (ActivityRedemptionCodeBinding)bind(component, view, R.layout.activity_redemption_code);
  }
}
