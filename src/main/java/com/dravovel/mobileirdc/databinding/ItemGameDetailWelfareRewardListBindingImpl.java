/*
 * Copies a WelfareRewordBean into the reward row. setWelfareReward stores the bean, sets dirty bit
 * 0x1 and schedules a rebind; executeBindings then pushes the title, the description and the icon
 * resource into three views. The bean is never registered as an observable, so onFieldChange
 * returns false and edits to the bean reach the views only through another setWelfareReward or
 * invalidateAll. The mDirtyFlags mask is read and written inside synchronized blocks. Bit 0x2
 * marks a full refresh, and the binding block runs when either bit is set.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemGameDetailWelfareRewardListBindingImpl extends ItemGameDetailWelfareRewardListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so mapBindings finds all four slots from the layout's
        // binding markers.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGameDetailWelfareRewardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 for the LinearLayout root, 1 for the icon, 2 for the acquisition
        // tip and 3 for the description text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGameDetailWelfareRewardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, because nothing in this binding is registered with
        // updateRegistration.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        // The root LinearLayout has no public field, so it is kept here only so that its marker
        // tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardDes.setTag(null);
        this.welfareRewardAcquisitionTip.setTag(null);
        this.welfareRewardIcon.setTag(null);
        setRootTag(root);
        // Runs the first pass even with a null bean, so every view receives its empty defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which still passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the property id of welfareReward, the same id used in notifyPropertyChanged; any
        // other id is refused with false.
        if (60 == variableId) {
            setWelfareReward((com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWelfareReward(@Nullable com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean WelfareReward) {
        // There is no updateRegistration call, so events from the bean itself are not followed.
        this.mWelfareReward = WelfareReward;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is registered with this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs mid-pass queue another pass.
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean welfareReward = mWelfareReward;
        java.lang.String welfareRewardRewardTitle = null;
        int welfareRewardRewardIcon = 0;
        java.lang.String welfareRewardRewardDes = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, the title and description stay null and the icon id stays 0,
                // and these values are still passed to all three setters.
                if (welfareReward != null) {
                    // read welfareReward.rewardTitle
                    welfareRewardRewardTitle = welfareReward.getRewardTitle();
                    // read welfareReward.rewardIcon
                    welfareRewardRewardIcon = welfareReward.getRewardIcon();
                    // read welfareReward.rewardDes
                    welfareRewardRewardDes = welfareReward.getRewardDes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The view named rewardDes receives the title and the acquisition tip receives the
            // description. GuideIconBinder gets the raw resource id, which is 0 when the bean is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardDes, welfareRewardRewardTitle);
            com.dravovel.mobileirdc.ext.PunchInBindingAdaptersKt.setDescText(this.welfareRewardAcquisitionTip, welfareRewardRewardDes);
            com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideIconBinder.setIconRes(this.welfareRewardIcon, welfareRewardRewardIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): welfareReward
        flag 1 (0x2L): null
    flag mapping end*/
}
