/*
 * Binds the teenagers screen. It observes nothing: it declares zero local fields and onFieldChange
 * always returns false. Only the full-invalidation bit 0x2 makes executeBindings write anything:
 * three click listeners and a typeface on five text views. Each listener sends its position to
 * onItemClick, which calls the matching ProxyClick method on whatever mClick holds at click time.
 * setClick sets bit 0x1, which executeBindings never tests, so a new proxy needs no rebinding to
 * take effect.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity;
import com.jalvirel.game.R;

public class ActivityTeenagersBindingImpl extends ActivityTeenagersBinding implements PositionClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar (slot 8) and the state image (slot 9) come from this id map. Slots 0 to 7
     * are the root and the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_teenagers_state, 9);
    }

    /**
     * Pending-change bits, as listed in the flag mapping at the end. The initial all-ones value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Listener positions run opposite to the field names: thirdClickListener is 1 (back),
     * secondClickListener is 2 (change password), and firstClickListener is 3 (teenagers
     * password).
     */
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;

    public ActivityTeenagersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots, indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityTeenagersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.ImageView) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.buttonChangePassword.setTag(null);
        this.buttonOpenTeenagers.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBack.setTag(null);
        this.toolbarTitle.setTag(null);
        this.tvButton.setTag(null);
        this.tvTeenagersMessage.setTag(null);
        this.tvTeenagersState.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new PositionClickListener(this, 3);
        secondClickListener = new PositionClickListener(this, 2);
        thirdClickListener = new PositionClickListener(this, 1);
        // invalidate target getters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that executeBindings tests, so this is the only call that leads
            // to listeners and typefaces being applied.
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
            setClick((TeenagersActivity.ProxyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable TeenagersActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized (this) {
            // Bit 0x1 triggers a rebind that writes nothing. The proxy is used only when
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
            // Reading and clearing together under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // buttonChangePassword goes to position 2 (toChangeTeenagersPasswordActivity), and
            // buttonOpenTeenagers below goes to position 3 (toTeenagersPasswordActivity).
            this.buttonChangePassword.setOnClickListener(secondClickListener);
            // Each typeface call passes a family string and a flag to BindingAdapters.
            // toolbarTitle and tvTeenagersState pass true; the other three pass false.
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.buttonChangePassword, "PingFangSC-Regular, sans-serif;", false);
            this.buttonOpenTeenagers.setOnClickListener(firstClickListener);
            // Position 1, so the back arrow calls back().
            this.toolbarBack.setOnClickListener(thirdClickListener);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.toolbarTitle, "PingFangSC-Semibold, sans-serif;", true);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.tvButton, "PingFangSC-Regular, sans-serif;", false);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.tvTeenagersMessage, "PingFangSC-Regular, sans-serif;", false);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.tvTeenagersState, "PingFangSC-Regular, sans-serif;", true);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Unknown positions are ignored. With no proxy set, every position does nothing.
        switch (position) {
            case 1: {
                // localize variables for thread safety
                // click
                com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Reached only from toolbarBack.
                    click.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.toChangeTeenagersPasswordActivity();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Reached only from buttonOpenTeenagers, through firstClickListener.
                    click.toTeenagersPasswordActivity();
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
