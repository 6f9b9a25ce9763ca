/*
 * Applies the server-select dialog's fixed fonts. Because the layout has no variables, a single
 * dirty bit, 0x1, stands for a full refresh. The constructor maps six view slots, hands the four
 * public views to the base constructor and calls invalidateAll, so the first executeBindings sets
 * the fonts on the title and on the text in slot 2. Later passes find the bit cleared and change
 * nothing unless invalidateAll runs again.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.binding.BindingAdapters;
import com.jalvirel.game.R;

public class DialogMobileGameServerSelectBindingImpl extends DialogMobileGameServerSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Lists the views found by id alone: close 3, recycler_view 4, btn_sure 5. Slots 0 to 2
        // hold the root and the two tagged text views.
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.btn_sure, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogMobileGameServerSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogMobileGameServerSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base constructor: card 5, icon 3, list 4, title 1.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        // Registers this binding on the root, so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag the binding has, and setting it reapplies both fonts on
                // the next pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (count 0), so it never reacts to field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means an invalidateAll that arrives during the
            // pass schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fonts are applied only when the full-refresh bit is set.
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapters.bindTextViewTypeFace(this.mboundView2, "PingFangSC-Semibold, sans-serif;", false);
            BindingAdapters.bindTextViewTypeFace(this.title, "PingFangSC-Semibold, sans-serif;", true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
