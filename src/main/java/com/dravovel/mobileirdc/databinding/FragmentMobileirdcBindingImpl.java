/*
 * Concrete binding for the main fragment layout. It maps 19 views, including four included
 * sub-layouts whose bindings it nests, and keeps a dirty-flag mask for them. The three variable
 * setters only store their values, so executeBindings does no view work of its own: it clears the
 * flags and runs each nested binding in turn. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each fan out to the same four nested bindings, so the tree is refreshed,
 * queried or given a lifecycle together. onFieldChange sets one bit per nested binding when that
 * binding reports field 0.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public class FragmentMobileirdcBindingImpl extends FragmentMobileirdcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 matches the array size passed to mapBindings. Index 1 is the ConstraintLayout that
        // contains the four includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The layout names, slots 5 to 8 and layout ids line up by position. For example,
        // view_key_editing goes to slot 8, which the constructor casts to ViewKeyEditingBinding.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_novice_guide_strategy", "view_remaining_game_duration", "view_connected_for_more_than_30_minutes", "view_key_editing"},
            new int[] {5, 6, 7, 8},
            new int[] {R.layout.dialog_novice_guide_strategy,
                R.layout.view_remaining_game_duration,
                R.layout.view_connected_for_more_than_30_minutes,
                R.layout.view_key_editing});
        // Views without binding tags are found by id, and each id maps to the slot the constructor
        // casts. For example, R.id.keyboard maps to slot 15, which is handed over as the
        // JKeyBoardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_vkey, 3);
        sViewsWithIds.put(R.id.virtual_handle_view, 4);
        sViewsWithIds.put(R.id.layout_surface_view, 9);
        sViewsWithIds.put(R.id.surface_view_renderer, 10);
        sViewsWithIds.put(R.id.view_touch, 11);
        sViewsWithIds.put(R.id.iv_mouse, 12);
        sViewsWithIds.put(R.id.full_text_keyboard, 13);
        sViewsWithIds.put(R.id.layout_keyboard, 14);
        sViewsWithIds.put(R.id.keyboard, 15);
        sViewsWithIds.put(R.id.mobileirdc_insufficient_balance_lock_view, 16);
        sViewsWithIds.put(R.id.handle_switch, 17);
        sViewsWithIds.put(R.id.help, 18);
    }

    public FragmentMobileirdcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMobileirdcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, one per nested binding, matching the
        // four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (com.dravovel.mobileirdc.ui.view.textkeyboard.DLKeyboardView) bindings[13]
            , (android.widget.CheckBox) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (com.dravovel.mobileirdc.ui.view.jview.JKeyBoardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (com.dravovel.mobileirdc.ui.view.MobileirdcInsufficientBalanceLockView) bindings[16]
            , (com.dravovel.mobileirdc.databinding.DialogNoviceGuideStrategyBinding) bindings[5]
            , (com.timmy.mylibrary.MySurfaceViewRenderer) bindings[10]
            , (com.dravovel.mobileirdc.databinding.ViewConnectedForMoreThan30MinutesBinding) bindings[7]
            , (com.dravovel.mobileirdc.databinding.ViewKeyEditingBinding) bindings[8]
            , (com.dravovel.mobileirdc.databinding.ViewRemainingGameDurationBinding) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[4]
            );
        // Only slots 0, 1 and 2 have their tags reset here. The id-mapped views are left as they
        // are.
        this.drawerLayout.setTag(null);
        this.flJklayout.setTag(null);
        this.layout.setTag(null);
        // Each nested binding is registered as contained in this one, so the library treats it as
        // a child of this binding.
        setContainedBinding(this.noviceGuideStrategy);
        setContainedBinding(this.viewConnectedForMoreThan30Minutes);
        setContainedBinding(this.viewKeyEditing);
        setContainedBinding(this.viewRemainingGameDurationArea);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 marks this binding dirty. The nested bindings are invalidated
                // separately right after.
                mDirtyFlags = 0x80L;
        }
        noviceGuideStrategy.invalidateAll();
        viewRemainingGameDurationArea.invalidateAll();
        viewConnectedForMoreThan30Minutes.invalidateAll();
        viewKeyEditing.invalidateAll();
        // One rebind request covers this binding and, through executeBindings, the four nested
        // ones.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts as pending here, so callers can treat the tree
        // as one unit.
        if (noviceGuideStrategy.hasPendingBindings()) {
            return true;
        }
        if (viewRemainingGameDurationArea.hasPendingBindings()) {
            return true;
        }
        if (viewConnectedForMoreThan30Minutes.hasPendingBindings()) {
            return true;
        }
        if (viewKeyEditing.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 26, 27 and 50 select the three variables. Unknown ids return false without storing
        // anything.
        if (26 == variableId) {
            setClickProxy((com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcFragment.ClickHandler) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcViewModel) variable);
        }
        else if (50 == variableId) {
            setUseDetailData((com.dravovel.mobileirdc.data.model.bean.UseDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcFragment.ClickHandler ClickProxy) {
        // Only stores the value. No dirty bit is set and no rebind is requested, so no view in
        // this layout reacts to the change.
        this.clickProxy = ClickProxy;
    }
    @Override
    public void setViewModel(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    @Override
    public void setUseDetailData(@Nullable com.dravovel.mobileirdc.data.model.bean.UseDetailData UseDetailData) {
        this.useDetailData = UseDetailData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the flag mapping at the end of the class, 0 to 3. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewRemainingGameDurationArea((com.dravovel.mobileirdc.databinding.ViewRemainingGameDurationBinding) object, fieldId);
            case 1 :
                return onChangeViewConnectedForMoreThan30Minutes((com.dravovel.mobileirdc.databinding.ViewConnectedForMoreThan30MinutesBinding) object, fieldId);
            case 2 :
                return onChangeViewKeyEditing((com.dravovel.mobileirdc.databinding.ViewKeyEditingBinding) object, fieldId);
            case 3 :
                return onChangeNoviceGuideStrategy((com.dravovel.mobileirdc.databinding.DialogNoviceGuideStrategyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewRemainingGameDurationArea(com.dravovel.mobileirdc.databinding.ViewRemainingGameDurationBinding ViewRemainingGameDurationArea, int fieldId) {
        // Only field 0 of the nested binding sets bit 0x1. Other field ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewConnectedForMoreThan30Minutes(com.dravovel.mobileirdc.databinding.ViewConnectedForMoreThan30MinutesBinding ViewConnectedForMoreThan30Minutes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewKeyEditing(com.dravovel.mobileirdc.databinding.ViewKeyEditingBinding ViewKeyEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoviceGuideStrategy(com.dravovel.mobileirdc.databinding.DialogNoviceGuideStrategyBinding NoviceGuideStrategy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no view here depends on them. They
            // only affect hasPendingBindings until this runs.
            mDirtyFlags = 0;
        }
        // Each call runs a nested binding's own pending work, so the four updates happen in this
        // order.
        executeBindingsOn(noviceGuideStrategy);
        executeBindingsOn(viewRemainingGameDurationArea);
        executeBindingsOn(viewConnectedForMoreThan30Minutes);
        executeBindingsOn(viewKeyEditing);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewRemainingGameDurationArea
        flag 1 (0x2L): viewConnectedForMoreThan30Minutes
        flag 2 (0x4L): viewKeyEditing
        flag 3 (0x8L): noviceGuideStrategy
        flag 7 (0x80L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is then passed to all four nested bindings, so the included layouts share
        // this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        noviceGuideStrategy.setLifecycleOwner(lifecycleOwner);
        viewRemainingGameDurationArea.setLifecycleOwner(lifecycleOwner);
        viewConnectedForMoreThan30Minutes.setLifecycleOwner(lifecycleOwner);
        viewKeyEditing.setLifecycleOwner(lifecycleOwner);
    }
}
