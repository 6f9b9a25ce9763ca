/*
 * Holds typed references to the views of the activity_assistant_management layout and to the
 * click-listener variable that layout binds, and offers static ways to get an instance. The
 * inflate methods build the view tree from the layout resource, and the bind methods wrap a view
 * that is already inflated. The one-argument forms fill in DataBindingUtil's default component and
 * forward to the deprecated forms that take one. Storing the listener and refreshing the views is
 * left to the concrete subclass through setOnClickEventListener.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.assistant.ui.AssistantManagementActivity;

public abstract class ActivityAssistantManagementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addAccount;

  @NonNull
  public final RecyclerView assistantList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Stored by setOnClickEventListener in the concrete subclass and read back by
   * getOnClickEventListener, so it stays null until a listener is set.
   */
  @Bindable
  protected AssistantManagementActivity.OnClickEventListener mOnClickEventListener;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and is passed through
   * to ViewDataBinding. The four views arrive already located and are kept for direct access.
   */
  protected ActivityAssistantManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addAccount, RecyclerView assistantList, Toolbar toolbar,
      ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAccount = addAccount;
    this.assistantList = assistantList;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  public abstract void setOnClickEventListener(
      @Nullable AssistantManagementActivity.OnClickEventListener onClickEventListener);

  @Nullable
  public AssistantManagementActivity.OnClickEventListener getOnClickEventListener() {
    return mOnClickEventListener;
  }

  @Deprecated
  @NonNull
  public static ActivityAssistantManagementBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot,
      @Nullable Object component) {
    return inflateInternal(layoutInflater, R.layout.activity_assistant_management, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssistantManagementBinding inflateWithRoot(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflateWithRootAndComponent(layoutInflater, viewGroup, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the new root view is left detached.
   */
  @Deprecated
  @NonNull
  public static ActivityAssistantManagementBinding inflateWithComponent(
      @NonNull LayoutInflater layoutInflater, @Nullable Object component) {
    return (ActivityAssistantManagementBinding)inflateInternal(layoutInflater, R.layout.activity_assistant_management, null, false, component);
  }

  @NonNull
  public static ActivityAssistantManagementBinding inflateView(@NonNull LayoutInflater layoutInflater) {
    return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already holds this layout. The cast assumes bind returned this binding type
   * for that layout id.
   */
  @Deprecated
  public static ActivityAssistantManagementBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAssistantManagementBinding)bind(component, view, R.layout.activity_assistant_management);
  }

  public static ActivityAssistantManagementBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
