/*
 * Concrete binding for the withdrawal dialog layout. It routes button clicks to one listener and
 * shows the WeChat user's avatar and name. Each setter records its variable as a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and updates only the views whose mask matched. The click listener is wrapped once in a reusable
 * OnClickListenerImpl9 shared by three buttons. The user info is read through its getters and
 * passed to an image adapter and a text adapter.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BindingAdapters;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogWithdrawalBindingImpl extends DialogWithdrawalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that executeBindings never updates are listed, in slots 6 to 9. Slots 0 to 5
        // are filled by mapBindings without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_revenue, 6);
        sViewsWithIds.put(R.id.single_withdrawal_limit, 7);
        sViewsWithIds.put(R.id.single_withdrawal_limit_amount, 8);
        sViewsWithIds.put(R.id.we_chat_user_info_area, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Avatar view that receives the user's head image in executeBindings. It has no public field.
     */
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    /**
     * Text view that receives the user's name in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private com.dravovel.mobileirdc.databinding.DialogWithdrawalBindingImpl.OnClickListenerImpl9 mClickListenerOnClickAndroidViewViewOnClickListener;

    public DialogWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, for indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            );
        // Resets the tags of the six views mapped without an id entry, once mapping is done.
        this.wechatAuthorizationButton.setTag(null);
        this.immediateWithdrawal.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 alone matches both masks used in executeBindings (0x5 and 0x6), so
                // every view update runs on the next pass.
                mDirtyFlags = 0x4L;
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
        // Id 28 selects the click listener and id 55 the WeChat user info. Any other id changes
        // nothing and returns false.
        if (28 == variableId) {
            setClickListener((com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.WithdrawalDialog.ClickListener) variable);
        }
        else if (55 == variableId) {
            setWeChatUserInfo((com.dravovel.mobileirdc.ui.activity.wechat.bean.WeChatAuthResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.WithdrawalDialog.ClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The listener bit 0x1 is OR-ed in, so a pending user-info change (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setWeChatUserInfo(@Nullable com.dravovel.mobileirdc.ui.activity.wechat.bean.WeChatAuthResult WeChatUserInfo) {
        this.mWeChatUserInfo = WeChatUserInfo;
        synchronized(this) {
            // Bit 0x2 marks the user info as changed, leaving the listener bit as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed together, so a setter called mid-pass schedules another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String weChatUserInfoHeadImg = null;
        com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.WithdrawalDialog.ClickListener clickListener = mClickListener;
        java.lang.String weChatUserInfoName = null;
        com.dravovel.mobileirdc.ui.activity.wechat.bean.WeChatAuthResult weChatUserInfo = mWeChatUserInfo;
        com.dravovel.mobileirdc.databinding.DialogWithdrawalBindingImpl.OnClickListenerImpl9 clickListenerOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x5 means the listener bit or the invalidate bit. For example, after only
        // setWeChatUserInfo the flags are 0x2: 0x2 & 0x5 = 0, so the buttons are skipped, while
        // 0x2 & 0x6 = 0x2, so the avatar and name are refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
            if (clickListener != null) {
                // read clickListener::onClick
                clickListenerOnClickAndroidViewViewOnClickListener = (((mClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mClickListenerOnClickAndroidViewViewOnClickListener = new com.dravovel.mobileirdc.databinding.DialogWithdrawalBindingImpl.OnClickListenerImpl9()) : mClickListenerOnClickAndroidViewViewOnClickListener).setValue(clickListener));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With null user info both strings stay null and are still passed to the adapters
                // below, rather than the views being left with the previous user's data.
                if (weChatUserInfo != null) {
                    // read weChatUserInfo.HeadImg
                    weChatUserInfoHeadImg = weChatUserInfo.getHeadImg();
                    // read weChatUserInfo.Name
                    weChatUserInfoName = weChatUserInfo.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same wrapper goes on all three buttons. With a null listener, all three lose
            // their click handler.
            this.immediateWithdrawal.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.wechatAuthorizationButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.cancelButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.loadImageUrl(this.mboundView1, weChatUserInfoHeadImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, weChatUserInfoName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.WithdrawalDialog.ClickListener value;
        public OnClickListenerImpl9 setValue(com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.WithdrawalDialog.ClickListener value) {
            this.value = value;
            // Returns null for a null listener, so no wrapper is installed that would dereference
            // null on click.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The listener runs before tracking, so if it throws, the click is not reported.
            this.value.onClick(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): weChatUserInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
