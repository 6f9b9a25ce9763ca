/*
 * Gives the ways to inflate or attach to item_sign_in_succeeded_reward_list_second and get back
 * its binding. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call inflateInternal or bind with that layout id. The constructor
 * only forwards to ViewDataBinding; there are no fields, getters or abstract setters.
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
 * Binding for item_sign_in_succeeded_reward_list_second. No code reads its views or sets its
 * variables, so it holds the root alone.
 */
public abstract class ItemSignInSucceededRewardListSecondBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0.
   */
  protected ItemSignInSucceededRewardListSecondBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSignInSucceededRewardListSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignInSucceededRewardListSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false, as a list adapter needs, uses root only for layout params; true also
    // adds the row to root.
    return ViewDataBinding.<ItemSignInSucceededRewardListSecondBinding>inflateInternal(inflater, R.layout.item_sign_in_succeeded_reward_list_second, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignInSucceededRewardListSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params are not taken from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignInSucceededRewardListSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSignInSucceededRewardListSecondBinding>inflateInternal(inflater, R.layout.item_sign_in_succeeded_reward_list_second, null, false, component);
  }

  public static ItemSignInSucceededRewardListSecondBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSignInSucceededRewardListSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from this layout; a view from another layout gives another
    // binding class and the cast throws.
    return (ItemSignInSucceededRewardListSecondBinding)bind(component, view, R.layout.item_sign_in_succeeded_reward_list_second);
  }
}
