/*
 * Gives typed access to the views of the activity_account_change_phone layout, including the code
 * entry view and retry button, plus the bindable click handler. Its static factories either
 * inflate that layout or wrap an existing root view. Overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result. A subclass supplies
 * the views through the protected constructor and implements setClick, and getClick returns the
 * shared mClick field.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.AccountChangePhoneActivity;
import com.dravovel.mobileirdc.ui.view.InputCodeLayout;

public abstract class ActivityAccountChangePhoneBinding extends ViewDataBinding {
    @NonNull
    public final InputCodeLayout accountInputCodeLayout;
    @NonNull
    public final Button btnRetryGetCodeAccount;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvChangePhoneCodeMessage;
    @NonNull
    public final TextView tvChangePhoneText;
    /**
     * Current click handler; it is null until setClick is called, and while it is null clicks are
     * dropped.
     */
    @Bindable
    protected AccountChangePhoneActivity.ProxyClick mClick;

    /**
     * Takes views the subclass has already found and stores them in final fields, so they cannot
     * be swapped later.
     */
    protected ActivityAccountChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, InputCodeLayout accountInputCodeLayout, Button btnRetryGetCodeAccount, Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle, TextView tvChangePhoneCodeMessage, TextView tvChangePhoneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountInputCodeLayout = accountInputCodeLayout;
        this.btnRetryGetCodeAccount = btnRetryGetCodeAccount;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
        this.tvChangePhoneCodeMessage = tvChangePhoneCodeMessage;
        this.tvChangePhoneText = tvChangePhoneText;
    }

    /**
     * The subclass stores the handler and flags it as changed.
     */
    public abstract void setClick(@Nullable AccountChangePhoneActivity.ProxyClick click);

    @Nullable
    public AccountChangePhoneActivity.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityAccountChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityAccountChangePhoneBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityAccountChangePhoneBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityAccountChangePhoneBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_change_phone, root, attachToRoot, component)));
    }

    @Deprecated
    @NonNull
    public static ActivityAccountChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false leaves the new root view detached for the caller
        // to place.
        return ((ActivityAccountChangePhoneBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_change_phone, null, false, component)));
    }

    /**
     * Wraps an existing view; it must be the root of activity_account_change_phone or the cast
     * fails.
     */
    public static ActivityAccountChangePhoneBinding bind(@NonNull View view) {
        return ActivityAccountChangePhoneBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ActivityAccountChangePhoneBinding) (ViewDataBinding.bind(component, view, R.layout.activity_account_change_phone)));
    }
}
