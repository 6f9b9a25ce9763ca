/*
 * Connects the personal information layout to code. The public constructor looks up the root and
 * ten views by id, hands the views to the parent class and marks every binding dirty.
 * setClickListener and setViewModel each store their value, set one dirty bit under the lock on
 * this binding and ask for a rebind. executeBindings only takes and clears those bits and sets
 * nothing on the views, so the two variables are kept as fields for the screen to read.
 * setVariable routes variable ids 4 and 12 to the two setters.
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
 * Binding for the personal information screen; the click handler and the view model are kept for
 * the screen.
 */
public class ActivityPersonalInformationBindingImpl extends ActivityPersonalInformationBinding {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root layout, so the ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_avatar, 1);
        sViewsWithIds.put(R.id.item_nickname, 2);
        sViewsWithIds.put(R.id.item_user_id, 3);
        sViewsWithIds.put(R.id.iv_nickname_right_img1, 4);
        sViewsWithIds.put(R.id.iv_online_service_left_img, 5);
        sViewsWithIds.put(R.id.iv_online_service_left_img1, 6);
        sViewsWithIds.put(R.id.iv_online_service_left_img2, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_back, 9);
        sViewsWithIds.put(R.id.toolbar_title, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPersonalInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers slot 0 for the root plus the ten slots assigned in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityPersonalInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow slot order, so a view moved to a different slot in sViewsWithIds
        // has to move in this argument list too. The 0 means there are no observable fields to
        // watch, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root had so that tag is not mistaken for a layout marker later.
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so a later lookup on the same view returns this
        // object.
        setRootTag(root);
        // The field initializer has already set every dirty bit once super returned. This call
        // replaces that with the single full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 means "rebind everything". It is set alone, not or-ed in, so bits from
            // earlier setter calls are dropped here.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen.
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
        // Id 4 selects the click listener and id 12 the view model. Any other id leaves both
        // fields as they are and returns false.
        if (4 == variableId) {
            setClickListener((com.dravovel.mobileirdc.ui.activity.PersonalInformationActivity.PersonalClickHandler) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.dravovel.mobileirdc.event.AppViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.dravovel.mobileirdc.ui.activity.PersonalInformationActivity.PersonalClickHandler clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Or-ing keeps bits that are already pending. For example, after setViewModel leaves
            // 0x2, this call makes the flags 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 4 changed. The same id is used
        // in setVariable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dravovel.mobileirdc.event.AppViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
            // The flags are copied and cleared in one locked step. A setter that runs after this
            // point sets its bit again, and that bit is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
