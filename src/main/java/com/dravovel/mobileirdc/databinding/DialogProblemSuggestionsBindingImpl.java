/*
 * Connects the cancel image and submit text of dialog_problem_suggestions to a
 * ButtonClickListener. It also hands the description field, word count text and both lists to the
 * base class as typed views. setClickListener stores the listener, sets dirty bit 0x1 and
 * schedules a rebind, and invalidateAll replaces the flags with 0x2. executeBindings copies and
 * clears the flags under the lock. When either bit is set, it gives both clickable views the
 * listener's onClick, or null when no listener is set.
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
 * Binding for dialog_problem_suggestions: the cancel and submit views report their clicks to the
 * click listener.
 */
public class DialogProblemSuggestionsBindingImpl extends DialogProblemSuggestionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views found by id are listed here, in slots 3 to 6. Slots 1 and 2 carry click
        // bindings and are found by mapBindings through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feed_back_des, 3);
        sViewsWithIds.put(R.id.feed_back_des_word_count, 4);
        sViewsWithIds.put(R.id.pictures_to_be_submitted_list, 5);
        sViewsWithIds.put(R.id.question_type_list, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogProblemSuggestionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the two bound views and the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogProblemSuggestionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so slot 2 is passed after
        // slots 3 to 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // The binding tags on the two bound views were needed only by mapBindings and are cleared,
        // like the root's.
        this.cancel.setTag(null);
        this.questionSubmit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the full-refresh bit, which alone satisfies the 0x3 mask.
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
        // Returns false for every id, so the listener is set only through setClickListener.
        return false;
    }

    @Override
    public void setClickListener(@Nullable com.dravovel.mobileirdc.ui.activity.feebback.ui.ProblemSuggestionsDialog.ButtonClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Set under the lock so the bit cannot be lost between executeBindings reading the
            // flags and zeroing them.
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
            // Copying and zeroing in one lock means a setClickListener during this pass earns its
            // own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.activity.feebback.ui.ProblemSuggestionsDialog.ButtonClickListener clickListener = mClickListener;
        // 0x3 covers both bits, for example 0x2 on the first pass and 0x1 after setClickListener.
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views get the listener read once into the local. A null listener removes their
            // handlers.
            this.cancel.setOnClickListener(clickListener == null ? null : clickListener::onClick);
            this.questionSubmit.setOnClickListener(clickListener == null ? null : clickListener::onClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
