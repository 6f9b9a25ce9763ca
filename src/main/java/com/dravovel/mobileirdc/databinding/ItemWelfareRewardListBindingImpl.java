/*
 * Binds one welfare reward item layout to a WelfareRewordBean. setRewardBean stores the bean and
 * marks it dirty. executeBindings later copies the bean's title and description into two text
 * views and passes its icon value to GuideIconBinder.setIcon. A long of dirty bits, guarded by
 * synchronizing on the instance, records what must be redrawn. invalidateAll and the setter both
 * set bits and request a rebind, and executeBindings takes and clears those bits before it reads
 * the bean.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemWelfareRewardListBindingImpl extends ItemWelfareRewardListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This view has an id but no binding expression, so mapBindings stores welfare_reward_bg
        // in slot 4 of the five-slot array that the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.welfare_reward_bg, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout welfareRewardRoot;

    public ItemWelfareRewardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWelfareRewardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because the item observes no LiveData or observable fields,
        // which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags on the bound views are cleared once mapBindings has used them to find those views.
        this.acquisitionTip.setTag(null);
        this.rewardDes.setTag(null);
        this.rewardIcon.setTag(null);
        this.welfareRewardRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.welfareRewardRoot.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views are filled even before a bean is set; with no bean
        // they get null texts and icon 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and replaces the all-ones starting value; the 0x3
                // mask in executeBindings includes it, so every view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit from either invalidateAll or setRewardBean means executeBindings has not
            // yet applied that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the binding variable id of the reward bean
        if (60 == variableId) {
            // A value of any other type fails this cast with a ClassCastException.
            setRewardBean((com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardBean(@Nullable com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean RewardBean) {
        this.mRewardBean = RewardBean;
        synchronized(this) {
            // OR-ing keeps a pending invalidate-all bit, so calling the setter between
            // invalidateAll and the rebind does not narrow the work.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 60 are told before the rebind is requested.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local fields are registered, so no change notification ever triggers a rebind from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during
            // binding sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rewardDesJavaLangStringRewardRewardTitle = null;
        java.lang.String rewardAcquisitionTipJavaLangStringRewardRewardDes = null;
        int rewardIconRewardRewardIcon = 0;
        com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean RewardBean = this.mRewardBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both texts null and the icon 0, and these are still applied
                // to the views below.
                if (RewardBean != null) {
                    // read Reward.rewardTitle
                    rewardDesJavaLangStringRewardRewardTitle = RewardBean.getRewardTitle();
                    // read Reward.rewardDes
                    rewardAcquisitionTipJavaLangStringRewardRewardDes = RewardBean.getRewardDes();
                    // read Reward.rewardIcon
                    rewardIconRewardRewardIcon = RewardBean.getRewardIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The bean's title goes to acquisitionTip and its description goes to rewardDes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acquisitionTip, rewardDesJavaLangStringRewardRewardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardDes, rewardAcquisitionTipJavaLangStringRewardRewardDes);
            com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideIconBinder.setIcon(this.rewardIcon, rewardIconRewardRewardIcon);
        }
    }
    // dirt flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardBean
        flag 1 (0x2L): null
    flag mapping end*/
}
