/*
 * Typed handle for the key editing layout. It holds thirty final view references, including two
 * RecyclerViews, one SeekBar and many text, image and container views, plus one bindable variable
 * of type KeyEditManager.OnClickViewEventListener. A subclass locates the views, passes them to
 * the protected constructor and implements setState, while getState only reads the protected
 * field. The static inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.view_key_editing, and the bind overloads route to ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() fills in when no component is passed.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit.KeyEditManager;

public abstract class ViewKeyEditingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat combinationKey;

  @NonNull
  public final AppCompatTextView edit;

  @NonNull
  public final LinearLayoutCompat keyEdit;

  @NonNull
  public final LinearLayoutCompat keyEditingArea;

  @NonNull
  public final AppCompatImageView keyEditingClose;

  @NonNull
  public final AppCompatImageView keyEditingDelete;

  @NonNull
  public final FrameLayout keyEditingHide;

  @NonNull
  public final FrameLayout keyEditingStowArea;

  @NonNull
  public final AppCompatImageView keyEditingStowIcon;

  @NonNull
  public final LinearLayoutCompat keyName;

  @NonNull
  public final AppCompatTextView keyNameShow;

  @NonNull
  public final AppCompatSeekBar keySizeAdjust;

  @NonNull
  public final AppCompatTextView keySizeTips;

  /**
   * keyTabList is one of the two RecyclerViews, the other being otherKeyTabList. This class sets
   * neither an adapter nor a layout manager on either.
   */
  @NonNull
  public final RecyclerView keyTabList;

  @NonNull
  public final AppCompatTextView longPress;

  @NonNull
  public final LinearLayoutCompat nameEditTips;

  @NonNull
  public final RecyclerView otherKeyTabList;

  @NonNull
  public final AppCompatTextView reset;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final AppCompatTextView singleClick;

  @NonNull
  public final LinearLayoutCompat singleKey;

  @NonNull
  public final FrameLayout singleKeyArea;

  @NonNull
  public final AppCompatImageView singleKeyBack;

  @NonNull
  public final LinearLayoutCompat singleKeyChooseArea;

  @NonNull
  public final FrameLayout singleKeyChooseContent;

  @NonNull
  public final AppCompatTextView singleKeyClean;

  @NonNull
  public final AppCompatTextView singleKeyConfirm;

  @NonNull
  public final LinearLayoutCompat singleKeyEditArea;

  @NonNull
  public final FrameLayout viewKeyEditingArea;

  @NonNull
  public final LinearLayoutCompat wheelKey;

  @Bindable
  protected KeyEditManager.OnClickViewEventListener mState;

  /**
   * Takes the thirty views in alphabetical order of their names and stores each unchanged. Nine
   * are LinearLayoutCompat and nine are AppCompatTextView, so a caller that swaps two arguments of
   * the same type still compiles; the order must therefore match exactly.
   */
  protected ViewKeyEditingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat combinationKey, AppCompatTextView edit, LinearLayoutCompat keyEdit,
      LinearLayoutCompat keyEditingArea, AppCompatImageView keyEditingClose,
      AppCompatImageView keyEditingDelete, FrameLayout keyEditingHide,
      FrameLayout keyEditingStowArea, AppCompatImageView keyEditingStowIcon,
      LinearLayoutCompat keyName, AppCompatTextView keyNameShow, AppCompatSeekBar keySizeAdjust,
      AppCompatTextView keySizeTips, RecyclerView keyTabList, AppCompatTextView longPress,
      LinearLayoutCompat nameEditTips, RecyclerView otherKeyTabList, AppCompatTextView reset,
      AppCompatTextView save, AppCompatTextView singleClick, LinearLayoutCompat singleKey,
      FrameLayout singleKeyArea, AppCompatImageView singleKeyBack,
      LinearLayoutCompat singleKeyChooseArea, FrameLayout singleKeyChooseContent,
      AppCompatTextView singleKeyClean, AppCompatTextView singleKeyConfirm,
      LinearLayoutCompat singleKeyEditArea, FrameLayout viewKeyEditingArea,
      LinearLayoutCompat wheelKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.combinationKey = combinationKey;
    this.edit = edit;
    this.keyEdit = keyEdit;
    this.keyEditingArea = keyEditingArea;
    this.keyEditingClose = keyEditingClose;
    this.keyEditingDelete = keyEditingDelete;
    this.keyEditingHide = keyEditingHide;
    this.keyEditingStowArea = keyEditingStowArea;
    this.keyEditingStowIcon = keyEditingStowIcon;
    this.keyName = keyName;
    this.keyNameShow = keyNameShow;
    this.keySizeAdjust = keySizeAdjust;
    this.keySizeTips = keySizeTips;
    this.keyTabList = keyTabList;
    this.longPress = longPress;
    this.nameEditTips = nameEditTips;
    this.otherKeyTabList = otherKeyTabList;
    this.reset = reset;
    this.save = save;
    this.singleClick = singleClick;
    this.singleKey = singleKey;
    this.singleKeyArea = singleKeyArea;
    this.singleKeyBack = singleKeyBack;
    this.singleKeyChooseArea = singleKeyChooseArea;
    this.singleKeyChooseContent = singleKeyChooseContent;
    this.singleKeyClean = singleKeyClean;
    this.singleKeyConfirm = singleKeyConfirm;
    this.singleKeyEditArea = singleKeyEditArea;
    this.viewKeyEditingArea = viewKeyEditingArea;
    this.wheelKey = wheelKey;
  }

  /**
   * Each subclass decides how the listener is stored and applied; this class only declares the
   * setter.
   */
  public abstract void setState(@Nullable KeyEditManager.OnClickViewEventListener state);

  @Nullable
  public KeyEditManager.OnClickViewEventListener getState() {
    return mState;
  }

  @NonNull
  public static ViewKeyEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form, with no parent, no attachment and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewKeyEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewKeyEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type. When root is null, attachToRoot has no effect.
    return ViewDataBinding.<ViewKeyEditingBinding>inflateInternal(inflater, R.layout.view_key_editing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewKeyEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewKeyEditingBinding>inflateInternal(inflater, R.layout.view_key_editing, null, false, component);
  }

  public static ViewKeyEditingBinding bind(@NonNull View view) {
    // Expects a tree inflated from R.layout.view_key_editing, because the component overload casts
    // the result of ViewDataBinding.bind to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewKeyEditingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewKeyEditingBinding)bind(component, view, R.layout.view_key_editing);
  }
}
