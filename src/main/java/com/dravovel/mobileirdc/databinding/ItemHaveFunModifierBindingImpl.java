/*
 * Connects a Modifier to the title, the input text and the input field's visibility in the
 * modifier item, and redraws them when the item changes. setModifier, or a change event from the
 * observed Modifier, sets bit 0x1 of a shared dirty mask; invalidateAll sets bit 0x2. Each path
 * then asks the framework for a rebind. executeBindings takes and clears the mask under the object
 * lock and, if either bit is set, copies desc and the input text into the views and shows or hides
 * the input field. Every access to the mask is synchronized because setters and change events may
 * touch it while a rebind is running.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

@SuppressWarnings("unchecked")
public class ItemHaveFunModifierBindingImpl extends ItemHaveFunModifierBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id and stored at fixed slots 3 to 5 of
        // the bindings array. Slots 0 to 2 hold the root, the title and the input field, which are
        // found by the tags the layout gives them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_switch, 3);
        sViewsWithIds.put(R.id.switch_compat, 4);
        sViewsWithIds.put(R.id.view_block, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHaveFunModifierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a six-slot array, one slot per indexed view.
        // The private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHaveFunModifierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, which the Modifier registration in
        // setModifier uses.
        super(bindingComponent, root, 1
            , (com.dravovel.mobileirdc.ui.view.SearchEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // The tags that marked bound views during lookup are cleared here. setRootTag then links
        // the root view back to this binding, and invalidateAll schedules the first full bind.
        this.searchEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 test in executeBindings, so every view is rewritten
                // even when no item is set. In that case the title and input get null text and the
                // input field is hidden.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the property id this binding accepts for its modifier variable. Any other id
        // leaves the state untouched and returns false, so the caller can tell the variable was
        // not accepted.
        if (24 == variableId) {
            setModifier((com.dravovel.mobileirdc.ui.fragment.Modifier) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModifier(@Nullable com.dravovel.mobileirdc.ui.fragment.Modifier Modifier) {
        // Moves the observer in slot 0 from the old item to the new one, so only the current
        // Modifier can mark this binding dirty.
        updateRegistration(0, Modifier);
        this.mModifier = Modifier;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own property 24 before scheduling the rebind.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, so every event that reaches this binding comes
                // from the current Modifier.
                return onChangeModifier((com.dravovel.mobileirdc.ui.fragment.Modifier) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModifier(com.dravovel.mobileirdc.ui.fragment.Modifier Modifier, int fieldId) {
        // Field id 0 means the whole object changed. Events for a single property return false and
        // request no rebind, so a Modifier that fires only per-property notifications will not
        // refresh these views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change arriving during the bind
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modifierIsButtonWithInputBoolean0 = 0;
        java.lang.String modifierButtonWithInputContent = null;
        com.dravovel.mobileirdc.ui.fragment.Modifier modifier = mModifier;
        java.lang.String modifierDesc = null;
        boolean modifierIsButtonWithInput = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the text values stay null and the flag stays false, which then
                // maps to View.GONE.
                if (modifier != null) {
                    // read modifier.isButtonWithInput
                    modifierIsButtonWithInput = modifier.isButtonWithInput();
                    // read modifier.buttonWithInputContent
                    modifierButtonWithInputContent = modifier.getButtonWithInputContent();
                    // read modifier.desc
                    modifierDesc = modifier.getDesc();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(modifierIsButtonWithInput) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // the input field is only shown for buttons that take input
                modifierIsButtonWithInputBoolean0 = ((modifierIsButtonWithInput) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: a Modifier with isButtonWithInput true and content "abc" shows "abc" in a
        // visible input field, with desc as the title. One with isButtonWithInput false hides the
        // field but still writes its content.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, modifierButtonWithInputContent);
            this.searchEditText.setVisibility(modifierIsButtonWithInputBoolean0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modifierDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modifier
        flag 1 (0x2L): null
        flag 2 (0x4L): modifier.isButtonWithInput() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): modifier.isButtonWithInput() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
