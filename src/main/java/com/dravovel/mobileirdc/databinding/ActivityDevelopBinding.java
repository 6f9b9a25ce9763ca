/*
 * Abstract binding for the developer page. It holds thirteen views from R.layout.activity_develop
 * as final, non-null fields, including a toolbar, four check boxes, a text field, buttons and a
 * switch. A subclass supplies them through the protected constructor, in the order its parameters
 * are listed. inflate builds the tree with the default binding component, and bind wraps an
 * already inflated view. No variable is declared, so callers read and wire these views directly.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

/** Binding of activity_develop: the views the developer page reads, by id; it binds no variable. */
public abstract class ActivityDevelopBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ImageView toolbarBack;
  @NonNull
  public final LinearLayout layoutMachine;
  @NonNull
  public final CheckBox checkBoxBukayun;
  @NonNull
  public final CheckBox checkBoxTencent;
  @NonNull
  public final CheckBox checkBoxEasyPlay;
  @NonNull
  public final CheckBox checkBoxKaopuyun;
  @NonNull
  public final EditText editText;
  @NonNull
  public final Button button;
  @NonNull
  public final TextView channelId;
  @NonNull
  public final SwitchCompat switchCompat;
  @NonNull
  public final TextView currentWebUrlView;
  @NonNull
  public final Button buttonCopyToken;

  /**
   * The parameter order is what the subclass's casts follow, so reordering the parameters here
   * means changing the slot casts there as well.
   */
  protected ActivityDevelopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      ImageView toolbarBack,
      LinearLayout layoutMachine,
      CheckBox checkBoxBukayun,
      CheckBox checkBoxTencent,
      CheckBox checkBoxEasyPlay,
      CheckBox checkBoxKaopuyun,
      EditText editText,
      Button button,
      TextView channelId,
      SwitchCompat switchCompat,
      TextView currentWebUrlView,
      Button buttonCopyToken) {
    // _localFieldCount tells the base class how many observed fields to track; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.layoutMachine = layoutMachine;
    this.checkBoxBukayun = checkBoxBukayun;
    this.checkBoxTencent = checkBoxTencent;
    this.checkBoxEasyPlay = checkBoxEasyPlay;
    this.checkBoxKaopuyun = checkBoxKaopuyun;
    this.editText = editText;
    this.button = button;
    this.channelId = channelId;
    this.switchCompat = switchCompat;
    this.currentWebUrlView = currentWebUrlView;
    this.buttonCopyToken = buttonCopyToken;
  }

  @NonNull
  public static ActivityDevelopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityDevelopBinding>inflateInternal(inflater, R.layout.activity_develop, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDevelopBinding bind(@NonNull View view) {
    // The base bind call is given this layout's id and its result is cast to this type.
    return (ActivityDevelopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_develop);
  }
}
