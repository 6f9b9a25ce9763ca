/*
 * Binds the recommendation screen. It maps the inflated view tree into a five-slot array, wires
 * the back view to a click callback and forwards clicks to the current BackPressHandler. A 64-bit
 * dirty mask records what changed: invalidateAll and setClickListener set bits and request a
 * rebind, and executeBindings later consumes the mask under the same lock. The click callback
 * reads clickListener when the click happens, so swapping the handler never requires
 * re-registering the view listener.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvirel.game.R;

public class ActivityPersonalizedContentRecommendationBindingImpl extends ActivityPersonalizedContentRecommendationBinding implements com.dravovel.mobileirdc.generated.callback.ClickCallback.CallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view found only by id to its slot in the bindings array. Slot 1, the back
        // view, is absent because it is found by its binding tag, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.personalized_switch, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityPersonalizedContentRecommendationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, one past the highest slot index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalizedContentRecommendationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and back view have their marker tags cleared after mapping, and setRootTag then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // Source id 1 is the id passed back to _internalCallbackOnClick for back-view clicks.
        mCallback4 = new com.dravovel.mobileirdc.generated.callback.ClickCallback(this, 1);
        // Sets bit 0x2, so the first executeBindings pass attaches the click callback to the back
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending 0x1 bit; executeBindings
                // tests only 0x2.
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
        // 4 is the binding variable id of the click listener
        if (4 == variableId) {
            setClickListener((com.dravovel.mobileirdc.ui.activity.PersonalizedContentRecommendationActivity.BackPressHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.dravovel.mobileirdc.ui.activity.PersonalizedContentRecommendationActivity.BackPressHandler ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Sets only bit 0x1. Because executeBindings tests 0x2 alone, this rebind attaches
            // nothing new, and the new handler takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and reset inside the lock, so a bit set by a setter during this
            // pass survives for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbarBack.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dravovel.mobileirdc.ui.activity.PersonalizedContentRecommendationActivity.BackPressHandler clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            // With a null handler, a click on the back view does nothing.
            clickListener.onBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
