/*
 * Declares the typed binding of the item_user_evaluation layout: the card view, a bindable
 * feedback bean, and the static inflate and bind entry points. Each entry point ends in
 * ViewDataBinding's inflateInternal or bind with this layout id. The concrete subclass stores the
 * bean and writes the views.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.GameFeedBackBean;

/**
 * Row binding for a user evaluation tag; the adapter colours the selected card.
 */
public abstract class ItemUserEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Only the subclass's setFeedBack writes this field, so getFeedBack returns null until a bean is
   * set.
   */
  @Bindable
  protected GameFeedBackBean mFeedBack;

  protected ItemUserEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  public abstract void setFeedBack(@Nullable GameFeedBackBean feedBack);

  @Nullable
  public GameFeedBackBean getFeedBack() {
    return mFeedBack;
  }

  @NonNull
  public static ItemUserEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserEvaluationBinding>inflateInternal(inflater, R.layout.item_user_evaluation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflater ignores the root's layout_ attributes and leaves the view
    // unattached for the caller to add.
    return ViewDataBinding.<ItemUserEvaluationBinding>inflateInternal(inflater, R.layout.item_user_evaluation, null, false, component);
  }

  public static ItemUserEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_user_evaluation.
    return (ItemUserEvaluationBinding)bind(component, view, R.layout.item_user_evaluation);
  }
}
