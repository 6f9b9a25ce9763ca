/*
 * Gives typed access to the item_assistant_list layout through three public image views and one
 * bindable AssistantAccountData value. Callers set the data with the abstract setAccountData,
 * which the concrete binding implements, and read it back with getAccountData. The static inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind,
 * both with R.layout.item_assistant_list. DataBindingUtil.getDefaultComponent() is filled in when
 * no component is given.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData;

public abstract class ItemAssistantListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView assistantDelete;

  @NonNull
  public final AppCompatImageView assistantEdit;

  @NonNull
  public final AppCompatImageView assistantSelect;

  @Bindable
  protected AssistantAccountData mAccountData;

  protected ItemAssistantListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView assistantDelete, AppCompatImageView assistantEdit,
      AppCompatImageView assistantSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantDelete = assistantDelete;
    this.assistantEdit = assistantEdit;
    this.assistantSelect = assistantSelect;
  }

  /**
   * The implementation stores the value and schedules a rebind, so the views change on the next
   * binding pass rather than during this call.
   */
  public abstract void setAccountData(@Nullable AssistantAccountData accountData);

  @Nullable
  public AssistantAccountData getAccountData() {
    // Returns the last value passed to setAccountData, or null before any call.
    return mAccountData;
  }

  @NonNull
  public static ItemAssistantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAssistantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssistantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end of the three- and four-argument inflate paths. With attachToRoot true the new
    // view is added to root.
    return ViewDataBinding.<ItemAssistantListBinding>inflateInternal(inflater, R.layout.item_assistant_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAssistantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAssistantListBinding>inflateInternal(inflater, R.layout.item_assistant_list, null, false, component);
  }

  public static ItemAssistantListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssistantListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for item_assistant_list, so the view should be the
    // root of that layout.
    return (ItemAssistantListBinding)bind(component, view, R.layout.item_assistant_list);
  }
}
