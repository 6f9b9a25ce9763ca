/*
 * Gives callers three ways to get a binding for the fragment_game_comment layout: inflate it under
 * an optional parent, inflate it detached, or wrap a view that is already inflated. Each
 * non-deprecated overload fills in the default component from DataBindingUtil and forwards to a
 * deprecated overload that takes the component explicitly. That overload then hands
 * ViewDataBinding this layout's resource id.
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
 * Binding for fragment_game_comment. No code reads its views or sets its variables, so it holds
 * the root alone.
 */
public abstract class FragmentGameCommentBinding extends ViewDataBinding {
  /**
   * Only subclasses can call this; the local field count is how many observable fields the
   * subclass watches, and FragmentGameCommentBindingImpl passes zero.
   */
  protected FragmentGameCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentGameCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil.setDefaultComponent,
    // and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentGameCommentBinding>inflateInternal(inflater, R.layout.fragment_game_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the tree detached, without parent layout
    // parameters.
    return ViewDataBinding.<FragmentGameCommentBinding>inflateInternal(inflater, R.layout.fragment_game_comment, null, false, component);
  }

  public static FragmentGameCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding mapper which binding class to build, so the cast holds
    // only for a view inflated from fragment_game_comment.
    return (FragmentGameCommentBinding)bind(component, view, R.layout.fragment_game_comment);
  }
}
