/*
 * Binds the redemption-code screen's views and routes its two clicks to a RedemptionClickHandler.
 * The public constructor maps the inflated view tree into a 7-slot array. The private constructor
 * hands those views to the superclass, builds two PositionClickListener objects and marks the
 * binding dirty. The first executeBindings pass attaches the listeners to toolbarBack and
 * btnSubmit. After that every click goes through onItemClick, which reads mClickHandler at click
 * time, so replacing the handler needs no rebinding.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvirel.game.R;

public class ActivityRedemptionCodeBindingImpl extends ActivityRedemptionCodeBinding implements com.dravovel.mobileirdc.callback.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 are views found by id. Slots 0 to 2 (root, toolbarBack, btnSubmit) are
        // found by their binding tags, which is why only those three have their tags cleared in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.layout_input_redemption_code, 5);
        sViewsWithIds.put(R.id.edit_redemption_code, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityRedemptionCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 7-slot array that the private constructor indexes
        // by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRedemptionCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The binding tags were only needed for mapBindings to locate these views, so they are
        // cleared. setRootTag then records this binding on the root view.
        this.btnSubmit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // The second argument is the source id that onItemClick switches on: 1 is
        // back, 2 is submit.
        mCallback1 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 1);
        mCallback2 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 2);
        // The mDirtyFlags initializer runs before this constructor body, so the flags are all ones
        // here. invalidateAll narrows them to 0x2 and schedules a rebind, and that first
        // executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 5 is the same variable id that setClickHandler passes to notifyPropertyChanged. Any
        // other id returns false and changes nothing. A value of the wrong type fails the cast
        // with ClassCastException, while null is accepted and makes clicks no-ops.
        if (5 == variableId) {
            setClickHandler((com.dravovel.mobileirdc.ui.activity.RedemptionCodeActivity.RedemptionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.dravovel.mobileirdc.ui.activity.RedemptionCodeActivity.RedemptionClickHandler ClickHandler) {
        // This sets only flag 0x1, and executeBindings acts on 0x2 alone, so the rebind changes no
        // view. The new handler takes effect because onItemClick reads mClickHandler on each
        // click.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing here
        // triggers a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags under the lock means a setter running at the same
            // time either lands in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so both listeners are attached.
        // After a later setClickHandler they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback2);
            this.toolbarBack.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.dravovel.mobileirdc.ui.activity.RedemptionCodeActivity.RedemptionClickHandler clickHandler = mClickHandler;



        // A null handler drops the click. A source id other than 1 or 2 matches no case and is
        // also ignored.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            switch(sourceId) {
                case 1: {
                    clickHandler.onBackClick();
                    break;
                }
                case 2: {
                    clickHandler.onSubmitClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
