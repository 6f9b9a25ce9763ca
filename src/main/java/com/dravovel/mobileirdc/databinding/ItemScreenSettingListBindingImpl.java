/*
 * Binds a ScreenSettingBean to a single TextView that is the root of its layout, writing the
 * bean's title into it. A caller passes the bean through setScreenSettingBean or through
 * setVariable with id 37. Either call sets bit 0x1 in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears the flags under the object's lock, then copies the title.
 * invalidateAll, which the constructor runs, sets bit 0x2, so the first pass writes the view even
 * if no bean was ever set.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemScreenSettingListBindingImpl extends ItemScreenSettingListBinding  {

    /**
     * Both tables stay null, so mapBindings gets no included layouts and no id-to-index table for
     * this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemScreenSettingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the array that mapBindings fills; its only slot, index 0, is the root
        // TextView that becomes settingTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemScreenSettingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.settingTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value, so only bit 0x2 remains; that
                // bit still matches the 0x3 mask in executeBindings.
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
        // Any id other than 37 is ignored and reported as false, so the caller can tell the
        // variable does not belong to this layout.
        if (37 == variableId) {
            setScreenSettingBean((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenSettingBean(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingBean ScreenSettingBean) {
        this.mScreenSettingBean = ScreenSettingBean;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll: if a bean is set right after construction
            // the flags become 0x3, and one executeBindings pass handles both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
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
            // The flags are copied and zeroed together under the lock, so a setter that runs
            // during the view update below sets a fresh bit and requests another rebind instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String screenSettingBeanTitle = null;
        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingBean screenSettingBean = mScreenSettingBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the title null, so the TextView is handed null rather than
                // keeping its previous title.
                if (screenSettingBean != null) {
                    // read screenSettingBean.title
                    screenSettingBeanTitle = screenSettingBean.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingTitle, screenSettingBeanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): screenSettingBean
        flag 1 (0x2L): null
    flag mapping end*/
}
