/*
 * Fills the download-tips dialog from its info and game values and sends taps on the download card
 * to the click proxy. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose bits are set. Bit 0x8 stands for a full refresh, which also installs the fonts
 * and the card listener. Because the listener calls back into onItemClick, clickProxy and info are
 * read when the tap happens, not when they were bound.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame;
import com.dravovel.mobileirdc.binding.BindingAdapters;
import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.dravovel.mobileirdc.ui.dialog.MobileGameDownloadInfo;
import com.dravovel.mobileirdc.ui.dialog.MobileGameDownloadTipsDialog;
import com.jalvirel.game.R;

/**
 * Also acts as the click callback target, so the download card's listener routes back through
 * onItemClick.
 */
public class DialogMobileGameDownloadTipsBindingImpl extends DialogMobileGameDownloadTipsBinding implements PositionClickListener.ItemClickCallback {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have an id but no binding expression, with their slots in the
        // bindings array: close 8, logo 9, layout_download_url 10, diver 11, text_tips 12. Slots 0
        // to 7 hold the root and the views mapBindings finds through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.logo, 9);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.layout_download_url, 10);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.diver, 11);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.text_tips, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView6;
    /**
     * The only click listener, with source id 1. It is created once in the constructor and
     * attached again on each full refresh, and because no other id exists, onItemClick does not
     * switch on the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.widget.TextView mboundView7;

    public DialogMobileGameDownloadTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots cover indices 0 to 12, which the cast below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogMobileGameDownloadTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate each bound view.
        this.gameName.setTag(null);
        this.gameSize.setTag(null);
        this.gameVersion.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.cardview.widget.CardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 1);
        // Sets only the full-refresh bit, which replaces the all-ones starting value of
        // mDirtyFlags. The first pass therefore sets the fonts and the listener and reads all
        // three values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full refresh, because each branch in executeBindings
                // tests a mask that includes it: 0x9, 0xc or 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the clickProxy bit, even though that bit
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This binding handles only ids 24, 25 and 42. Any other id returns false and leaves the
        // state unchanged, and a value of the wrong type throws ClassCastException at the cast.
        if (24 == variableId) {
            setInfo((MobileGameDownloadInfo) variable);
        }
        else if (25 == variableId) {
            setClickProxy((MobileGameDownloadTipsDialog.MobileGameDownloadTipsDialogClickProxy) variable);
        }
        else if (42 == variableId) {
            setGame((com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable MobileGameDownloadInfo MobileGameDownloadInfo) {
        // The field is set before the flag so that the rebind pass, which reads this.info after
        // taking the flags, sees the new value.
        this.info = MobileGameDownloadInfo;
        synchronized(this) {
            // Bit 0x1 is in the 0x9 mask, so the size, version and link texts refresh, while the
            // game name does not.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable MobileGameDownloadTipsDialog.MobileGameDownloadTipsDialogClickProxy MobileGameDownloadTipsDialogClickProxy) {
        this.clickProxy = MobileGameDownloadTipsDialogClickProxy;
        synchronized(this) {
            // Bit 0x2 is in no executeBindings mask, so a new proxy updates no view; onItemClick
            // reads the field on each tap instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setGame(@Nullable SpareadGame SpareadGame) {
        this.game = SpareadGame;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xc. For example, setGame alone gives 0x4: 0x4 & 0x9 is 0
            // and 0x4 & 0xc is 4, so only the game name refreshes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter called during this pass sets
        // fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long infoGetAppDownloadSize = 0;
        java.lang.String infoGetAppDownloadUrl = null;
        // The fields are copied to locals once, so every view in this pass sees the same objects.
        com.dravovel.mobileirdc.ui.dialog.MobileGameDownloadInfo info = this.info;
        com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame game = this.game;
        java.lang.String infoGetAppVersion = null;
        java.lang.String gameSizeInfoSetAppDownloadSizeJavaLa = null;
        java.lang.String gameNameGameGetName = null;

        // Mask 0x9 covers an info change or a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {

                // When info is null, the size stays 0 and the version and link stay null, so those
                // views get the converted size of 0 and null texts.
                if (info != null) {
                    // read info.getAppDownloadSize()
                    infoGetAppDownloadSize = info.getAppDownloadSize();
                    // read info.getAppDownloadUrl()
                    infoGetAppDownloadUrl = info.getAppDownloadUrl();
                    // read info.getAppVersion()
                    infoGetAppVersion = info.getAppVersion();
                }


                // read CloudPcUtils.INSTANCE.byte2FitMemorySize(info.getAppDownloadSize())
                gameSizeInfoSetAppDownloadSizeJavaLa = com.dravovel.mobileirdc.app.utils.CloudPcUtils.INSTANCE.byte2FitMemorySize(infoGetAppDownloadSize);
        }
        // Mask 0xc covers a game change or a full refresh; when game is null, the name stays null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (game != null) {
                    // read game.getName()
                    gameNameGameGetName = game.getName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, gameNameGameGetName);
        }
        // This branch runs only on a full refresh, so the fonts and the card listener are not
        // touched when a single variable changes.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.bindTextViewTypeFace(this.gameName, "PingFangSC-Semibold, sans-serif;", true);
            // The listener goes on the card in slot 6, not on layoutDownloadUrl in slot 10.
            this.mboundView6.setOnClickListener(mCallback4);
            BindingAdapters.bindTextViewTypeFace(this.mboundView7, "PingFangSC-Semibold, sans-serif;", false);
            BindingAdapters.bindTextViewTypeFace(this.title, "PingFangSC-Semibold, sans-serif;", true);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Only the size is reformatted, by byte2FitMemorySize; the version and link strings
            // are shown as given.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameSize, gameSizeInfoSetAppDownloadSizeJavaLa);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameVersion, infoGetAppVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoGetAppDownloadUrl);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        com.dravovel.mobileirdc.ui.dialog.MobileGameDownloadTipsDialog.MobileGameDownloadTipsDialogClickProxy clickProxy = this.clickProxy;
        // info
        com.dravovel.mobileirdc.ui.dialog.MobileGameDownloadInfo info = this.info;


        // With no proxy set, the tap is dropped. downloadApp receives info even when info is null.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            clickProxy.downloadApp(info);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): game
        flag 3 (0x8L): null
    flag mapping end*/
}
