/*
 * Declares the view holder for the activity_game_account layout: five public view fields set once
 * by the protected constructor, with no bindable variables. The static inflate and bind factories
 * each end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and a
 * subclass supplies the resolved views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;

public abstract class ActivityGameAccountBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView toolbarAddAccount;
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Arguments must follow the subclass call order; toolbarAddAccount and toolbarBack are both
     * ImageView, so swapping them compiles but wires the wrong view.
     */
    protected ActivityGameAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, Toolbar toolbar, ImageView toolbarAddAccount, ImageView toolbarBack,
        TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarAddAccount = toolbarAddAccount;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Delegates to the four-argument form with the default binding component.
     */
    @NonNull
    public static ActivityGameAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the inflation; with attachToRoot false, root only provides layout parameters.
     */
    @NonNull
    @Deprecated
    public static ActivityGameAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGameAccountBinding>inflateInternal(inflater, R.layout.activity_game_account, root, attachToRoot, component);
    }

    /**
     * No parent is given, so this call never attaches the result anywhere.
     */
    @NonNull
    @Deprecated
    public static ActivityGameAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityGameAccountBinding>inflateInternal(inflater, R.layout.activity_game_account, null, false, component);
    }

    public static ActivityGameAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view from activity_game_account instead of inflating one; the layout id
     * picks which binding is built.
     */
    @Deprecated
    public static ActivityGameAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGameAccountBinding) bind(component, view, R.layout.activity_game_account);
    }
}
