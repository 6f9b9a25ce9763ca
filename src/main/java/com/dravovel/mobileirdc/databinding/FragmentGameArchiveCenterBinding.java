/*
 * Holds the frame and list views of fragment_game_archive_center as final fields, and creates the
 * binding. The constructor stores what its subclass passes, and inflate and bind use the default
 * component with this layout id.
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
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_game_archive_center: the game's archive list in its rounded area; it binds no variable. */
public abstract class FragmentGameArchiveCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutFileList;
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentGameArchiveCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutFileList,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFileList = layoutFileList;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentGameArchiveCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // There is no one-argument inflate here, so callers must pass the parent and the attach flag
    // themselves.
    return ViewDataBinding.<FragmentGameArchiveCenterBinding>inflateInternal(inflater, R.layout.fragment_game_archive_center, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGameArchiveCenterBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of this layout and that the returned binding is of
    // this type.
    return (FragmentGameArchiveCenterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_game_archive_center);
  }
}
