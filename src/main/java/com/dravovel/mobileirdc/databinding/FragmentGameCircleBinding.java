/*
 * Exposes the refresh layout, comment list and publish text of fragment_game_circle as final
 * fields, and creates the binding. The constructor only stores the views its subclass found. Every
 * factory uses ViewDataBinding with the default component and the fragment_game_circle layout id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of fragment_game_circle: the views its callers read, by id; it binds no variable. */
public abstract class FragmentGameCircleBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout fragmentGameCommentSrl;
  @NonNull
  public final RecyclerView recyclerViewGameComment;
  @NonNull
  public final TextView publishInvitation;


  /**
   * FragmentGameCircleBindingImpl passes 0 as the local field count, since it watches no
   * observable.
   */
  protected FragmentGameCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout fragmentGameCommentSrl,
      RecyclerView recyclerViewGameComment,
      TextView publishInvitation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentGameCommentSrl = fragmentGameCommentSrl;
    this.recyclerViewGameComment = recyclerViewGameComment;
    this.publishInvitation = publishInvitation;
  }

  @NonNull
  public static FragmentGameCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentGameCircleBinding>inflateInternal(inflater, R.layout.fragment_game_circle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent and without attaching, so the root has no parent layout
    // params and the caller must add it to a container.
    return ViewDataBinding.<FragmentGameCircleBinding>inflateInternal(inflater, R.layout.fragment_game_circle, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGameCircleBinding bind(@NonNull View view) {
    // This works only on the root of an inflated fragment_game_circle, and the cast relies on the
    // binding being of this type.
    return (FragmentGameCircleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_game_circle);
  }
}
