/*
 * Concrete binding for the wheel item. The root frame doubles as the public wheelDelete view, and
 * a single text view shows a name derived from the bound CustomRoundView. Setting the view or
 * invalidating sets dirty bits under the object lock and requests a rebind. executeBindings takes
 * and clears the bits, then hands the text view and the current round view to
 * KeyViewAdapter.getMouseKeyName.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.ext.KeyViewAdapter;

public class ItemWheelItemListBindingImpl extends ItemWheelItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views and no includes, so mapping fills the two-slot array from
        // tags alone: slot 0 holds the root and slot 1 the text view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemWheelItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemWheelItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // wheelDelete is the root itself, so its tag is cleared here together with the child's
        // before setRootTag runs.
        this.wheelDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-rebind bit; it alone passes the 0x3 check, so
                // any earlier bit is covered.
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
        // Any other id returns false; the value is cast, so a wrong type for this id throws.
        if (20 == variableId) {
            setCustomRoundView((com.dravovel.mobileirdc.ui.view.jview.CustomRoundView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomRoundView(@Nullable com.dravovel.mobileirdc.ui.view.jview.CustomRoundView CustomRoundView) {
        this.mCustomRoundView = CustomRoundView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            // The flags are read and cleared in one locked step, so a setter running meanwhile
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.view.jview.CustomRoundView customRoundView = mCustomRoundView;

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either dirty bit, and also when no round view has been set, in which case
            // the adapter receives null.
            KeyViewAdapter.getMouseKeyName(this.mboundView1, customRoundView);
        }
    }
    // bit 0x1: key view changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
