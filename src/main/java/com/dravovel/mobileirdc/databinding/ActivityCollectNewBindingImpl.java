/*
 * Binds the collect screen that has a game tab and a room tab. It captures the views, gives the
 * back button and both tab headers their own PositionClickListener, and observes the view model's
 * selected-item LiveData. Setters and the LiveData observer set dirty bits and request a rebind.
 * executeBindings then reads the selected index, re-registers the observer, sizes each tab's label
 * and shows its indicator according to that index. Clicks arrive in onItemClick and are sent to
 * the click handler by source id.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.jalvirel.game.R;

public class ActivityCollectNewBindingImpl extends ActivityCollectNewBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only these four views are located by id; the other views in slots 0 to 7 are found by
        // their binding tags.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.layout_toolbar, 10);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.view_pager_collect, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityCollectNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCollectNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the selected-item LiveData, registered in executeBindings
        // and handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.dravovel.mobileirdc.ui.view.CustomViewPager) bindings[11]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.layoutTabCollectGame.setTag(null);
        this.layoutTabCollectRoom.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        this.tvTabCollectGame.setTag(null);
        this.tvTabCollectRoom.setTag(null);
        this.viewTabCollectGame.setTag(null);
        this.viewTabCollectRoom.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8, so the next pass sets the listeners and, since 0x8
                // is in the 0xb mask, also restyles the tabs.
                mDirtyFlags = 0x8L;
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
            // 12 and 5 are the ids of viewModel and clickHandler here; other ids return false.
            if (12 == variableId) {
                setViewModel((com.dravovel.mobileirdc.ui.activity.CollectViewNewModel) variable);
            }
            else if (5 == variableId) {
                setClickHandler((com.dravovel.mobileirdc.ui.activity.CollectGameAndRoomActivity.ProxyClick) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravovel.mobileirdc.ui.activity.CollectViewNewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in the 0xb mask, so a new view model re-registers the LiveData and restyles
            // the tabs.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the viewModel property changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.dravovel.mobileirdc.ui.activity.CollectGameAndRoomActivity.ProxyClick ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x4 is outside both the 0xb and 0x8 masks, so only a rebind is scheduled; the
            // listeners read mClickHandler when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only tracked field; changes reported for other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCollectItemSelectLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollectItemSelectLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> CollectItemSelectLiveData, int fieldId) {
        // Setting 0x1 under the lock and returning true lets the base class schedule a rebind that
        // restyles the tabs.
        switch (fieldId) {
            // 0 stands for a change of the whole observed object
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View clickView) {
        // Only ids 1, 2 and 3 are handled; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.dravovel.mobileirdc.ui.activity.CollectGameAndRoomActivity.ProxyClick clickHandler = mClickHandler;



                // One read of mClickHandler per click, so the null check and the call see the same
                // handler; a null handler drops the click.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.back();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.dravovel.mobileirdc.ui.activity.CollectGameAndRoomActivity.ProxyClick clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // Id 3 comes from mCallback1 on the room tab header.
                    clickHandler.clickRoom();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.dravovel.mobileirdc.ui.activity.CollectGameAndRoomActivity.ProxyClick clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // Id 2 comes from mCallback4 on the game tab header.
                    clickHandler.clickGame();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared together under the lock, so updates made during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.dravovel.mobileirdc.ui.activity.CollectViewNewModel viewModel = mViewModel;
        float tvTabCollectGameTextSize = 0;
        float tvTabCollectRoomTextSize = 0;
        int viewTabCollectGameVisibility = 0;
        int viewTabCollectRoomVisibility = 0;

        // 0xb covers 0x1, 0x2 and 0x8: the selection changed, the view model changed, or a full
        // rebind; a click-handler change alone skips restyling.
        if ((dirtyFlags & 0xbL) != 0) {
            // viewModel.collectItemSelectLiveData
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelCollectItemSelectLiveData = null;
            if ((viewModel) != (null)) {
                viewModelCollectItemSelectLiveData = viewModel.getCollectItemSelectLiveData();
            }
            // Re-registers slot 0 with this LiveData, replacing any earlier registration; with a
            // null view model it becomes null and nothing is observed.
            updateLiveDataRegistration(0, viewModelCollectItemSelectLiveData);

            java.lang.Integer collectItemSelectValue = null;
            if ((viewModelCollectItemSelectLiveData) != (null)) {
                // Reads the current value only; later changes arrive through the registration
                // above.
                collectItemSelectValue = viewModelCollectItemSelectLiveData.getValue();
            }
            // safeUnbox turns a null value into 0, so before any selection the game tab is treated
            // as selected.
            int collectItemSelect = androidx.databinding.ViewDataBinding.safeUnbox(collectItemSelectValue);
            boolean collectItemSelectNotZero = collectItemSelect != 0;
            // Example: value 1 makes notZero true and notOne false, so the game indicator is GONE
            // at sp_14 and the room indicator VISIBLE at sp_19; value 2 leaves both GONE at sp_14.
            boolean collectItemSelectNotOne = collectItemSelect != 1;
            if((dirtyFlags & 0xbL) != 0) {
                if(collectItemSelectNotZero) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(collectItemSelectNotOne) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }

            // each tab's indicator is shown only while its item is selected
            viewTabCollectGameVisibility = collectItemSelectNotZero ? android.view.View.GONE : android.view.View.VISIBLE;
            // Each label uses sp_19 while its tab is selected and sp_14 otherwise.
            tvTabCollectGameTextSize = collectItemSelectNotZero
                    ? tvTabCollectGame.getResources().getDimension(com.dravovel.mobileirdc.R.dimen.sp_14)
                    : tvTabCollectGame.getResources().getDimension(com.dravovel.mobileirdc.R.dimen.sp_19);
            viewTabCollectRoomVisibility = collectItemSelectNotOne ? android.view.View.GONE : android.view.View.VISIBLE;
            // getDimension returns the size already converted to pixels.
            android.content.res.Resources tvTabCollectRoomResources = tvTabCollectRoom.getResources();
            tvTabCollectRoomTextSize = collectItemSelectNotOne
                    ? tvTabCollectRoomResources.getDimension(com.dravovel.mobileirdc.R.dimen.sp_14)
                    : tvTabCollectRoomResources.getDimension(com.dravovel.mobileirdc.R.dimen.sp_19);
        }
        // Listeners are attached only on a full rebind, because they stay valid when the handler
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.layoutTabCollectGame.setOnClickListener(mCallback4);
            this.layoutTabCollectRoom.setOnClickListener(mCallback1);
            this.toolbarBack.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The adapter applies the size in pixels, matching the pixel value from getDimension.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTabCollectGame, tvTabCollectGameTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTabCollectRoom, tvTabCollectRoomTextSize);
            this.viewTabCollectGame.setVisibility(viewTabCollectGameVisibility);
            this.viewTabCollectRoom.setVisibility(viewTabCollectRoomVisibility);
        }
    }
    // dirty flags: 0x1 selected item changed, 0x2 view model, 0x4 click handler, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
