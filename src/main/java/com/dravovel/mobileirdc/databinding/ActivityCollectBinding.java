/*
 * Declares typed references to the views of the collect layout, including a ViewStubProxy for a
 * stub, and two bindable variables, a view model and a click handler. Static inflate and bind
 * factories create the binding. The overloads without a component fetch DataBindingUtil's default
 * component and pass it to the overloads that call inflateInternal or bind with
 * R.layout.activity_collect and cast the result. Both variables are assigned only through abstract
 * setters, so an implementation can mark the binding dirty, and the getters return the fields as
 * stored.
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
import com.dravovel.mobileirdc.ui.activity.CollectNewActivity;
import com.dravovel.mobileirdc.ui.activity.CollectViewNewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityCollectBinding extends ViewDataBinding {

    /**
     * Null until setViewModel is called.
     */
    @Bindable
    protected CollectViewNewModel mViewModel;
    @Bindable
    protected CollectNewActivity.ClickHandler mClickHandler;
    @NonNull
    public final MaterialHeader materialHeader;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final SwipeRecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Wraps a ViewStub, whose content exists only after the stub is inflated, so that content must
     * be reached through this proxy.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy noDataStub;

    /**
     * Parameter names differ from the fields they fill: header goes to materialHeader,
     * swpRecyclerViewMessage goes to recyclerView and vsNodata goes to noDataStub.
     */
    protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialHeader header
        , SmartRefreshLayout refreshLayout
        , SwipeRecyclerView swpRecyclerViewMessage
        , androidx.appcompat.widget.Toolbar toolbar
        , ImageView toolbarBack
        , TextView toolbarTitle
        , androidx.databinding.ViewStubProxy vsNodata
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.materialHeader = header;
        this.refreshLayout = refreshLayout;
        this.recyclerView = swpRecyclerViewMessage;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
        this.noDataStub = vsNodata;
    }

    /**
     * Abstract so an implementation can record the change and request a rebind, not just store the
     * model.
     */
    public abstract void setViewModel(@Nullable CollectViewNewModel viewModel);

    @Nullable
    public CollectViewNewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickHandler(@Nullable CollectNewActivity.ClickHandler ClickHandler);

    @Nullable
    public CollectNewActivity.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component; the overload this reaches inflates with no parent and
        // attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCollectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityCollectBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_collect, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static ActivityCollectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((ActivityCollectBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_collect, null, false, component));
    }

    public static ActivityCollectBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCollectBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the collect layout.
        return (ActivityCollectBinding)bind(component, view, R.layout.activity_collect);
    }
}
