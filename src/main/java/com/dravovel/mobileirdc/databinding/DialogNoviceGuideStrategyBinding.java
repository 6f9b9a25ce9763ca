/*
 * Typed view holder for the dialog_novice_guide_strategy layout, exposing a result text, a close
 * icon and the root frame as fields. The static inflate and bind overloads resolve to
 * ViewDataBinding calls with the layout id. The overloads without a component supply
 * DataBindingUtil's default component.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public abstract class DialogNoviceGuideStrategyBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkResult;

  @NonNull
  public final ImageView dnfClose;

  /**
   * Holds the layout's root frame itself, because the implementation passes slot 0 here.
   */
  @NonNull
  public final FrameLayout guide;

  /**
   * Parameter order fixes which mapped view lands in which field, so the implementation must pass
   * the views in this order.
   */
  protected DialogNoviceGuideStrategyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView checkResult, ImageView dnfClose, FrameLayout guide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkResult = checkResult;
    this.dnfClose = dnfClose;
    this.guide = guide;
  }

  @NonNull
  public static DialogNoviceGuideStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNoviceGuideStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated detached from any parent.
    return ViewDataBinding.<DialogNoviceGuideStrategyBinding>inflateInternal(inflater, R.layout.dialog_novice_guide_strategy, null, false, component);
  }

  @NonNull
  public static DialogNoviceGuideStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNoviceGuideStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Supplying a parent lets the root take its layout params from it even when attachToRoot is
    // false.
    return ViewDataBinding.<DialogNoviceGuideStrategyBinding>inflateInternal(inflater, R.layout.dialog_novice_guide_strategy, root, attachToRoot, component);
  }

  public static DialogNoviceGuideStrategyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoviceGuideStrategyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns this layout's binding for a view that is already inflated.
    return (DialogNoviceGuideStrategyBinding)bind(component, view, R.layout.dialog_novice_guide_strategy);
  }
}
