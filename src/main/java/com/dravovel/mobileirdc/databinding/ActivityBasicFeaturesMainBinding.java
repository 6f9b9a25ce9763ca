/*
 * Abstract binding for the basic-features main layout. It exposes the list and the exit button as
 * final, non-null fields, which a subclass supplies through the protected constructor. inflate
 * builds the tree from R.layout.activity_basic_features_main, and bind wraps a view already
 * inflated from it. Both use the default binding component.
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
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of activity_basic_features_main: the basic-features home list and its exit button; it binds no variable. */
public abstract class ActivityBasicFeaturesMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView buttonExitBasicSkill;

  protected ActivityBasicFeaturesMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TextView buttonExitBasicSkill) {
    // _localFieldCount is the number of observed fields the base class tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.buttonExitBasicSkill = buttonExitBasicSkill;
  }

  @NonNull
  public static ActivityBasicFeaturesMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, when attachToRoot is false, root only supplies layout parameters and
    // the new tree is not added to it.
    return ViewDataBinding.<ActivityBasicFeaturesMainBinding>inflateInternal(inflater, R.layout.activity_basic_features_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBasicFeaturesMainBinding bind(@NonNull View view) {
    // The result is cast from the base bind call, which is given this layout's id to check
    // against.
    return (ActivityBasicFeaturesMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_basic_features_main);
  }
}
