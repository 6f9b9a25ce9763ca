/*
 * Binds the archive layout, which has no variables or expressions, so it only hands the located
 * views to its parent and keeps a dirty flag. The public constructor maps the view tree into a
 * five-slot array, slot 0 being the root ConstraintLayout, then passes slots 1 to 4 to the parent.
 * invalidateAll, hasPendingBindings and executeBindings set, test and clear that flag while
 * holding a lock on this object.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvirel.game.R;

public class ActivityArchiveModBindingImpl extends ActivityArchiveModBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        INCLUDES = null;
        // Maps each view id to its slot in the bindings array; the casts in the private
        // constructor read these same slots, so changing a number here must change them too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_back, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, every bit set, so a new binding reports pending work until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityArchiveModBindingImpl(@Nullable final androidx.databinding.DataBindingComponent rootBindingComponent, @NonNull final View rootView) {
        this(rootBindingComponent, rootView, mapBindings(rootBindingComponent, rootView, 5, INCLUDES, sViewsWithIds));
    }

    private ActivityArchiveModBindingImpl(final androidx.databinding.DataBindingComponent rootBindingComponent, final View rootView, final Object[] bindings) {
        super(rootBindingComponent, rootView, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id, stores nothing and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so running the bindings only clears the flag invalidateAll
        // set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
