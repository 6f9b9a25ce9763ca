/*
 * Binds the task center screen, reading everything from the view model and the click proxy that
 * callers set. Setting the viewModel or taskCenterClick variable, or a change in the observed
 * task-center LiveData, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock. It re-reads the view model's LiveData, writes three
 * numbers as text, and attaches the two toolbar click listeners on a full invalidation. The
 * LiveData is watched as local field 0, so its updates arrive through onFieldChange. Both click
 * positions end in onItemClick, which calls back() on the current ProxyClick if one is set.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.event.AppViewModel;
import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.dravovel.mobileirdc.ui.activity.TaskCenterActivity;

public class ActivityTaskCenterBindingImpl extends ActivityTaskCenterBinding implements PositionClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the array that
     * mapBindings fills. Slots 0 to 5 are absent here; they are the root and the five views whose
     * tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.task_center_appbar_toolbar, 6);
        sViewsWithIds.put(R.id.task_center_head_bg_iv, 7);
        sViewsWithIds.put(com.jalvirel.game.R.id.toolbar, 8);
        sViewsWithIds.put(com.jalvirel.game.R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.nsv_task_center, 10);
        sViewsWithIds.put(R.id.task_center_buka_des_tv, 11);
        sViewsWithIds.put(R.id.task_center_srl, 12);
        sViewsWithIds.put(R.id.task_center_rv, 13);
        sViewsWithIds.put(R.id.toolbar2, 14);
        sViewsWithIds.put(R.id.toolbar_title2, 15);
    }

    /**
     * Pending-change bits, as listed in the flag mapping at the end. The field starts with every
     * bit set, but the constructor's call to invalidateAll replaces that with 0x8 alone.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Carries position 2 for onItemClick. Like firstClickListener, it is created once in the
     * constructor and attached only when bit 0x8 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;

    public ActivityTaskCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 16 slots, indices 0 through 15, which covers the highest index (15)
        // used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityTaskCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // The 1 is the count of observed local fields: the task-center LiveData at field id 0.
        super(bindingComponent, root, 1
                , (androidx.core.widget.NestedScrollView) bindings[10]
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[15]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already located these views through their tags, so the tags are cleared
        // before the views are used.
        this.rootLayout.setTag(null);
        this.taskCenterBukaMoneyTv.setTag(null);
        this.taskCenterEnjoyMoneyTv.setTag(null);
        this.taskCenterTaskNumTv.setTag(null);
        this.toolbarBackIv.setTag(null);
        this.toolbarBackTwoIv.setTag(null);
        // Links this binding to the root view so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        secondClickListener = new PositionClickListener(this, 2);
        // The numbers 1 and 2 are the case labels that onItemClick switches on.
        firstClickListener = new PositionClickListener(this, 1);
        // invalidate target getters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x8 is part of the 0xb mask as well as tested alone, so
            // one full pass recomputes the texts and attaches the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means work is waiting, including the 0x4 bit, which
            // executeBindings otherwise ignores.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 53: viewModel, 5: taskCenterClick
        if (53 == variableId) {
            setViewModel((AppViewModel) variable);
        } else if (5 == variableId) {
            setTaskCenterClick((TaskCenterActivity.ProxyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 lies inside the 0xb mask, so a new view model causes the LiveData to be
            // re-read, re-registered and rendered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setTaskCenterClick(@Nullable TaskCenterActivity.ProxyClick TaskCenterClick) {
        this.mTaskCenterClick = TaskCenterClick;
        synchronized (this) {
            // Bit 0x4 is outside every mask that executeBindings tests, so this rebind writes
            // nothing. onItemClick reads mTaskCenterClick at click time, so the new value still
            // takes effect.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the id that executeBindings passes to
                // updateLiveDataRegistration.
                return onTaskCenterDataChanged((androidx.lifecycle.MutableLiveData<com.dravovel.mobileirdc.data.model.bean.TaskCenterData>) object, fieldId);
        }
        return false;
    }

    private boolean onTaskCenterDataChanged(androidx.lifecycle.MutableLiveData<com.dravovel.mobileirdc.data.model.bean.TaskCenterData> TaskCenterData, int fieldId) {
        // field id 0 means the whole observed value changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the binding is now dirty and needs a
            // rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits together means any change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTaskCenterDataBukaCoinJavaLangStringTaskCenterDataGetEnjoyCoinJavaLangString = null;
        androidx.lifecycle.LiveData<com.dravovel.mobileirdc.data.model.bean.TaskCenterData> viewModelTaskCenterData = null;
        com.dravovel.mobileirdc.data.model.bean.TaskCenterData viewModelTaskCenterDataGetValue = null;
        int viewModelTaskCenterDataBukaCoin = 0;
        int viewModelTaskCenterDataWaitCount1 = 0;
        java.lang.String viewModelTaskCenterDataGetEnjoyCoinJavaLangString = null;
        int viewModelTaskCenterDataWaitCount = 0;
        int viewModelTaskCenterDataEnjoyCoin = 0;
        java.lang.String viewModelTaskCenterDataGetWaitCountJavaLangString = null;
        com.dravovel.mobileirdc.event.AppViewModel viewModel = mViewModel;

        // 0xb is 0x1 | 0x2 | 0x8: a LiveData change, a new view model, or a full invalidation.
        if ((dirtyFlags & 0xbL) != 0) {


            if (viewModel != null) {
                // read com.dravovel.mobileirdc.data.model.bean.TaskCenterData
                viewModelTaskCenterData = viewModel.getTaskCenterData();
            }
            // This runs even when the LiveData is null, so the registration at field 0 follows the
            // current view model's LiveData, or none.
            updateLiveDataRegistration(0, viewModelTaskCenterData);


            if (viewModelTaskCenterData != null) {
                // read com.dravovel.mobileirdc.data.model.bean.TaskCenterData.getValue()
                viewModelTaskCenterDataGetValue = viewModelTaskCenterData.getValue();
            }


            // With no view model or no value, the three ints stay 0. For example, a null value
            // makes all three TextViews show "0".
            if (viewModelTaskCenterDataGetValue != null) {
                // read com.dravovel.mobileirdc.data.model.bean.TaskCenterData.getValue().bukaCoin
                viewModelTaskCenterDataBukaCoin = viewModelTaskCenterDataGetValue.getBukaCoin();
                // read com.dravovel.mobileirdc.data.model.bean.TaskCenterData.getValue().waitCount
                viewModelTaskCenterDataWaitCount = viewModelTaskCenterDataGetValue.getWaitCount();
                // read com.dravovel.mobileirdc.data.model.bean.TaskCenterData.getValue().enjoyCoin
                viewModelTaskCenterDataEnjoyCoin = viewModelTaskCenterDataGetValue.getEnjoyCoin();
            }


            // read String.valueOf(com.dravovel.mobileirdc.data.model.bean.TaskCenterData.getValue().bukaCoin)
            viewModelTaskCenterDataBukaCoinJavaLangStringTaskCenterDataGetEnjoyCoinJavaLangString = java.lang.String.valueOf(viewModelTaskCenterDataBukaCoin);
            viewModelTaskCenterDataWaitCount1 = viewModelTaskCenterDataWaitCount;
            // read String.valueOf(com.dravovel.mobileirdc.data.model.bean.TaskCenterData.getValue().waitCount)
            viewModelTaskCenterDataGetWaitCountJavaLangString = java.lang.String.valueOf(viewModelTaskCenterDataWaitCount1);
            // read String.valueOf(com.dravovel.mobileirdc.data.model.bean.TaskCenterData.getValue().enjoyCoin)
            viewModelTaskCenterDataGetEnjoyCoinJavaLangString = java.lang.String.valueOf(viewModelTaskCenterDataEnjoyCoin);
        }

        // Uses the same mask as the block above, so the texts are written exactly when they were
        // just computed.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskCenterBukaMoneyTv, viewModelTaskCenterDataBukaCoinJavaLangStringTaskCenterDataGetEnjoyCoinJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskCenterEnjoyMoneyTv, viewModelTaskCenterDataGetEnjoyCoinJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskCenterTaskNumTv, viewModelTaskCenterDataGetWaitCountJavaLangString);
        }
        // Only a full invalidation attaches the listeners. The constructor triggers one, so they
        // are in place after the first bind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.toolbarBackIv.setOnClickListener(firstClickListener);
            this.toolbarBackTwoIv.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Positions come from the two PositionClickListener instances. Any other position falls
        // through and does nothing.
        switch (position) {
            case 1: {
                // localize variables for thread safety
                // taskCenterClick
                com.dravovel.mobileirdc.ui.activity.TaskCenterActivity.ProxyClick taskCenterClick = mTaskCenterClick;
                // taskCenterClick != null
                boolean taskCenterClickJavaLangObjectNull = false;


                // While no ProxyClick has been set, a click does nothing.
                taskCenterClickJavaLangObjectNull = (taskCenterClick) != (null);
                if (taskCenterClickJavaLangObjectNull) {


                    // Position 1 comes from firstClickListener on toolbarBackIv.
                    taskCenterClick.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // taskCenterClick
                com.dravovel.mobileirdc.ui.activity.TaskCenterActivity.ProxyClick taskCenterClick = mTaskCenterClick;
                // taskCenterClick != null
                boolean taskCenterClickJavaLangObjectNull = false;


                taskCenterClickJavaLangObjectNull = (taskCenterClick) != (null);
                if (taskCenterClickJavaLangObjectNull) {


                    // Position 2, from toolbarBackTwoIv, calls back() just like position 1, so
                    // both toolbar images behave the same.
                    taskCenterClick.back();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): TaskCenterData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): taskCenterClick
        flag 3 (0x8L): null
    flag mapping end*/
}
