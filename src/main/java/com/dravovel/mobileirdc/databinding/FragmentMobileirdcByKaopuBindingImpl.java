/*
 * Concrete binding for the kaopu fragment layout. Its constructor locates the views and five
 * included bindings, and its dirty-flag bitmask decides what executeBindings reapplies. Setting
 * showBackgroundView through the setter or setVariable marks bit 0x20 and asks for a rebind.
 * executeBindings then shows or hides gameBgImage and forwards the flag as showProgress to the
 * start-game-schedule binding before running each included binding. Outside its initializer,
 * mDirtyFlags is only touched inside synchronized(this), and executeBindings takes and clears it
 * in one step.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.R;

public class FragmentMobileirdcByKaopuBindingImpl extends FragmentMobileirdcByKaopuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots in all. setIncludes says the root view in slot 0 contains the five
        // included layouts, which fill slots 5 to 9 in the order of the name and layout arrays.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_start_game_schedule", "dialog_novice_guide_strategy", "view_remaining_game_duration", "view_connected_for_more_than_30_minutes", "view_key_editing"},
            new int[] {5, 6, 7, 8, 9},
            new int[] {R.layout.layout_start_game_schedule,
                R.layout.dialog_novice_guide_strategy,
                R.layout.view_remaining_game_duration,
                R.layout.view_connected_for_more_than_30_minutes,
                R.layout.view_key_editing});
        // Maps view ids to slot numbers for views found by id. Slots 0, 1 and 2 are absent here,
        // so they are found through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_vkey, 3);
        sViewsWithIds.put(R.id.virtual_handle_view, 4);
        sViewsWithIds.put(R.id.video_render, 10);
        sViewsWithIds.put(R.id.view_touch, 11);
        sViewsWithIds.put(R.id.iv_mouse, 12);
        sViewsWithIds.put(R.id.full_text_keyboard, 13);
        sViewsWithIds.put(R.id.layout_keyboard, 14);
        sViewsWithIds.put(R.id.keyboard, 15);
        sViewsWithIds.put(R.id.mobileirdc_insufficient_balance_lock_view, 16);
        sViewsWithIds.put(R.id.handle_switch, 17);
        sViewsWithIds.put(R.id.help, 18);
    }

    /**
     * mapBindings walks the inflated view tree once and returns the 19-slot array that the private
     * constructor reads by index.
     */
    public FragmentMobileirdcByKaopuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMobileirdcByKaopuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields, one per included binding, matching cases
        // 0 to 4 in onFieldChange. Slot numbers follow the tables above; for example, slot 10 is
        // video_render and slot 5 is the first include.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (com.dravovel.mobileirdc.ui.view.textkeyboard.DLKeyboardView) bindings[13]
            , (android.widget.CheckBox) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (com.dravovel.mobileirdc.databinding.LayoutStartGameScheduleBinding) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (com.dravovel.mobileirdc.ui.view.jview.JKeyBoardView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.dravovel.mobileirdc.ui.view.MobileirdcInsufficientBalanceLockView) bindings[16]
            , (com.dravovel.mobileirdc.databinding.DialogNoviceGuideStrategyBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.briteto.jyengine.JySurfaceView) bindings[10]
            , (com.dravovel.mobileirdc.databinding.ViewConnectedForMoreThan30MinutesBinding) bindings[8]
            , (com.dravovel.mobileirdc.databinding.ViewKeyEditingBinding) bindings[9]
            , (com.dravovel.mobileirdc.databinding.ViewRemainingGameDurationBinding) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[4]
            );
        // Views located by tag have that tag cleared once they are found.
        this.jkLayout.setTag(null);
        this.gameBgImage.setTag(null);
        // Registers each included binding as contained in this one, so a rebind request from a
        // child is routed to this binding.
        setContainedBinding(this.startGameScheduleBinding);
        setContainedBinding(this.noviceGuideStrategyBinding);
        this.rootLayout.setTag(null);
        setContainedBinding(this.connectedOver30MinutesBinding);
        setContainedBinding(this.keyEditingBinding);
        setContainedBinding(this.remainingGameDurationBinding);
        // Tags the root with this binding so a later lookup on the same view finds it.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x40, which lies inside the 0x60 mask tested in executeBindings, so the next pass
     * applies the background visibility even if the setter was never called. With the default
     * false, 0x40 & 0x60 = 0x40, and gameBgImage becomes GONE. Each included binding is
     * invalidated before the single rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        startGameScheduleBinding.invalidateAll();
        noviceGuideStrategyBinding.invalidateAll();
        remainingGameDurationBinding.invalidateAll();
        connectedOver30MinutesBinding.invalidateAll();
        keyEditingBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock first, then asks each included binding in turn,
     * returning true as soon as any has work queued.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (startGameScheduleBinding.hasPendingBindings()) {
            return true;
        }
        if (noviceGuideStrategyBinding.hasPendingBindings()) {
            return true;
        }
        if (remainingGameDurationBinding.hasPendingBindings()) {
            return true;
        }
        if (connectedOver30MinutesBinding.hasPendingBindings()) {
            return true;
        }
        if (keyEditingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 44 is recognised, the same id setShowBackgroundView notifies; other ids return
     * false, meaning nothing was set. The cast to boolean unboxes, so a null variable for id 44
     * throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setShowBackgroundView((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value before taking the lock, sets bit 0x20, notifies observers of property 44,
     * then asks for a rebind. The view change itself waits for executeBindings.
     */
    @Override
    public void setShowBackgroundView(boolean ShowBackgroundView) {
        this.showBackgroundView = ShowBackgroundView;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Passes the owner down to each included binding, so all of them observe against the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        startGameScheduleBinding.setLifecycleOwner(lifecycleOwner);
        noviceGuideStrategyBinding.setLifecycleOwner(lifecycleOwner);
        remainingGameDurationBinding.setLifecycleOwner(lifecycleOwner);
        connectedOver30MinutesBinding.setLifecycleOwner(lifecycleOwner);
        keyEditingBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids are ordered differently from the include slots. Id 1 is remaining duration
     * and id 2 is novice guide, while slots 6 and 7 hold them the other way round. Unknown ids
     * report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStartGameSchedule((com.dravovel.mobileirdc.databinding.LayoutStartGameScheduleBinding) object, fieldId);
            case 1 :
                return onChangeRemainingGameDuration((com.dravovel.mobileirdc.databinding.ViewRemainingGameDurationBinding) object, fieldId);
            case 2 :
                return onChangeNoviceGuideStrategy((com.dravovel.mobileirdc.databinding.DialogNoviceGuideStrategyBinding) object, fieldId);
            case 3 :
                return onChangeConnectedOver30Minutes((com.dravovel.mobileirdc.databinding.ViewConnectedForMoreThan30MinutesBinding) object, fieldId);
            case 4 :
                return onChangeKeyEditing((com.dravovel.mobileirdc.databinding.ViewKeyEditingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, setting that binding's own bit (0x1 here) and
     * returning true so a rebind follows. Other field ids return false.
     */
    private boolean onChangeStartGameSchedule(com.dravovel.mobileirdc.databinding.LayoutStartGameScheduleBinding StartGameSchedule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemainingGameDuration(com.dravovel.mobileirdc.databinding.ViewRemainingGameDurationBinding RemainingGameDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoviceGuideStrategy(com.dravovel.mobileirdc.databinding.DialogNoviceGuideStrategyBinding NoviceGuideStrategy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectedOver30Minutes(com.dravovel.mobileirdc.databinding.ViewConnectedForMoreThan30MinutesBinding ConnectedOver30Minutes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyEditing(com.dravovel.mobileirdc.databinding.ViewKeyEditingBinding KeyEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags in one locked step. Changes made while the views are being
     * updated therefore set fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showBackgroundView = this.showBackgroundView;
        int showBackgroundViewViewVISIBLEViewGONE = 0;

        // Only bits 0x20 (setter) and 0x40 (invalidateAll) affect the background; flags from
        // included bindings alone skip this block. Example: dirtyFlags 0x20 with
        // showBackgroundView true gives View.VISIBLE, while false gives View.GONE, which also
        // removes the image from layout.
        if ((dirtyFlags & 0x60L) != 0) {
            if((dirtyFlags & 0x60L) != 0) {
                if(showBackgroundView) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read showBackgroundView ? View.VISIBLE : View.GONE
                showBackgroundViewViewVISIBLEViewGONE = (showBackgroundView) ? View.VISIBLE : View.GONE;
        }
        // The schedule binding receives the flag before its own executeBindings runs below, so its
        // progress state updates in this same pass.
        if ((dirtyFlags & 0x60L) != 0) {

            this.gameBgImage.setVisibility(showBackgroundViewViewVISIBLEViewGONE);
            this.startGameScheduleBinding.setShowProgress(showBackgroundView);
        }
        // Runs each included binding's pending work now, within this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(startGameScheduleBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(noviceGuideStrategyBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(remainingGameDurationBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(connectedOver30MinutesBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(keyEditingBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): startGameSchedule
        flag 1 (0x2L): remainingGameDuration
        flag 2 (0x4L): noviceGuideStrategy
        flag 3 (0x8L): connectedOver30Minutes
        flag 4 (0x10L): keyEditing
        flag 5 (0x20L): showBackgroundView
        flag 6 (0x40L): null
        flag 7 (0x80L): View.GONE
        flag 8 (0x100L): View.VISIBLE
    flag mapping end*/
}
