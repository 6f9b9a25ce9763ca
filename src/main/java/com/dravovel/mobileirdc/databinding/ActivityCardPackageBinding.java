/*
 * Declares typed references to the five views of the card package layout and a bindable click
 * handler, with static factories that inflate or bind that layout. The overloads without a
 * component fetch DataBindingUtil's default component and pass it on to the component overloads.
 * Those call inflateInternal or bind with R.layout.activity_card_package and cast the result. The
 * handler is assigned only through the abstract setClickHandler, so an implementation can mark the
 * binding dirty as well as storing it.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.card_package.CardPackageActivity;

public abstract class ActivityCardPackageBinding extends ViewDataBinding {

    /**
     * getClickHandler returns this field as stored; it is null until a handler is set.
     */
    @Bindable
    protected CardPackageActivity.ClickHandler mClickHandler;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the views come from the subclass's mapped
     * array and are stored unchanged.
     */
    protected ActivityCardPackageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        , ImageView toolbarBack
        , TextView toolbarTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Abstract so an implementation can record the change and request a rebind along with storing
     * the handler.
     */
    public abstract void setClickHandler(@Nullable com.dravovel.mobileirdc.ui.activity.card_package.CardPackageActivity.ClickHandler ClickHandler);

    @Nullable
    public com.dravovel.mobileirdc.ui.activity.card_package.CardPackageActivity.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static ActivityCardPackageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component; the overload this reaches inflates with no parent and
        // attachToRoot false, so the returned root is not attached to any parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCardPackageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCardPackageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the layout maps to this binding type.
        return ((ActivityCardPackageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_package, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static ActivityCardPackageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((ActivityCardPackageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_package, null, false, component));
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityCardPackageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCardPackageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityCardPackageBinding)bind(component, view, R.layout.activity_card_package);
    }
}
