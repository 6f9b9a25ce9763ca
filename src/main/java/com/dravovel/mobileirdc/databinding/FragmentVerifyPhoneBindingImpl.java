/*
 * Concrete binding for fragment_verify_phone that locates its views, clears their binding tags and
 * then sets a typeface on eight text views. Construction runs mapBindings into a 12-slot array,
 * passes eleven slots to the superclass constructor, keeps slot 2 in a private field and calls
 * invalidateAll. invalidateAll sets the single dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the flags under the object's lock, and when that bit was
 * set it calls BindingAdapters.bindTextViewTypeFace for each text view. No observable fields are
 * tracked, so the typeface calls are the only work a rebind does.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public class FragmentVerifyPhoneBindingImpl extends FragmentVerifyPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are found by id: view_top_bg goes to slot 9,
        // image_bind_phone to slot 10 and layout_code to slot 11 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top_bg, 9);
        sViewsWithIds.put(R.id.image_bind_phone, 10);
        sViewsWithIds.put(R.id.layout_code, 11);
    }
    // views
    @NonNull
    private final android.widget.TextView textHeading;

    public FragmentVerifyPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array. It must exceed the largest slot index used (11
        // here), or the array reads in the private constructor go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view each superclass field gets. For example, slot 8 becomes
        // btnPhoneLogin and slot 0, the layout root, becomes dialogRootLayout. localFieldCount is
        // 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            );
        // Clears the tags that mapBindings used to find these tagged views. The views found by id
        // in slots 9 to 11 are left alone.
        this.btnPhoneLogin.setTag(null);
        this.dialogRootLayout.setTag(null);
        this.editCode.setTag(null);
        this.editPhone.setTag(null);
        this.textHeading = (android.widget.TextView) bindings[2];
        this.textHeading.setTag(null);
        this.textCodeErrorState.setTag(null);
        this.textCodeState.setTag(null);
        this.textPhoneErrorState.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which applies the typefaces. Without it, the fonts
        // stay unset until something else invalidates the binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x1 is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a requested pass has not yet been consumed by executeBindings.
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
        // Always false, since localFieldCount is 0 and no observed field exists to change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a request that arrives mid-pass sets the
            // flag again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate bit exists, so the typefaces are reapplied on each pass that
        // follows invalidateAll. A pass with no flags set does nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.btnPhoneLogin, "PingFangSC-Medium, sans-serif;", true);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.editCode, "PingFangSC-Medium, sans-serif;", true);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.editPhone, "PingFangSC-Medium, sans-serif;", true);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.textHeading, "PingFangSC-Semibold, sans-serif;", true);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.textCodeErrorState, "PingFangSC-Medium, sans-serif;", true);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.textCodeState, "PingFangSC-Medium, sans-serif;", true);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.textPhoneErrorState, "PingFangSC-Medium, sans-serif;", true);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.textTitle, "PingFangSC-Semibold, sans-serif;", true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
