/*
 * Holds typed references to the views of the activity_account_change_newphone layout and the
 * bindable click handler, and offers static ways to inflate or bind that layout. Each overload
 * that takes no component fills in DataBindingUtil's default component and hands off to a
 * deprecated overload. That overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id and casts the result. A subclass passes the located views through the
 * protected constructor and implements setClick, while getClick reads the shared mClick field.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.AccountChangeNewPhoneActivity;

public abstract class ActivityAccountChangeNewphoneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAccountGetVerificationCode;
    @NonNull
    public final EditText editNewPhone;
    @NonNull
    public final ImageView ivAccountClearEditText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvChangeNewPhone;
    @NonNull
    public final TextView tvChangeNewPhoneText;
    /**
     * Handler for the screen's clicks; it stays null until setClick runs, and while it is null the
     * subclass ignores clicks.
     */
    @Bindable
    protected AccountChangeNewPhoneActivity.ProxyClick mClick;

    /**
     * Receives views the subclass has already found; the fields are final, so each reference is
     * fixed for the life of the binding, and _localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivityAccountChangeNewphoneBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAccountGetVerificationCode, EditText editNewPhone, ImageView ivAccountClearEditText, Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle, TextView tvChangeNewPhone, TextView tvChangeNewPhoneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccountGetVerificationCode = btnAccountGetVerificationCode;
        this.editNewPhone = editNewPhone;
        this.ivAccountClearEditText = ivAccountClearEditText;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
        this.tvChangeNewPhone = tvChangeNewPhone;
        this.tvChangeNewPhoneText = tvChangeNewPhoneText;
    }

    /**
     * The subclass stores the handler here and marks it as changed.
     */
    public abstract void setClick(@Nullable AccountChangeNewPhoneActivity.ProxyClick click);

    @Nullable
    public AccountChangeNewPhoneActivity.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityAccountChangeNewphoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityAccountChangeNewphoneBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountChangeNewphoneBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityAccountChangeNewphoneBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountChangeNewphoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityAccountChangeNewphoneBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_change_newphone, root, attachToRoot, component)));
    }

    @Deprecated
    @NonNull
    public static ActivityAccountChangeNewphoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attach, so the returned root view has no parent until
        // the caller adds it.
        return ((ActivityAccountChangeNewphoneBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_change_newphone, null, false, component)));
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one; the cast only holds if
     * the view is the root of activity_account_change_newphone.
     */
    public static ActivityAccountChangeNewphoneBinding bind(@NonNull View view) {
        return ActivityAccountChangeNewphoneBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountChangeNewphoneBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ActivityAccountChangeNewphoneBinding) (ViewDataBinding.bind(component, view, R.layout.activity_account_change_newphone)));
    }
}
