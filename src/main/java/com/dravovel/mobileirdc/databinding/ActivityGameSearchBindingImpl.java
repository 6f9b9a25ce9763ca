/*
 * Implements the game search binding: it locates every view once, stores a single click handler,
 * and turns taps on three icons into calls on that handler. Construction maps the inflated tree
 * into a fifteen-slot array, creates one position-tagged listener for each icon, and marks
 * everything dirty. The first executeBindings pass then attaches those listeners. A shared
 * dirty-bit word, guarded by synchronized(this), records what changed. Bit 0x2 means "rebind
 * everything" and bit 0x1 means "handler replaced". Taps arrive at onItemClick, which reads the
 * current handler at that moment and dispatches on the listener's id.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.dravovel.mobileirdc.ui.activity.game.GameSearchActivity;
import com.jalvirel.game.R;

/**
 * Acts as the callback for its own listener objects, so each listener only needs to carry a small
 * id rather than a reference to the handler.
 */
public class ActivityGameSearchBindingImpl extends ActivityGameSearchBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit_search, 4);
        sViewsWithIds.put(R.id.cl_no_search, 5);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_recent_search, 6);
        sViewsWithIds.put(R.id.fl_recent_search, 7);
        sViewsWithIds.put(R.id.tv_recent_play, 8);
        sViewsWithIds.put(R.id.rl_search_game, 9);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.layout_empty_game_search, 10);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_empty_game_search, 11);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_empty_game_search, 12);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.cv_empty_game_search, 13);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.banner_container, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clearEditTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener deleteRecentSearchClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    /**
     * Starts with every bit set so the binding counts as pending even before invalidateAll runs;
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityGameSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 must exceed the highest slot index used, which is 14, or the slot lookups in
        // the private constructor would go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityGameSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot numbers in sViewsWithIds and the tag-found slots 1 to 3.
        // For example, slot 1 becomes the back icon and slot 2 the clear icon, so renumbering one
        // side without the other hands the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.dravovel.mobileirdc.ui.view.FlowLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // These three views have no entry in sViewsWithIds and were found through their layout
        // tags, so clearing the tags here gives the views back to any other use of setTag.
        this.clearEditTextIcon.setTag(null);
        this.deleteRecentSearchIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBackIcon.setTag(null);
        // Marks the root view with this binding, which is how the static bind lookup can later
        // return this same instance for the view.
        setRootTag(root);
        // listeners
        clearEditTextClickListener = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 2);
        deleteRecentSearchClickListener = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 3);
        backClickListener = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 1);
        // Runs last so the listener fields exist before the first executeBindings pass can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: any pending 0x1 bit is absorbed, because a full pass
                // already covers a handler change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x1, 0x2 or the initial all-ones value, means executeBindings
            // has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one this binding accepts. Any other id returns false so a
        // caller can tell the value was not taken, and a value of the wrong type fails at the
        // cast.
        if (5 == variableId) {
            setClick((com.dravovel.mobileirdc.ui.activity.game.GameSearchActivity.GameSearchClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dravovel.mobileirdc.ui.activity.game.GameSearchActivity.GameSearchClickListener Click) {
        // The field is written before the dirty bit is set, so a rebind triggered by another
        // thread already sees the new handler.
        this.click = Click;
        synchronized(this) {
            // Sets only 0x1, so after the first pass a handler change never re-attaches listeners;
            // that is unneeded because onItemClick reads the field on every tap.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 5, the same id setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the local field count is 0), so there is never a field
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setClick arriving mid-pass
            // leaves its bit for the next pass instead of being lost. Example: the first pass sees
            // 0x2 and wires all three icons; a later setClick leaves 0x1, and 0x1 & 0x2 is 0, so
            // nothing is rewired.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.clearEditTextIcon.setOnClickListener(clearEditTextClickListener);
            this.deleteRecentSearchIcon.setOnClickListener(deleteRecentSearchClickListener);
            this.toolbarBackIcon.setOnClickListener(backClickListener);
        }
    }
    // Listener Stub Implementations

    // position is the id the listener was created with
    @Override
    public final void onItemClick(int position, android.view.View clickView) {
        switch(position) {
            case 1: {
                // localize variables for thread safety
                GameSearchActivity.GameSearchClickListener click = this.click;
                // The handler may still be null when a tap lands before setClick, in which case
                // the tap is silently dropped.
                if (click != null) {
                    click.back();
                }
                break;
            }
            case 2: {
                GameSearchActivity.GameSearchClickListener click = this.click;
                if (click != null) {
                    click.clearEditText();
                }
                break;
            }
            case 3: {
                GameSearchActivity.GameSearchClickListener click = this.click;
                if (click != null) {
                    click.deleteRecentSearch();
                }
                break;
            }
        }
    }
}
