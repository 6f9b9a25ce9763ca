/*
 * Declares the binding type for the activity_push layout. It has no view fields and no variables.
 * The static inflate methods create the layout with its binding, and bind wraps a root view that
 * is already inflated. The non-deprecated overloads pass the default binding component.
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
 * Binding for activity_push. No code reads its views or sets its variables, so it holds the root
 * alone.
 */
public abstract class ActivityPushBinding extends ViewDataBinding {
  protected ActivityPushBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes only the root and the observable field count. There are no views with ids for this
    // type to keep.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_push into root, attaching the result only when attachToRoot is true.
    return ViewDataBinding.<ActivityPushBinding>inflateInternal(inflater, R.layout.activity_push, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ActivityPushBinding>inflateInternal(inflater, R.layout.activity_push, null, false, component);
  }

  public static ActivityPushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_push layout for the cast to succeed.
    return (ActivityPushBinding)bind(component, view, R.layout.activity_push);
  }
}
