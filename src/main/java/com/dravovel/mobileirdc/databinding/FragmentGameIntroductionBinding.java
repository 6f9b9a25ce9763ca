/*
 * Produces a binding for fragment_game_introduction in one of three ways: inflate under an
 * optional parent, inflate detached, or bind an already inflated view. Each non-deprecated
 * overload takes DataBindingUtil's default component and calls the deprecated overload that
 * accepts a component explicitly. That overload passes this layout's resource id to
 * ViewDataBinding.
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
 * Binding for fragment_game_introduction. No code reads its views or sets its variables, so it
 * holds the root alone.
 */
public abstract class FragmentGameIntroductionBinding extends ViewDataBinding {
  /**
   * For subclasses only; FragmentGameIntroductionBindingImpl passes a local field count of zero
   * because it watches no observable fields.
   */
  protected FragmentGameIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentGameIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil returns the component set with setDefaultComponent, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and root non-null, the inflated tree is added to root; otherwise root
    // just lends layout parameters.
    return ViewDataBinding.<FragmentGameIntroductionBinding>inflateInternal(inflater, R.layout.fragment_game_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout parameters apply.
    return ViewDataBinding.<FragmentGameIntroductionBinding>inflateInternal(inflater, R.layout.fragment_game_introduction, null, false, component);
  }

  public static FragmentGameIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the mapper creates, so the cast is valid only for
    // a view inflated from fragment_game_introduction.
    return (FragmentGameIntroductionBinding)bind(component, view, R.layout.fragment_game_introduction);
  }
}
