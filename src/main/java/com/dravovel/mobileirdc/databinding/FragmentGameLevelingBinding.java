/*
 * Exposes the LinearLayout with id linear_layout from fragment_game_leveling. It creates the
 * binding either by inflating that layout or by wrapping an already inflated view. Every path
 * passes DataBindingUtil's default component and the layout's resource id to ViewDataBinding.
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
import android.widget.LinearLayout;

/** Binding of fragment_game_leveling: the web page's parent, looked up by id. */
public abstract class FragmentGameLevelingBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view that FragmentGameLevelingBindingImpl maps to id
   * linear_layout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  protected FragmentGameLevelingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static FragmentGameLevelingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    return ViewDataBinding.<FragmentGameLevelingBinding>inflateInternal(inflater, R.layout.fragment_game_leveling, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameLevelingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static FragmentGameLevelingBinding bind(@NonNull View view) {
    // The mapper chooses the binding class from the layout id, so the cast assumes the view came
    // from fragment_game_leveling.
    return (FragmentGameLevelingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_game_leveling);
  }
}
