/*
 * Implements the game item binding by observing three LiveData values of the GameDetailViewModel
 * and turning them into view state. Product info drives the mall group's visibility, the pay tag
 * and two formatted prices. Connect status picks which of the play button, maintain tag, upgrade
 * tag and reconnect layout is visible. The game detail's name fills two formatted titles.
 * Callbacks and setters only set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings then recomputes and applies just the groups whose bits are set, and re-registers
 * each LiveData it reads so that later changes return through onFieldChange.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.common.GameConnectStatus;

import util.TextFontUtil;

public class LayoutItemGameBindingImpl extends LayoutItemGameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions take slots 11 to 16 of the 17-slot array; the bound
        // views fill slots 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.layout_game_mall_1, 11);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.btn_mall_game_buy, 12);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.layout_game_play, 13);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_play_game_preferential_price, 14);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.btn_game_logout, 15);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.btn_game_reconnect, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout reconnectLayout;
    @NonNull
    private final android.widget.TextView maintainTag;
    @NonNull
    private final android.widget.TextView upgradeTag;

    public LayoutItemGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 17 view slots that the private constructor casts
        // and distributes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutItemGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the three LiveData slots that executeBindings registers: 0
        // for product info, 1 for connect status and 2 for game detail.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            );
        // Tags on the bound views are cleared once mapBindings has used them to locate those
        // views.
        this.btnGamePlay.setTag(null);
        this.groupGameMall.setTag(null);
        this.payTag1.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // rootLayout, reconnectLayout, maintainTag and upgradeTag are known only to this class, so
        // they are kept as private fields here instead of being passed to the base class.
        this.reconnectLayout = (android.widget.LinearLayout) bindings[10];
        this.reconnectLayout.setTag(null);
        this.tvMallGameName.setTag(null);
        this.tvMallGamePreferentialPrice.setTag(null);
        this.tvMallGamePrice.setTag(null);
        this.tvPlayGameName.setTag(null);
        this.maintainTag = (android.widget.TextView) bindings[8];
        this.maintainTag.setTag(null);
        this.upgradeTag = (android.widget.TextView) bindings[9];
        this.upgradeTag.setTag(null);
        setRootTag(root);
        // Queues the first bind; with no view model every LiveData lookup yields null, so all four
        // status views and the mall group are GONE and the texts are formatted from null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in all three masks (0x19, 0x1a and 0x1c), so an invalidate
                // recomputes and reapplies product info, connect status and game detail together.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means executeBindings still has a change it has not applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 56 is the binding variable id of the view model
        if (56 == variableId) {
            setViewModel((com.dravovel.mobileirdc.ui.activity.GameDetailViewModel) variable);
        }
        else {
            // Any other id returns false and leaves every variable untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravovel.mobileirdc.ui.activity.GameDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is also in all three masks, because a new view model may supply different
            // LiveData for every group.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case number is the slot passed to updateLiveDataRegistration, so each cast
                // matches the LiveData registered in that slot.
                return onProductInfoChanged((androidx.lifecycle.LiveData<com.dravovel.mobileirdc.ui.activity.VersionInfoBean>) object, fieldId);
            case 1 :
                return onConnectStatusChanged((androidx.lifecycle.LiveData<com.dravovel.mobileirdc.data.common.GameConnectStatus>) object, fieldId);
            case 2 :
                return onGameDetailChanged((androidx.lifecycle.MutableLiveData<com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame>) object, fieldId);
        }
        return false;
    }
    private boolean onProductInfoChanged(androidx.lifecycle.LiveData<com.dravovel.mobileirdc.ui.activity.VersionInfoBean> ProductInfo, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies only in mask 0x19, so a product info change redraws the mall group,
                    // the pay tag and the prices but leaves the status views and the names alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Returning false reports that this notification needs no rebind.
        return false;
    }
    private boolean onConnectStatusChanged(androidx.lifecycle.LiveData<com.dravovel.mobileirdc.data.common.GameConnectStatus> ConnectStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies only in mask 0x1a. For example, a status change from DEFAULT to
                    // MAINTAIN sets 0x2; since 0x2 & 0x19 and 0x2 & 0x1c are both 0, only the four
                    // visibilities are recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onGameDetailChanged(androidx.lifecycle.MutableLiveData<com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame> GameDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 lies only in mask 0x1c, so a new game detail only rewrites the two name
                    // texts.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed in one locked step; a change that lands while binding is
            // in progress sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.dravovel.mobileirdc.data.common.GameConnectStatus> viewModelConnectStatus = null;
        com.dravovel.mobileirdc.data.common.GameConnectStatus viewModelConnectStatusValue = null;
        int viewModelConnectStatusDefaultVisibility = 0;
        int viewModelConnectStatusUpgradeVisibility = 0;
        int viewModelConnectStatusMaintainVisibility = 0;
        int viewModelConnectStatusReconnectVisibility = 0;
        java.lang.String viewModelProductInfoGetPrice = null;
        java.lang.String viewModelProductInfoGetOriginalPrice = null;
        androidx.lifecycle.LiveData<com.dravovel.mobileirdc.ui.activity.VersionInfoBean> viewModelProductInfo = null;
        com.dravovel.mobileirdc.ui.activity.VersionInfoBean viewModelProductInfoValue = null;
        // The view model is read once into a local, so every group in this pass works from the
        // same instance.
        com.dravovel.mobileirdc.ui.activity.GameDetailViewModel viewModel = this.viewModel;
        int viewModelProductInfoNullVisibility = 0;
        java.lang.String tvMallGamePreferentialPriceText = null;
        java.lang.String tvMallGamePriceText = null;
        androidx.lifecycle.LiveData viewModelGameDetail = null;
        com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame viewModelGameDetailValue = null;
        java.lang.String viewModelGameDetailName = null;
        java.lang.String tvMallGameNameText = null;
        java.lang.String tvPlayGameNameText = null;

        // 0x1f is the union of the five input bits; if none of them is set, no value is read and
        // every apply block below also skips, because each of their masks lies within 0x1f.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.gameProductInfoLiveData
                    if (viewModel != null) {
                        viewModelProductInfo = viewModel.getGameProductInfoLiveData();
                    }
                    // Registration runs on every pass through this group, even with null, so slot
                    // 0 always follows whatever LiveData the current view model returns.
                    updateLiveDataRegistration(0, viewModelProductInfo);

                    if (viewModelProductInfo != null) {
                        viewModelProductInfoValue = viewModelProductInfo.getValue();
                    }

                    // read productInfo == null
                    boolean viewModelProductInfoIsNull = viewModelProductInfoValue == null;
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelProductInfoIsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // With no product info both prices stay null but are still passed to price_format
                // below, while the group visibility becomes GONE.
                if (viewModelProductInfoValue != null) {
                    // read productInfo.original_price
                    viewModelProductInfoGetOriginalPrice = viewModelProductInfoValue.getOriginal_price();
                    // read productInfo.price
                    viewModelProductInfoGetPrice = viewModelProductInfoValue.getPrice();
                }

                // read productInfo == null ? View.GONE : View.VISIBLE
                viewModelProductInfoNullVisibility = ((viewModelProductInfoIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read @string/price_format
                tvMallGamePriceText = tvMallGamePrice.getResources().getString(R.string.price_format, viewModelProductInfoGetOriginalPrice);
                // read @string/price_format
                tvMallGamePreferentialPriceText = tvMallGamePreferentialPrice.getResources().getString(R.string.price_format, viewModelProductInfoGetPrice);
            }
            // Runs when bit 0x2, 0x8 or 0x10 is set, that is for a status change, a new view model
            // or invalidateAll.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.connectButtonStatus
                    if (viewModel != null) {
                        viewModelConnectStatus = viewModel.getConnectButtonStatus();
                    }
                    // Slot 1 now observes this view model's status LiveData, so its later changes
                    // arrive as case 1 of onFieldChange.
                    updateLiveDataRegistration(1, viewModelConnectStatus);

                    if (viewModelConnectStatus != null) {
                        viewModelConnectStatusValue = viewModelConnectStatus.getValue();
                    }

                    // A null status, whether from a missing view model or an unset value, is
                    // unequal to all four constants, so every status view becomes GONE.
                    boolean viewModelConnectStatusNotDefault = viewModelConnectStatusValue != GameConnectStatus.DEFAULT;
                    boolean viewModelConnectStatusNotUpgrade = viewModelConnectStatusValue != GameConnectStatus.UPGRADE;
                    boolean viewModelConnectStatusNotMaintain = viewModelConnectStatusValue != GameConnectStatus.MAINTAIN;
                    boolean viewModelConnectStatusNotReconnect = viewModelConnectStatusValue != GameConnectStatus.RECONNECT;
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelConnectStatusNotDefault) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelConnectStatusNotUpgrade) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelConnectStatusNotMaintain) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelConnectStatusNotReconnect) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // each view is shown only for its own status
                viewModelConnectStatusDefaultVisibility = ((viewModelConnectStatusNotDefault) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                viewModelConnectStatusUpgradeVisibility = ((viewModelConnectStatusNotUpgrade) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                viewModelConnectStatusMaintainVisibility = ((viewModelConnectStatusNotMaintain) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                viewModelConnectStatusReconnectVisibility = ((viewModelConnectStatusNotReconnect) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.gameDetailDataLiveData
                    if (viewModel != null) {
                        viewModelGameDetail = viewModel.getGameDetailDataLiveData();
                    }
                    // Slot 2 follows the view model's game detail LiveData; the local is a raw
                    // LiveData, so getValue is cast to SpareadGame below.
                    updateLiveDataRegistration(2, viewModelGameDetail);

                    if (viewModelGameDetail != null) {
                        viewModelGameDetailValue = (com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame) viewModelGameDetail.getValue();
                    }

                // Without a game detail the name stays null and is still formatted into both
                // titles.
                if (viewModelGameDetailValue != null) {
                    // read gameDetail.name
                    viewModelGameDetailName = viewModelGameDetailValue.getName();
                }
                // read @string/game_name_free
                tvMallGameNameText = tvMallGameName.getResources().getString(R.string.game_name_free, viewModelGameDetailName);
                // read @string/game_name_product
                tvPlayGameNameText = tvPlayGameName.getResources().getString(R.string.game_name_product, viewModelGameDetailName);
            }
        }
        // Each apply block uses the same mask as its compute block, so a view is touched only when
        // its inputs changed.
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: status RECONNECT makes btnGamePlay, maintainTag and upgradeTag GONE and
            // reconnectLayout VISIBLE.
            this.btnGamePlay.setVisibility(viewModelConnectStatusDefaultVisibility);
            this.maintainTag.setVisibility(viewModelConnectStatusMaintainVisibility);
            this.reconnectLayout.setVisibility(viewModelConnectStatusReconnectVisibility);
            this.upgradeTag.setVisibility(viewModelConnectStatusUpgradeVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The Group's visibility applies to the views it references in the layout; it is GONE
            // exactly when product info is null.
            this.groupGameMall.setVisibility(viewModelProductInfoNullVisibility);
            // setPayTag receives the product info even when it is null.
            TextFontUtil.setPayTag(this.payTag1, viewModelProductInfoValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMallGamePreferentialPrice, tvMallGamePreferentialPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMallGamePrice, tvMallGamePriceText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both texts use the same game name with different format strings: game_name_free for
            // the mall title and game_name_product for the play title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMallGameName, tvMallGameNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayGameName, tvPlayGameNameText);
        }
    }
    // dirt flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gameProductInfoLiveData
        flag 1 (0x2L): viewModel.connectButtonStatus
        flag 2 (0x4L): viewModel.gameDetailDataLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): productInfo != null
        flag 6 (0x40L): productInfo == null
        flag 7 (0x80L): connectStatus == MAINTAIN
        flag 8 (0x100L): connectStatus != MAINTAIN
        flag 9 (0x200L): connectStatus == RECONNECT
        flag 10 (0x400L): connectStatus != RECONNECT
        flag 11 (0x800L): connectStatus == DEFAULT
        flag 12 (0x1000L): connectStatus != DEFAULT
        flag 13 (0x2000L): connectStatus == UPGRADE
        flag 14 (0x4000L): connectStatus != UPGRADE
    flag mapping end*/
}
