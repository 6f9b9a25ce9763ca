/*
 * Shows a ResolutionBean's title in a layout whose root is itself the TextView settingTitle. The
 * setter, or setVariable with id 36, stores the bean, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock and writes
 * the title, which is null when no bean is set.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemResolutionSettingListBindingImpl extends ItemResolutionSettingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemResolutionSettingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot: index 0 is both the root view and settingTitle, so no separate root field
        // is kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemResolutionSettingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag mapBindings read to find the view, so the view's tag is free afterwards.
        this.settingTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because the full refresh covers whatever a pending
                // 0x1 would have done.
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
        // Only id 36 is accepted, the same id the setter passes to notifyPropertyChanged. Other
        // ids return false.
        if (36 == variableId) {
            setResolutionBean((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ResolutionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResolutionBean(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ResolutionBean ResolutionBean) {
        this.mResolutionBean = ResolutionBean;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit, so setting a bean before the first pass gives flags
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock means a bean set during the update raises a
        // new bit rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resolutionBeanTitle = null;
        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ResolutionBean resolutionBean = mResolutionBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no bean the title stays null, and that null is still written to
                // settingTitle.
                if (resolutionBean != null) {
                    // read resolutionBean.title
                    resolutionBeanTitle = resolutionBean.getTitle();
                }
        }
        // Mask 0x3 matches either the bean bit or the full-refresh bit; for example, 0x1 & 0x3 =
        // 1.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingTitle, resolutionBeanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resolutionBean
        flag 1 (0x2L): null
    flag mapping end*/
}
