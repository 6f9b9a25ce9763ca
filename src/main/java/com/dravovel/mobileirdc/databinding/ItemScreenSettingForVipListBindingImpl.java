/*
 * Renders a ScreenSettingForVipBean into a FrameLayout item. The title goes to settingTitle, and
 * the icon resource id is applied to the other TextView, mboundView1, through
 * MealBindingAdapters.setTextViewDrawableResource. The setter, or setVariable with id 38, stores
 * the bean and sets dirty bit 0x1. invalidateAll, run by the constructor, sets bit 0x2, and each
 * requests a rebind. executeBindings takes and clears the flags under the lock before touching
 * either view.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemScreenSettingForVipListBindingImpl extends ItemScreenSettingForVipListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemScreenSettingForVipListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root FrameLayout, 1 is settingTitle and 2 is the TextView held as
        // mboundView1. The field names do not follow the slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemScreenSettingForVipListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is read from slot 2, while settingTitle gets slot 1 through the super call
        // above.
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        // Clearing the tags mapBindings used leaves each view's tag free once the fields are set.
        this.settingTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because a full refresh rewrites both views regardless
                // of a pending 0x1.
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
        // Only id 38 is accepted, matching the id the setter passes to notifyPropertyChanged. Any
        // other id returns false.
        if (38 == variableId) {
            setScreenSettingForVipBean((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenSettingForVipBean(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipBean ScreenSettingForVipBean) {
        this.mScreenSettingForVipBean = ScreenSettingForVipBean;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a bean set before the first pass gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under one lock, so changes made during the update schedule a further
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int screenSettingForVipBeanIconResId = 0;
        java.lang.String screenSettingForVipBeanTitle = null;
        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipBean screenSettingForVipBean = mScreenSettingForVipBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no bean the icon id stays 0 and the title null, and both are still applied
                // below.
                if (screenSettingForVipBean != null) {
                    // read screenSettingForVipBean.iconResId
                    screenSettingForVipBeanIconResId = screenSettingForVipBean.getIconResId();
                    // read screenSettingForVipBean.title
                    screenSettingForVipBeanTitle = screenSettingForVipBean.getTitle();
                }
        }
        // Either bit refreshes both views. A later setter call leaves 0x1, and 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit.MealBindingAdapters.setTextViewDrawableResource(this.mboundView1, screenSettingForVipBeanIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingTitle, screenSettingForVipBeanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): screenSettingForVipBean
        flag 1 (0x2L): null
    flag mapping end*/
}
