/*
 * Holds typed references to the invitation game-selection dialog's views (a search field, a cancel
 * image and a game list) plus a bindable cancel click listener. Callers get an instance from
 * inflateView, which inflates the layout, or from bindView, which wraps a view already inflated
 * from it. Either way the returned object is the concrete binding that implements
 * setClickListener, so listener changes reach the views through it.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.InvitationGameSelectListDialog;

public abstract class DialogInvitationSelectGameListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText searchInfo;

  @NonNull
  public final ImageView selectGameCancelled;

  @NonNull
  public final RecyclerView selectGameList;

  /**
   * Stays null until setClickListener stores a listener. getClickListener returns it unchanged, so
   * a caller can read back exactly what was set, including null.
   */
  @Bindable
  protected InvitationGameSelectListDialog.CancelClickListener mClickListener;

  /**
   * The views are stored once in final fields. They must be the ones found in the inflated layout,
   * because later binding passes write to these references and never look the views up again.
   */
  protected DialogInvitationSelectGameListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText searchInfo, ImageView selectGameCancelled,
      RecyclerView selectGameList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInfo = searchInfo;
    this.selectGameCancelled = selectGameCancelled;
    this.selectGameList = selectGameList;
  }

  /**
   * The concrete binding stores the listener and schedules a rebind, so the cancel image picks it
   * up on the next binding pass rather than at once.
   */
  public abstract void setClickListener(
      @Nullable InvitationGameSelectListDialog.CancelClickListener clickListener);

  @Nullable
  public InvitationGameSelectListDialog.CancelClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DialogInvitationSelectGameListBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot true the inflated tree is
    // added to root; with false, root only supplies layout parameters.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInvitationSelectGameListBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout parameters are applied to the
    // root view.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvitationSelectGameListBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id; the component may be
    // null.
    return ViewDataBinding.<DialogInvitationSelectGameListBinding>inflateInternal(inflater, R.layout.dialog_invitation_select_game_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogInvitationSelectGameListBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInvitationSelectGameListBinding>inflateInternal(inflater, R.layout.dialog_invitation_select_game_list, root, attachToRoot, component);
  }

  public static DialogInvitationSelectGameListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvitationSelectGameListBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout; bind maps the view to
    // that layout's binding type.
    return (DialogInvitationSelectGameListBinding)bind(component, view, R.layout.dialog_invitation_select_game_list);
  }
}
