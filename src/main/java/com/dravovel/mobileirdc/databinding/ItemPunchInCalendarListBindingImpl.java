/*
 * Renders one punch-in calendar day by handing the current PunchInCalendarConfig to four adapter
 * functions, one per view. setPunchInConfig and invalidateAll each set a bit in a shared dirty
 * mask and request a rebind. executeBindings takes and clears the mask under the object lock and,
 * if either bit is set, calls all four adapters with the same config. The config is not observed,
 * so edits to an already bound object show only after it is set again or the binding is
 * invalidated.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

@SuppressWarnings("unchecked")
public class ItemPunchInCalendarListBindingImpl extends ItemPunchInCalendarListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the received-area frame is found by id, at slot 5. Slots 0 to 4 hold the tagged
        // root, reward frame, reward image, day text and status frame.
        sViewsWithIds.put(R.id.received_area, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;

    public ItemPunchInCalendarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPunchInCalendarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 reserves no observer slots, which is why changes inside the
        // config are never tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Clears the lookup tags on each bound view, then ties the root back to this binding and
        // schedules the first full bind.
        this.rewardImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes executeBindings run all four adapters even when no config has been
                // set, so each adapter receives null on that first pass.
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
        // 35 is the only property id accepted here. Other ids return false and leave the stored
        // config unchanged.
        if (35 == variableId) {
            setPunchInConfig((com.dravovel.mobileirdc.data.model.bean.PunchInCalendarConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPunchInConfig(@Nullable com.dravovel.mobileirdc.data.model.bean.PunchInCalendarConfig PunchInConfig) {
        // No observer registration happens here, so replacing the object is the only way this
        // setter refreshes the views.
        this.mPunchInConfig = PunchInConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to match, so every change event is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and zeroing it in one locked step lets a set that arrives mid-bind
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.data.model.bean.PunchInCalendarConfig punchInConfig = mPunchInConfig;

        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are rewritten together whenever anything is dirty. There is no
            // per-view flag, so any change costs four adapter calls.
            com.dravovel.mobileirdc.ext.PunchInBindingAdaptersKt.bindRewardLayout(this.mboundView1, punchInConfig);
            com.dravovel.mobileirdc.ext.PunchInBindingAdaptersKt.bindDayText(this.mboundView3, punchInConfig);
            com.dravovel.mobileirdc.ext.PunchInBindingAdaptersKt.bindStatusLayout(this.mboundView4, punchInConfig);
            com.dravovel.mobileirdc.ext.PunchInBindingAdaptersKt.bindRewardImage(this.rewardImage, punchInConfig);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): punchInConfig
        flag 1 (0x2L): null
    flag mapping end*/
}
