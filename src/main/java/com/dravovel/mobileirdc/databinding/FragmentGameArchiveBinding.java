/*
 * Declares the typed holder for fragment_game_archive. It has sixteen final view references, where
 * a plain set of archive switch and file tag views is paired with steam-prefixed counterparts,
 * along with the has-archive and no-archive areas. It also has a bindable
 * OnClickViewEventListener. The constructor assigns each view once from arguments that a concrete
 * subclass casts out of its bindings array. The bind and inflate overloads forward to
 * DataBindingUtil's default component and resolve the binding from R.layout.fragment_game_archive.
 * Subclasses implement setListener; getListener returns the stored value.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.GameArchiveFragment;

public abstract class FragmentGameArchiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView archiveInUseTime;

  @NonNull
  public final AppCompatCheckBox archiveSwitch;

  @NonNull
  public final FrameLayout archiveSwitchArea;

  @NonNull
  public final FrameLayout fileBg;

  @NonNull
  public final ImageView fileInfoTag;

  @NonNull
  public final LinearLayoutCompat fileInfoTagArea;

  @NonNull
  public final AppCompatTextView gameArchiveVipTag;

  @NonNull
  public final AppCompatTextView gameSteamArchiveVipTag;

  /**
   * hasGameArchiveArea and noGameArchiveArea are separate views, and nothing in this class
   * switches between them.
   */
  @NonNull
  public final LinearLayoutCompat hasGameArchiveArea;

  @NonNull
  public final LinearLayoutCompat noGameArchiveArea;

  @NonNull
  public final AppCompatCheckBox steamArchiveSwitch;

  @NonNull
  public final FrameLayout steamArchiveSwitchArea;

  @NonNull
  public final LinearLayout steamFileArea;

  @NonNull
  public final ImageView steamFileInfoTag;

  @NonNull
  public final LinearLayoutCompat steamFileInfoTagArea;

  @NonNull
  public final TextView steamFileOpen;

  @Bindable
  protected GameArchiveFragment.OnClickViewEventListener listener;

  /**
   * Arguments follow the field order, and several share a type. For example, swapping
   * archiveSwitch and steamArchiveSwitch would still compile but wire each field to the other
   * view, so a caller must keep this exact order.
   */
  protected FragmentGameArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView archiveInUseTime, AppCompatCheckBox archiveSwitch, FrameLayout archiveSwitchArea,
      FrameLayout fileBg, ImageView fileInfoTag, LinearLayoutCompat fileInfoTagArea,
      AppCompatTextView gameArchiveVipTag, AppCompatTextView gameSteamArchiveVipTag,
      LinearLayoutCompat hasGameArchiveArea, LinearLayoutCompat noGameArchiveArea,
      AppCompatCheckBox steamArchiveSwitch, FrameLayout steamArchiveSwitchArea,
      LinearLayout steamFileArea, ImageView steamFileInfoTag, LinearLayoutCompat steamFileInfoTagArea,
      TextView steamFileOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveInUseTime = archiveInUseTime;
    this.archiveSwitch = archiveSwitch;
    this.archiveSwitchArea = archiveSwitchArea;
    this.fileBg = fileBg;
    this.fileInfoTag = fileInfoTag;
    this.fileInfoTagArea = fileInfoTagArea;
    this.gameArchiveVipTag = gameArchiveVipTag;
    this.gameSteamArchiveVipTag = gameSteamArchiveVipTag;
    this.hasGameArchiveArea = hasGameArchiveArea;
    this.noGameArchiveArea = noGameArchiveArea;
    this.steamArchiveSwitch = steamArchiveSwitch;
    this.steamArchiveSwitchArea = steamArchiveSwitchArea;
    this.steamFileArea = steamFileArea;
    this.steamFileInfoTag = steamFileInfoTag;
    this.steamFileInfoTagArea = steamFileInfoTagArea;
    this.steamFileOpen = steamFileOpen;
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentGameArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of fragment_game_archive, because the binding class
    // is looked up by that layout id.
    return (FragmentGameArchiveBinding)bind(component, view, R.layout.fragment_game_archive);
  }

  @NonNull
  public static FragmentGameArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater, root supplies layout params, and the view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGameArchiveBinding)inflateInternal(inflater, R.layout.fragment_game_archive, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGameArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view is attached nowhere and gets no parent
    // layout params.
    return (FragmentGameArchiveBinding)inflateInternal(inflater, R.layout.fragment_game_archive, null, false, component);
  }

  /**
   * Left abstract so that the concrete subclass decides how the listener is stored and when a
   * rebind is requested.
   */
  public abstract void setListener(@Nullable GameArchiveFragment.OnClickViewEventListener listener);

  @Nullable
  public GameArchiveFragment.OnClickViewEventListener getListener() {
    return listener;
  }
}
