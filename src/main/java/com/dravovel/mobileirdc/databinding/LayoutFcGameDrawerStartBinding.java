/*
 * Typed view holder for the drawer start layout. It exposes fifteen id'd views as final fields and
 * holds four bindable variables: a click handler, a view model, usage detail data and a nullable
 * drawer visibility flag. Each variable has a getter here and an abstract setter that subclasses
 * implement, and each getter returns whatever was last stored, which is null until a setter runs.
 * The static inflate and bind overloads all route to the library with
 * R.layout.layout_fc_game_drawer_start, and the short forms supply the default component.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.UseDetailData;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcFragment;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcViewModel;

public abstract class LayoutFcGameDrawerStartBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewCloudPay;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final View dive1;

  @NonNull
  public final ImageView ivVolumeState;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final ConstraintLayout layoutFcGameDrawer;

  @NonNull
  public final ConstraintLayout layoutUserNameTime;

  @NonNull
  public final TextView textVieCurrentOnlineTime;

  @NonNull
  public final TextView textVieCurrentOnlineTimeTitle;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Nullable like the other three variables; the getter returns it unchanged.
   */
  @Bindable
  protected MobileirdcFragment.ClickHandler mClickHandler;

  @Bindable
  protected MobileirdcViewModel mViewModel;

  @Bindable
  protected UseDetailData mUseDetailData;

  /**
   * A boxed Boolean, so besides true and false it can be null, and callers must check for that
   * before unboxing.
   */
  @Bindable
  protected Boolean mDrawerVisible;

  /**
   * Every view arrives already resolved, in the order declared here, and is stored unchanged.
   * Swapping two arguments of the same type, such as the four LinearLayouts or the five TextViews,
   * would still compile but wire the wrong views.
   */
  protected LayoutFcGameDrawerStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewCloudPay, ImageView dialogClose, View dive1,
      ImageView ivVolumeState, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3,
      LinearLayout layout4, ConstraintLayout layoutFcGameDrawer,
      ConstraintLayout layoutUserNameTime, TextView textVieCurrentOnlineTime,
      TextView textVieCurrentOnlineTimeTitle, TextView textView1, TextView textView2,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewCloudPay = cardViewCloudPay;
    this.dialogClose = dialogClose;
    this.dive1 = dive1;
    this.ivVolumeState = ivVolumeState;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layoutFcGameDrawer = layoutFcGameDrawer;
    this.layoutUserNameTime = layoutUserNameTime;
    this.textVieCurrentOnlineTime = textVieCurrentOnlineTime;
    this.textVieCurrentOnlineTimeTitle = textVieCurrentOnlineTimeTitle;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  /**
   * Abstract, so the concrete binding decides how storing the handler marks dirty state and
   * schedules a rebind.
   */
  public abstract void setClickHandler(@Nullable MobileirdcFragment.ClickHandler clickHandler);

  @Nullable
  public MobileirdcFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Like the other setters, this is paired with a getter below that reads the field the
   * implementation stores into.
   */
  public abstract void setViewModel(@Nullable MobileirdcViewModel viewModel);

  @Nullable
  public MobileirdcViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUseDetailData(@Nullable UseDetailData useDetailData);

  @Nullable
  public UseDetailData getUseDetailData() {
    return mUseDetailData;
  }

  /**
   * Accepts null as well as true and false, matching the boxed field.
   */
  public abstract void setDrawerVisible(@Nullable Boolean drawerVisible);

  @Nullable
  public Boolean getDrawerVisible() {
    return mDrawerVisible;
  }

  @NonNull
  public static LayoutFcGameDrawerStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, under the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFcGameDrawerStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only informs
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFcGameDrawerStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed explicitly; the three-argument overload above calls this with the
    // default component.
    return ViewDataBinding.<LayoutFcGameDrawerStartBinding>inflateInternal(inflater, R.layout.layout_fc_game_drawer_start, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFcGameDrawerStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFcGameDrawerStartBinding>inflateInternal(inflater, R.layout.layout_fc_game_drawer_start, null, false, component);
  }

  public static LayoutFcGameDrawerStartBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFcGameDrawerStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds the view to this layout's resource, and the result is cast to this class
    // for typed access.
    return (LayoutFcGameDrawerStartBinding)bind(component, view, R.layout.layout_fc_game_drawer_start);
  }
}
