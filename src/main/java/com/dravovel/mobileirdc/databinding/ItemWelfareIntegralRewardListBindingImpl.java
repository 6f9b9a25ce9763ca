/*
 * Concrete binding for the integral reward row. It locates four views, keeps a two-bit dirty mask,
 * and on each binding pass copies the item's description, acquisition tip and image value into the
 * row. setRewardItem, or setVariable with id 60, sets bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2. executeBindings swaps the mask to zero under the lock, calls the three getters
 * once, and pushes the results to the two text views and to BindingAdapters.loadImageUrl.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class ItemWelfareIntegralRewardListBindingImpl extends ItemWelfareIntegralRewardListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map. All four slots the constructor reads come from the layout's tagged
        // views: the root LinearLayout at 0, then the icon, tip and description at 1 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWelfareIntegralRewardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3. The casts in the private constructor depend on this
        // count and on each slot's view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWelfareIntegralRewardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: 3 for the description, 2 for the tip,
        // 1 for the icon.
        super(bindingComponent, root, 0
            , (com.dravovel.mobileirdc.ui.view.StrokeTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardDes.setTag(null);
        this.acquisitionTip.setTag(null);
        this.rewardIcon.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the views are set even before any item is assigned; with no
        // item they receive nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because executeBindings tests 0x3, an earlier pending
                // 0x1 is still honoured.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 60 is accepted. Other ids return false, so a caller can detect a variable this
        // layout does not declare.
        if (60 == variableId) {
            setRewardItem((com.dravovel.mobileirdc.data.model.bean.IntegralShopItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardItem(@Nullable com.dravovel.mobileirdc.data.model.bean.IntegralShopItem RewardItem) {
        this.mRewardItem = RewardItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 60 that setVariable accepts. Listeners hear of the new item before the
        // rebind request.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this returns false for every id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and zeroed under the lock. A setter that runs mid-pass re-marks
            // the mask and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rewardItemRewardDes = null;
        java.lang.String rewardItemRewardImage = null;
        java.lang.String rewardItemAcquisitionTip = null;
        com.dravovel.mobileirdc.data.model.bean.IntegralShopItem rewardItem = mRewardItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves all three strings null. They are still passed on below, so the
            // views and the image helper receive null rather than keeping the previous item's
            // values.
            if (rewardItem != null) {
                // read rewardItem.getRewardDes()
                rewardItemRewardDes = rewardItem.getRewardDes();
                // read rewardItem.getRewardImage()
                rewardItemRewardImage = rewardItem.getRewardImage();
                // read rewardItem.getAcquisitionTip()
                rewardItemAcquisitionTip = rewardItem.getAcquisitionTip();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.rewardDes, rewardItemRewardDes);
            TextViewBindingAdapter.setText(this.acquisitionTip, rewardItemAcquisitionTip);
            // The icon is handed to the project's BindingAdapters helper together with the image
            // string, which may be null.
            com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BindingAdapters.loadImageUrl(rewardIcon, rewardItemRewardImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardItem
        flag 1 (0x2L): null
    flag mapping end*/
}
