/*
 * Implements the special package dialog binding by mapping eleven layout slots to views. Its only
 * runtime work is calling BindingAdapters.bindTextViewTypeFace on the text view in slot 1 with a
 * fixed string and true. There are no variables or observable fields, so invalidateAll is the only
 * place that sets the dirty bit. Resource ids come from three different R classes, and each must
 * resolve to a view in this layout.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.binding.BindingAdapters;
import com.jalvirel.game.R;

public class DialogSpecialPackageBindingImpl extends DialogSpecialPackageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 10 are found by id; slots 0 and 1 come from view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_close, 2);
        sViewsWithIds.put(com.lihang.R.id.content, 3);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.dialog_special_package_layout, 4);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.dialog_special_package_buka_tv, 5);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.guideline_vertical_2, 6);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.guideline_horizontal_1, 7);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.guideline_horizontal_2, 8);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.guideline_vertical_1, 9);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.button, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Allocates 11 slots, one past the highest index (10) in sViewsWithIds.
     */
    public DialogSpecialPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogSpecialPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass parameters: 10 is the button container, 3 the content
        // layout, 5 the text, 4 the package layout, 7 and 8 the horizontal guidelines, 9 and 6 the
        // vertical ones, and 2 the close image.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is kept in a private field because executeBindings writes to it; its lookup tag
        // is cleared like the root's.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0, the only dirty bit this layout has, and schedules a bind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * This layout declares no variables, so nothing is stored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the lock; after the first pass they stay 0 until
     * invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The arguments are constants, so every bind passes the same string and flag to the
            // adapter.
            BindingAdapters.bindTextViewTypeFace(this.mboundView1, "PingFangSC-Semibold, sans-serif;", true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
