/*
 * Connects the system settings screen's nine clickable views to a
 * SystemSettingActivity.ProxyClick. Construction maps the view tree into 30 slots and passes them
 * to ActivitySystemSettingBinding. It also creates one PositionClickListener per action, each with
 * its own source id, and sets dirty flag 0x2. The first executeBindings pass attaches those
 * listeners. Later clicks arrive at onItemClick, which reads mProxyClick at that moment and calls
 * the method for the source id. Changing the handler through setProxyClick or setVariable sets
 * only flag 0x1, which executeBindings does not act on.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvirel.game.R;

public class ActivitySystemSettingBindingImpl extends
        ActivitySystemSettingBinding implements com.dravovel.mobileirdc.callback.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 10 through 29 of the bindings array. Slots 0 through 9 are the
     * root and the nine clickable views, which are located by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.toolbar_title, 11);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_assistant_img, 12);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_privacy_protection_left_img, 13);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_about_app_left_img, 14);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.system_settings_teenagers_iv, 15);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_teenagers_right_iv, 16);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_teenagers_state, 17);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.system_settings_authentication_iv, 18);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_right_iv, 19);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.system_settings_authentication_tv, 20);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.cancel_account_img, 21);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.item_video_codec_sw_acceleration, 22);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_video_codec_sw_acceleration_left_img, 23);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.text_video_codec_sw_acceleration_message_1, 24);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.text_video_codec_sw_acceleration_message_2, 25);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.switch_video_codec_sw_acceleration, 26);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_account_manage_left_img, 27);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_account_right, 28);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_account_phone, 29);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ActivitySystemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent
                                                    bindingComponent, @NonNull View root) {
        // 30 slots: the 10 tag-located views plus the 20 id-mapped views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivitySystemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                             View root, Object[] bindings) {
        // Arguments follow the field order of ActivitySystemSettingBinding, not slot order; for
        // example slot 19 becomes authenticationRightIv and slot 1 becomes toolbarBack.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[19],
                (androidx.cardview.widget.CardView) bindings[7], (android.widget.ImageView) bindings[21],
                (androidx.cardview.widget.CardView) bindings[4], (androidx.cardview.widget.CardView) bindings[8],
                (androidx.cardview.widget.CardView) bindings[2], (androidx.cardview.widget.CardView) bindings[9],
                (androidx.cardview.widget.CardView) bindings[3], (androidx.cardview.widget.CardView) bindings[22],
                (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[27], (android.widget.ImageView)
                bindings[28], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[13],
                (android.widget.ImageView) bindings[23], (androidx.appcompat.widget.SwitchCompat) bindings[26]
                , (androidx.cardview.widget.CardView) bindings[6], (android.widget.ImageView) bindings[18],
                (android.widget.TextView) bindings[20], (androidx.cardview.widget.CardView) bindings[5], (android.widget.ImageView)
                bindings[15], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[25],
                (androidx.appcompat.widget.Toolbar) bindings[10], (android.widget.ImageView) bindings[1], (android.widget.TextView)
                bindings[11], (android.widget.TextView) bindings[29], (android.widget.ImageView) bindings[16],
                (android.widget.TextView) bindings[17]);
        // Only the ten tag-located views have their binding tags cleared, now that mapBindings has
        // used them to find these views.
        this.cancelAccount.setTag(null);
        this.itemAboutApp.setTag(null);
        this.itemAccountManage.setTag(null);
        this.itemAssistant.setTag(null);
        this.itemLogout.setTag(null);
        this.itemPrivacyProtection.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.systemSettingsAuthenticationCd.setTag(null);
        this.systemSettingsTeenagersCd.setTag(null);
        this.toolbarBack.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Source ids map to actions in onItemClick: 1 back, 2 assistant, 3
        // privacy, 4 about, 5 teenagers, 6 authentication, 7 cancel account, 8 account manage, 9
        // logout.
        mCallback18 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 9);
        // Each tagged view's slot equals its source id: itemAboutApp sits in slot 4 and gets
        // mCallback13, built here with id 4, which onItemClick maps to toAboutApp.
        mCallback13 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 4);
        mCallback16 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 7);
        mCallback12 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 3);
        mCallback11 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 2);
        mCallback14 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 5);
        mCallback15 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 6);
        mCallback17 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 8);
        mCallback10 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 1);
        // The mDirtyFlags initializer runs before this constructor body, so the flags are all ones
        // here. invalidateAll narrows them to 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only flag 0x2 is set, because attaching the listeners is the one thing
            // executeBindings does.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No child layouts are included (sIncludes is null), so the dirty flags alone decide
            // the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the variable id that setProxyClick also sends to notifyPropertyChanged. Other ids
        // return false and leave state unchanged. A value of another type fails the cast with
        // ClassCastException, while null is accepted and turns every click into a no-op.
        if (5 == variableId) {
            setProxyClick((com.dravovel.mobileirdc.ui.activity.SystemSettingActivity.ProxyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable com.dravovel.mobileirdc.ui.activity.SystemSettingActivity.ProxyClick
                                      ProxyClick) {
        // The following rebind finds only flag 0x1 and changes no view. The new handler is used
        // because onItemClick reads this field on each click.
        this.mProxyClick = ProxyClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a concurrent setter is either seen in this
            // pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so all nine listeners are attached.
        // After only a setProxyClick call they are 0x1, and this pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each listener's source id must match the case for this view; for example
            // cancelAccount uses mCallback16 built with id 7, which calls cancelAccount.
            this.cancelAccount.setOnClickListener(mCallback16);
            this.itemAboutApp.setOnClickListener(mCallback13);
            this.itemAccountManage.setOnClickListener(mCallback17);
            this.itemAssistant.setOnClickListener(mCallback11);
            this.itemLogout.setOnClickListener(mCallback18);
            this.itemPrivacyProtection.setOnClickListener(mCallback12);
            this.systemSettingsAuthenticationCd.setOnClickListener(mCallback15);
            this.systemSettingsTeenagersCd.setOnClickListener(mCallback14);
            this.toolbarBack.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxyClick != null
        boolean proxyClickJavaLangObjectNull = false;
        // proxyClick
        com.dravovel.mobileirdc.ui.activity.SystemSettingActivity.ProxyClick proxyClick = mProxyClick;


        // A null handler drops the click. A source id outside 1 to 9 matches no case and is
        // ignored.
        proxyClickJavaLangObjectNull = (proxyClick) != (null);
        if (proxyClickJavaLangObjectNull) {

            switch (sourceId) {
                case 1: {
                    proxyClick.back();
                    break;
                }
                case 2: {
                    proxyClick.toAssistant();
                    break;
                }
                case 3: {
                    proxyClick.toPrivacyProtection();
                    break;
                }
                case 4: {
                    proxyClick.toAboutApp();
                    break;
                }
                case 5: {
                    proxyClick.toTeenagers();
                    break;
                }
                case 6: {
                    proxyClick.toAuthentication();
                    break;
                }
                case 7: {
                    proxyClick.cancelAccount();
                    break;
                }
                case 8: {
                    proxyClick.toAccountManage();
                    break;
                }
                case 9: {
                    proxyClick.logout();
                    break;
                }
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proxyClick
        flag 1 (0x2L): null
    flag mapping end*/
}
