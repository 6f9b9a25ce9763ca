/*
 * Concrete binding for a welfare menu row. It locates the root FrameLayout, a private icon view
 * and the red dot, and keeps a two-bit dirty mask. On each binding pass it sets the icon resource
 * and the red dot visibility from the menu through GuideIconBinder. setWelfareMenu, or setVariable
 * with id 59, sets bit 0x1; invalidateAll sets bit 0x2. Either bit makes executeBindings read the
 * menu's two getters and apply both values together.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideIconBinder;

public class ItemWelfareListBindingImpl extends ItemWelfareListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Not exposed by the base class. This class writes it only in executeBindings, through
     * GuideIconBinder.setIconRes.
     */
    @NonNull
    private final android.widget.ImageView iconView;

    public ItemWelfareListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root FrameLayout, 1 the icon and 2 the red dot, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWelfareListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.redDot.setTag(null);
        setRootTag(root);
        // Queues the first pass; with no menu set, it passes icon 0 and false to GuideIconBinder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because executeBindings tests 0x3, an earlier pending
                // 0x1 is still covered.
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
        // Only id 59 is accepted; any other id returns false.
        if (59 == variableId) {
            setWelfareMenu((com.dravovel.mobileirdc.data.model.bean.WelfareMenuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWelfareMenu(@Nullable com.dravovel.mobileirdc.data.model.bean.WelfareMenuBean WelfareMenu) {
        this.mWelfareMenu = WelfareMenu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires for the same id 59 that setVariable accepts, before the rebind is requested.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, this returns false for every id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a setter that runs mid-pass marks
            // new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int welfareMenuWelfareMenuIcon = 0;
        boolean welfareMenuWelfareMsgRedDot = false;
        com.dravovel.mobileirdc.data.model.bean.WelfareMenuBean welfareMenu = mWelfareMenu;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null menu keeps the defaults, icon resource 0 and red dot flag false, and these
            // are still applied below. Example: setWelfareMenu(null) sets bit 0x1, and the next
            // pass calls setIconRes with 0 and setRedDotVisible with false.
            if (welfareMenu != null) {
                // read welfareMenu.getWelfareMenuIcon()
                welfareMenuWelfareMenuIcon = welfareMenu.getWelfareMenuIcon();
                // read welfareMenu.getWelfareMsgRedDot()
                welfareMenuWelfareMsgRedDot = welfareMenu.getWelfareMsgRedDot();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            GuideIconBinder.setIconRes(this.iconView, welfareMenuWelfareMenuIcon);
            GuideIconBinder.setRedDotVisible(this.redDot, welfareMenuWelfareMsgRedDot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): welfareMenu
        flag 1 (0x2L): null
    flag mapping end*/
}
