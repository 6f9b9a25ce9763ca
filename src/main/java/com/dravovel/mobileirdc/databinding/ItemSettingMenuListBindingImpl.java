/*
 * Fills the setting menu row: the root ConstraintLayout is in slot 0, an ImageView in slot 1 and a
 * TextView in slot 2. setVariable id 67 or setSettingMenuBean stores the bean, raises dirty bit
 * 0x1 and requests a rebind. executeBindings snapshots and clears the bits under the object lock,
 * then, when bit 0x1 or the full-refresh bit 0x2 is set, puts the bean's icon resource into the
 * image view and its title into the text view.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

/**
 * Row binding for a setting menu entry: its icon and title.
 */
public class ItemSettingMenuListBindingImpl extends ItemSettingMenuListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id table; the image and text views still reach slots 1 and 2 through mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSettingMenuListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, image view, text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSettingMenuListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The plain tags on the three views are cleared once mapBindings has read them into the
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Raises the full-refresh bit so the icon and title are written on the first pass even
        // with no bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces earlier bits; the 0x3 mask in executeBindings still matches
            // it.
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
        // Only id 67 is known; any other id returns false and leaves the bean unchanged.
        if (67 == variableId) {
            setSettingMenuBean((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.SettingMenuBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingMenuBean(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.SettingMenuBean settingMenuBean) {
        this.mSettingMenuBean = settingMenuBean;
        synchronized(this) {
            // Raised under the lock executeBindings uses, so a bean set during a pass is kept for
            // the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the bean is null: icon 0 and title null.
        int settingMenuBeanIconResId = 0;
        java.lang.String settingMenuBeanTitle = null;
        // Read once into a local so the icon and title come from the same bean even if the field
        // is reassigned during the pass.
        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.SettingMenuBean settingMenuBean = mSettingMenuBean;

        // Mask 0x3 covers bit 0x1 (bean changed) and bit 0x2 (full refresh). Example: the
        // constructor leaves 0x2, and 0x2 & 0x3 = 2, so the bean is read; a later setter leaves
        // 0x1, also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (settingMenuBean != null) {
                    settingMenuBeanIconResId = settingMenuBean.getIconResId();
                    settingMenuBeanTitle = settingMenuBean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With resource id 0, setImageResource shows no drawable, so a null bean leaves the
            // icon empty.
            this.mboundView1.setImageResource(settingMenuBeanIconResId);
            // TextViewBindingAdapter.setText skips the call when the text equals what the view
            // already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, settingMenuBeanTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingMenuBean
        flag 1 (0x2L): null
    flag mapping end*/
}
