/*
 * Binds the teenagers password screen. It has no observed fields, so only the full-invalidation
 * bit 0x2 leads to any writes. Those writes attach two click listeners and set typefaces on three
 * text views. inputCodeLayout and tvMessage are only located here, through sViewsWithIds, and
 * receive no bindings. A click on the forget-password text or the back arrow reaches onItemClick,
 * which calls the proxy that mClick holds at that moment.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersPasswordActivity;
import com.jalvirel.game.R;

public class ActivityTeenagersPasswordBindingImpl extends ActivityTeenagersPasswordBinding implements PositionClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar, input code layout and message text come from slots 5 to 7. Slots 0 to 4 are the
     * root and the views whose tags are cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.input_code_layout, 6);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_message, 7);
    }

    /**
     * Pending-change bits, as listed in the flag mapping at the end. The constructor's
     * invalidateAll replaces the all-ones start with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Position 2 in onItemClick, attached to buttonForgetPassword.
     */
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    /**
     * Position 1, attached to toolbarBack.
     */
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public ActivityTeenagersPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots, indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityTeenagersPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // Zero observed local fields; onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (com.dravovel.mobileirdc.ui.view.InputCodeLayout) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
        );
        this.buttonForgetPassword.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBack.setTag(null);
        this.toolbarTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new PositionClickListener(this, 2);
        secondClickListener = new PositionClickListener(this, 1);
        // invalidate target getters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the one bit that executeBindings acts on.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5: click
        if (5 == variableId) {
            setClick((TeenagersPasswordActivity.ProxyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable TeenagersPasswordActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings. The new proxy is picked up when
            // onItemClick reads mClick.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            // Read and cleared together under the lock, so bits set during the pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonForgetPassword.setOnClickListener(firstClickListener);
            // The flag passed to BindingAdapters is true only for toolbarTitle;
            // buttonForgetPassword and tvTitle pass false.
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.buttonForgetPassword, "PingFangSC-Regular, sans-serif;", false);
            this.toolbarBack.setOnClickListener(secondClickListener);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.toolbarTitle, "PingFangSC-Semibold, sans-serif;", true);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.tvTitle, "PingFangSC-Semibold, sans-serif;", false);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Any position other than 1 or 2 is ignored, and a null proxy makes both cases do nothing.
        switch (position) {
            case 1: {
                // localize variables for thread safety
                // click
                com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersPasswordActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersPasswordActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // The forget-password text opens the change-password flow, the same ProxyClick
                    // method name that the teenagers screen uses for its change-password button.
                    click.toChangeTeenagersPasswordActivity();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
