/*
 * Implements the binding for one membership type row, made of a CardView root and a text view with
 * id dialog_pay_we_chat_tv that shows a RechargeTypesBean's title. setMemberType stores the bean,
 * raises dirty bit 0x1, notifies property 35 and requests a rebind, while invalidateAll raises bit
 * 0x2. executeBindings takes and clears both bits under the lock, and if either was set it writes
 * the title, or null without a bean, into payWeChatText.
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
 * Row binding for a membership payment type: the bean gives the title.
 */
public class ItemOpenMemberTypeListBindingImpl extends ItemOpenMemberTypeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The text view is slot 1 and the CardView root is slot 0, so mapBindings is asked for 2
        // slots.
        sViewsWithIds.put(R.id.dialog_pay_we_chat_tv, 1);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemOpenMemberTypeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemOpenMemberTypeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-1 view goes to the superclass, where executeBindings later reaches it as
        // payWeChatText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-refresh mark, so the first pass writes the title even before any
            // bean arrives.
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
        // Id 35 is the same id the setter notifies. Other ids return false, and a non-null object
        // that is not a RechargeTypesBean throws ClassCastException at the cast.
        if (35 == variableId) {
            setMemberType((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.RechargeTypesBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMemberType(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.RechargeTypesBean memberType) {
        this.mMemberType = memberType;
        synchronized(this) {
            // The bit is raised under the binding's lock, the same lock executeBindings uses to
            // read and clear the bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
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
            // Once cleared, hasPendingBindings reports false until a setter or invalidateAll
            // raises a bit again.
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.RechargeTypesBean memberType = mMemberType;
        // For example, after the constructor the bits are 0x2, so 0x2 & 0x3 is nonzero and, with
        // no bean yet, the text is set to null. A later setMemberType makes the bits 0x1, and the
        // bean's title is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payWeChatText, memberType == null ? null : memberType.getTitle());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberType
        flag 1 (0x2L): null
    flag mapping end*/
}
