/*
 * Holds the phone-login layout's views and, on the first binding pass, passes six of them a
 * typeface family string and true through BindingAdapters.bindTextViewTypeFace. The constructor
 * maps eleven view slots, hands them to the FragmentPhoneLoginBinding base, clears their tags and
 * calls invalidateAll, which sets the single dirty bit and asks for a rebind. executeBindings
 * later takes and clears that bit under the object's lock and applies the typefaces. The layout
 * has no variables or observed fields, so only another invalidateAll sets the bit again.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.R;

public class FragmentPhoneLoginBindingImpl extends FragmentPhoneLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_close, 7);
        sViewsWithIds.put(R.id.layout_code, 8);
        sViewsWithIds.put(R.id.tips_check, 9);
        sViewsWithIds.put(R.id.tv_login_service_privacy, 10);
    }

    public FragmentPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag that mapBindings used to find each bound view, so the tag no longer holds
        // binding data.
        this.btnPhoneLogin.setTag(null);
        this.dialogRootLayout.setTag(null);
        this.editCode.setTag(null);
        this.editPhone.setTag(null);
        this.textCodeState.setTag(null);
        this.textLoginState.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing the bit is enough because 0x1 is the only flag this class
        // uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is copied and zeroed inside the lock, so an invalidateAll that comes after this
        // point sets it again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Five views get the Medium family string and the title gets the Semibold one; the
            // boolean is true for all six.
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.btnPhoneLogin, (java.lang.String)"PingFangSC-Medium, sans-serif;", (boolean)true);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.editCode, (java.lang.String)"PingFangSC-Medium, sans-serif;", (boolean)true);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.editPhone, (java.lang.String)"PingFangSC-Medium, sans-serif;", (boolean)true);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.textCodeState, (java.lang.String)"PingFangSC-Medium, sans-serif;", (boolean)true);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.textLoginState, (java.lang.String)"PingFangSC-Medium, sans-serif;", (boolean)true);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.textTitle, (java.lang.String)"PingFangSC-Semibold, sans-serif;", (boolean)true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
