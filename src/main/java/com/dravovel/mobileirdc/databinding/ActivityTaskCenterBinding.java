/*
 * Declares view references and two bindable variables, an AppViewModel and a
 * TaskCenterActivity.ProxyClick, for R.layout.activity_task_center, plus static factories that
 * inflate or bind that layout. A concrete subclass passes the views to the constructor and
 * implements setViewModel and setTaskCenterClick. The getters only return the stored values, which
 * are null until set. The factories use DataBindingUtil's default component when none is given and
 * delegate to ViewDataBinding, whose result is cast to this type.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.event.AppViewModel;
import com.dravovel.mobileirdc.ui.activity.TaskCenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTaskCenterBinding extends ViewDataBinding {

    @NonNull
    public final androidx.core.widget.NestedScrollView nsvTaskCenter;

    @NonNull
    public final AppBarLayout taskCenterAppbarToolbar;

    @NonNull
    public final TextView taskCenterBukaDesTv;

    @NonNull
    public final TextView taskCenterBukaMoneyTv;

    @NonNull
    public final TextView taskCenterEnjoyMoneyTv;

    @NonNull
    public final ImageView taskCenterHeadBgIv;

    @NonNull
    public final RecyclerView taskCenterRv;

    @NonNull
    public final SmartRefreshLayout taskCenterSrl;

    @NonNull
    public final TextView taskCenterTaskNumTv;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout toolbarContainer;

    @NonNull
    public final ImageView toolbarBackIv;

    @NonNull
    public final ImageView toolbarBackTwoIv;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView toolbarTitleTwo;

    @Bindable
    protected AppViewModel mViewModel;

    /**
     * The click handler variable, changed only through the abstract setTaskCenterClick and null
     * before that.
     */
    @Bindable
    protected TaskCenterActivity.ProxyClick mTaskCenterClick;

    /**
     * Arguments are positional, and several are stored under new names: toolbar2 becomes
     * toolbarContainer, toolbarBack becomes toolbarBackIv, toolbarBack2 becomes toolbarBackTwoIv
     * and toolbarTitle2 becomes toolbarTitleTwo. A subclass must therefore pass views in exactly
     * this order.
     */
    protected ActivityTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        androidx.core.widget.NestedScrollView nsvTaskCenter,
                                        AppBarLayout taskCenterAppbarToolbar, TextView taskCenterBukaDesTv,
                                        TextView taskCenterBukaMoneyTv, TextView taskCenterEnjoyMoneyTv,
                                        ImageView taskCenterHeadBgIv, RecyclerView taskCenterRv,
                                        SmartRefreshLayout taskCenterSrl, TextView taskCenterTaskNumTv,
                                        Toolbar toolbar, RelativeLayout toolbar2, ImageView toolbarBack,
                                        ImageView toolbarBack2, TextView toolbarTitle, TextView toolbarTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nsvTaskCenter = nsvTaskCenter;
        this.taskCenterAppbarToolbar = taskCenterAppbarToolbar;
        this.taskCenterBukaDesTv = taskCenterBukaDesTv;
        this.taskCenterBukaMoneyTv = taskCenterBukaMoneyTv;
        this.taskCenterEnjoyMoneyTv = taskCenterEnjoyMoneyTv;
        this.taskCenterHeadBgIv = taskCenterHeadBgIv;
        this.taskCenterRv = taskCenterRv;
        this.taskCenterSrl = taskCenterSrl;
        this.taskCenterTaskNumTv = taskCenterTaskNumTv;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbar2;
        this.toolbarBackIv = toolbarBack;
        this.toolbarBackTwoIv = toolbarBack2;
        this.toolbarTitle = toolbarTitle;
        this.toolbarTitleTwo = toolbarTitle2;
    }

    public abstract void setTaskCenterClick(@Nullable TaskCenterActivity.ProxyClick taskCenterClick);

    @Nullable
    public TaskCenterActivity.ProxyClick getTaskCenterClick() {
        // Returns the handler last set, or null if setTaskCenterClick has not been called.
        return mTaskCenterClick;
    }

    public abstract void setViewModel(@Nullable AppViewModel viewModel);

    @Nullable
    public AppViewModel getViewModel() {
        // Returns the view model last set, or null if setViewModel has not been called.
        return mViewModel;
    }

    @NonNull
    public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent view, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_task_center. The cast relies on that layout's
        // binding extending this class.
        return (ActivityTaskCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_task_center, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityTaskCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_task_center, null, false, component);
    }

    public static ActivityTaskCenterBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_task_center, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTaskCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so ViewDataBinding can choose the binding class for that layout.
        return (ActivityTaskCenterBinding) bind(component, view, R.layout.activity_task_center);
    }
}
