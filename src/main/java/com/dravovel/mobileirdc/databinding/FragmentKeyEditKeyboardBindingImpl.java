/*
 * Implements the keyboard binding: it finds the root FrameLayout and the JKeyBoardView but binds
 * nothing to either. setListener only stores the listener; it raises no dirty bit and requests no
 * rebind. executeBindings just clears the flags, so through this binding the listener never
 * reaches a view.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.KeyEditKeyBoardFragment;
import com.dravovel.mobileirdc.ui.view.jview.JKeyBoardView;

public class FragmentKeyEditKeyboardBindingImpl extends FragmentKeyEditKeyboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The keyboard view is found by its id and placed in slot 1. Slot 0 is the root, which
        // gives the array size of 2 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.key_edit_keyboard, 1);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentKeyEditKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentKeyEditKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (JKeyBoardView) bindings[1]
            );
        // The root is kept privately, and its tag is cleared after mapBindings has located it.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raises only bit 0x2 so that one pass runs, and executeBindings then clears it.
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
        // Variable id 30 is accepted and stored, so setVariable reports true for it. Any other id
        // returns false.
        if (30 == variableId) {
            setListener((KeyEditKeyBoardFragment.KeyboardEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable KeyEditKeyBoardFragment.KeyboardEventListener Listener) {
        // Nothing is marked dirty here, so hasPendingBindings is unaffected and no rebind follows
        // this call.
        this.listener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only resets the flags. hasPendingBindings then returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
