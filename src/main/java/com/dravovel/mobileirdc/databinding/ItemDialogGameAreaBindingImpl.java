/*
 * Concrete binding for item_dialog_game_area that copies a TitleContext's title and text into two
 * TextViews. setTitleContext, called directly or through setVariable with id 47, stores the value,
 * sets dirty bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears the bits under the lock and, if either was set, writes both texts, using null
 * for each when no TitleContext is bound. Because the constructor calls invalidateAll, the first
 * pass always writes the views.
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
 * Row binding for a game area in the area dialog: binding_1 shows the title, binding_2 the text.
 */
public class ItemDialogGameAreaBindingImpl extends ItemDialogGameAreaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemDialogGameAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, and 1 and 2 are the text views found through the layout's
        // binding tags, so no id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDialogGameAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR is enough, because 0x2 alone already passes the 0x3 test
            // in executeBindings and both texts are rewritten from the current field.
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
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (47 == variableId) {
            setTitleContext((com.dravovel.mobileirdc.data.model.bean.TitleContext) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleContext(@Nullable com.dravovel.mobileirdc.data.model.bean.TitleContext titleContext) {
        // No notifyPropertyChanged call follows, so property callbacks are not told of the change;
        // only the view pass is scheduled.
        this.mTitleContext = titleContext;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        com.dravovel.mobileirdc.data.model.bean.TitleContext titleContext = mTitleContext;
        // Example: after setTitleContext alone the flags are 0x1, and after invalidateAll they are
        // 0x2; both AND with 0x3 to non-zero, while 0, meaning no change since the last pass,
        // skips the writes.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null TitleContext yields null text, which empties the view rather than leaving the
            // previous title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleContext != null ? titleContext.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleContext != null ? titleContext.getContext() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleContext
        flag 1 (0x2L): null
    flag mapping end*/
}
