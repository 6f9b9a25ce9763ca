/*
 * Concrete binding for the game-type layout: it locates the root LinearLayout and three identified
 * child views by slot index, and tracks with one dirty-flag word whether a rebind is pending. No
 * view here takes a bound value, so a rebind only clears the flags, and a click handler passed
 * through setVariable or setClickHandler is just stored for getClickHandler.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvirel.game.R;

public class FragmentGameTypeBindingImpl extends FragmentGameTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is the root, so
        // the ids use slots 1 to 3 and the array needs 4 entries.
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.rl_left, 1);
        viewsWithIds.put(com.dravovel.mobileirdc.R.id.layout_td_banner, 2);
        viewsWithIds.put(R.id.rl_right, 3);
    }

    @SuppressWarnings("unchecked")
    public FragmentGameTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private FragmentGameTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: the banner is slot 2,
        // the left list slot 1, the right list slot 3.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's existing tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this class sets; any nonzero value counts as a pending rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (5 == variableId) {
            setClickHandler((com.dravovel.mobileirdc.ui.activity.game.GameTypeActivity.GameTypeClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.dravovel.mobileirdc.ui.activity.game.GameTypeActivity.GameTypeClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Consumes the pending flag, so hasPendingBindings stays false until invalidateAll
            // runs again.
            this.dirtyFlags = 0;
        }
    }
}
