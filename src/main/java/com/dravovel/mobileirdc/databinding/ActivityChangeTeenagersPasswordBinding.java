/*
 * Declares typed references to the seven views of the change-teenagers-password layout and a
 * bindable ProxyClick handler, with static inflate and bind factories. The overloads without a
 * component fetch DataBindingUtil's default component and pass it to the component overloads.
 * Those call inflateInternal or bind with R.layout.activity_change_teenagers_password and cast the
 * result. The handler is assigned only through the abstract setClickHandler, so an implementation
 * can schedule a rebind when it changes.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.view.InputCodeLayout;

public abstract class ActivityChangeTeenagersPasswordBinding extends ViewDataBinding {

    /**
     * getClickHandler returns this field as stored; it is null until a handler is set.
     */
    @Bindable
    protected com.dravovel.mobileirdc.ui.activity.teenagers.ChangeTeenagersPasswordActivity.ProxyClick mClickHandler;
    @NonNull
    public final TextView buttonForgetPassword;
    @NonNull
    public final InputCodeLayout inputCodeLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;

    /**
     * The views arrive in the order the subclass casts them from its mapped array, and each is
     * stored unchanged.
     */
    protected ActivityChangeTeenagersPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView buttonForgetPassword
        , InputCodeLayout inputCodeLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , ImageView toolbarBack
        , TextView toolbarTitle
        , TextView tvMessage
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonForgetPassword = buttonForgetPassword;
        this.inputCodeLayout = inputCodeLayout;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    public abstract void setClickHandler(@Nullable com.dravovel.mobileirdc.ui.activity.teenagers.ChangeTeenagersPasswordActivity.ProxyClick ClickHandler);

    @Nullable
    public com.dravovel.mobileirdc.ui.activity.teenagers.ChangeTeenagersPasswordActivity.ProxyClick getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static ActivityChangeTeenagersPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component; the overload this reaches inflates with no parent and
        // attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeTeenagersPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangeTeenagersPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityChangeTeenagersPasswordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_teenagers_password, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static ActivityChangeTeenagersPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((ActivityChangeTeenagersPasswordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_teenagers_password, null, false, component));
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating a new one.
     */
    public static ActivityChangeTeenagersPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeTeenagersPasswordBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ActivityChangeTeenagersPasswordBinding)bind(component, view, R.layout.activity_change_teenagers_password);
    }
}
