/*
 * Binds the change-teenagers-password layout. The constructor maps eight views, creates two
 * PositionClickListeners with ids 1 and 2, and schedules a first bind. That bind attaches them to
 * the back image and the forget-password text, and sets typefaces on three text views through
 * BindingAdapters. Clicks come back through onItemClick, which picks a ProxyClick method by id and
 * calls it on the handler current at click time. mDirtyFlags, guarded by synchronized(this), is
 * set by invalidateAll (0x2) and setClickHandler (0x1) and cleared by executeBindings.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.binding.BindingAdapters;
import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.jalvirel.game.R;

public class ActivityChangeTeenagersPasswordBindingImpl extends ActivityChangeTeenagersPasswordBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // dirty flag
    private  long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Toolbar, code input and message are looked up by id into slots 5 to 7. Slots 1 to 4 hold
        // the back image, toolbar title, title and forget-password text, which carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.input_code_layout, 6);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_message, 7);
    }

    public ActivityChangeTeenagersPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 8 is the size of the array mapBindings fills: the root at 0 plus the seven views passed
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityChangeTeenagersPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (com.dravovel.mobileirdc.ui.view.InputCodeLayout) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                );
        // Each view that carried a binding tag has it cleared, and setRootTag then marks the root
        // as belonging to this binding.
        this.buttonForgetPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        this.toolbarTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new PositionClickListener(this, 1);
        mCallback9 = new PositionClickListener(this, 2);
        // Called after both listeners exist, because the bind it triggers attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit, the only one executeBindings
                // acts on.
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
        // Only variable id 5 maps to the handler; any other id returns false and the value is
        // ignored.
        if (5 == variableId) {
            setClickHandler((com.dravovel.mobileirdc.ui.activity.teenagers.ChangeTeenagersPasswordActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.dravovel.mobileirdc.ui.activity.teenagers.ChangeTeenagersPasswordActivity.ProxyClick Click) {
        this.mClickHandler = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the bindable property with id 5. The rebind requested next finds only bit 0x1
        // set and changes no views.
        notifyPropertyChanged(5);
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
            // Flags are read and cleared together under the lock, so a change after this point is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners and typefaces are applied only on a full rebind, that is the first bind or
            // a bind after invalidateAll; a handler change alone does not reapply them. Of the
            // three typeface calls, only the toolbar title passes true as the last argument.
            this.buttonForgetPassword.setOnClickListener(mCallback9);
            BindingAdapters.bindTextViewTypeFace(this.buttonForgetPassword, "PingFangSC-Regular, sans-serif;", false);
            this.toolbarBack.setOnClickListener(mCallback8);
            BindingAdapters.bindTextViewTypeFace(this.toolbarTitle, "PingFangSC-Semibold, sans-serif;", true);
            BindingAdapters.bindTextViewTypeFace(this.tvTitle, "PingFangSC-Semibold, sans-serif;", false);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Any id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.dravovel.mobileirdc.ui.activity.teenagers.ChangeTeenagersPasswordActivity.ProxyClick clickHandler = mClickHandler;

                // The handler is copied to a local so the check and the call use one reference;
                // while no handler is set, the back click is ignored.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.dravovel.mobileirdc.ui.activity.teenagers.ChangeTeenagersPasswordActivity.ProxyClick clickHandler = mClickHandler;

                // Same null rule as case 1: a forget-password click is dropped while no handler is
                // set.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.toTeenagersVerificationCodeActivity();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
