/*
 * Connects the teenager-mode verification code layout to its click proxy. The constructor looks up
 * five views by id and schedules a full bind. setClick stores the proxy, sets a dirty bit and
 * requests a rebind. executeBindings then points the back control and both buttons at back,
 * getVerificationCode and checkVerificationCode. The dirty bits are read and cleared under the
 * lock on this binding.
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
 * Binding for the teenager-mode verification code screen: back, get code and check code call the
 * click proxy.
 */
public class ActivityTeenagersVerificationCodeBindingImpl extends ActivityTeenagersVerificationCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 line up with the parent constructor's view parameters. Slot 0 is the root
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.button_check_code, 2);
        sViewsWithIds.put(R.id.edittext_code, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_back, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTeenagersVerificationCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityTeenagersVerificationCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the listeners are attached even before any proxy is set. In
        // that case they are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit. It lies inside the 0x3 mask in executeBindings, so it
            // triggers the listener update.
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
        // Variable id 4 is the click proxy. Other ids return false and change nothing.
        if (4 == variableId) {
            setClick((com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersVerificationCodeActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersVerificationCodeActivity.ProxyClick click) {
        this.mClick = click;
        synchronized(this) {
            // Bit 0x1 marks the proxy as changed. It is or-ed in, so a pending full-rebind bit is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with 4, matching the id setVariable accepts.
        notifyPropertyChanged(4);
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
            mDirtyFlags = 0;
        }
        // The lambdas capture this local, so listeners built in one pass stay tied to the proxy
        // that was current at that moment.
        com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersVerificationCodeActivity.ProxyClick click = mClick;
        // Runs when the proxy changed (0x1) or a full rebind is pending (0x2). For example, flags
        // 0x3 & 0x3 = 0x3 still updates the listeners just once.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null proxy all three listeners are set to null, which removes the ones from
            // an earlier pass.
            this.toolbarBack.setOnClickListener(click == null ? null : v -> click.back());
            this.button.setOnClickListener(click == null ? null : v -> click.getVerificationCode());
            this.buttonCheckCode.setOnClickListener(click == null ? null : v -> click.checkVerificationCode());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
