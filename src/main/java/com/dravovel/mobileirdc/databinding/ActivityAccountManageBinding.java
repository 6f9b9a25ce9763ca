/*
 * Exposes typed view references for the activity_account_manage layout and the bindable click
 * handler, with static helpers to inflate or bind that layout. Overloads that take no component
 * pass DataBindingUtil's default component on to the deprecated overloads, and these call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. A subclass fills
 * the final view fields through the protected constructor and implements setClick, and getClick
 * returns the shared mClick field.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.AccountManageActivity;

public abstract class ActivityAccountManageBinding extends ViewDataBinding {
    @NonNull
    public final CardView btnReplacePhone;
    @NonNull
    public final ImageView ivAccountManageTop;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvAccountBindCenter;
    @NonNull
    public final TextView tvAccountBindPhone;
    @NonNull
    public final TextView tvAccountTip;
    /**
     * Handler for the back and replace-phone taps; null until setClick runs, and clicks are
     * ignored while it is null.
     */
    @Bindable
    protected AccountManageActivity.ProxyClick mClick;

    /**
     * Stores views the subclass has already found; the final fields fix each reference for the
     * binding's lifetime.
     */
    protected ActivityAccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView btnReplacePhone, ImageView ivAccountManageTop, Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle, TextView tvAccountBindCenter, TextView tvAccountBindPhone, TextView tvAccountTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReplacePhone = btnReplacePhone;
        this.ivAccountManageTop = ivAccountManageTop;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
        this.tvAccountBindCenter = tvAccountBindCenter;
        this.tvAccountBindPhone = tvAccountBindPhone;
        this.tvAccountTip = tvAccountTip;
    }

    /**
     * The subclass records the handler and marks it dirty.
     */
    public abstract void setClick(@Nullable AccountManageActivity.ProxyClick click);

    @Nullable
    public AccountManageActivity.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityAccountManageBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityAccountManageBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityAccountManageBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_manage, root, attachToRoot, component)));
    }

    @Deprecated
    @NonNull
    public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach flag return a root view that the caller must add to a
        // hierarchy itself.
        return ((ActivityAccountManageBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_manage, null, false, component)));
    }

    /**
     * Binds a view that is already inflated; the view must be the activity_account_manage root for
     * the cast to succeed.
     */
    public static ActivityAccountManageBinding bind(@NonNull View view) {
        return ActivityAccountManageBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountManageBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ActivityAccountManageBinding) (ViewDataBinding.bind(component, view, R.layout.activity_account_manage)));
    }
}
