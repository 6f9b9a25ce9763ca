/*
 * Connects the user-center views to their variables through a dirty-flag bitmask. The viewModel
 * and clickProxy setters store the value, OR in their bit, fire notifyPropertyChanged and call
 * requestRebind. A change in the observed userInfoData LiveData arrives through onFieldChange as
 * bit 0x1. executeBindings takes and clears the mask under the lock, then reruns only the blocks
 * whose bits are set: the nickname block for 0x1, 0x2 or 0x10, and the listener block for 0x8 or
 * 0x10.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

/**
 * Binding for fragment_user_center: the nickname follows viewModel.userInfoData, and the message icon,
 * avatar, member-privilege card, its open button and the advert call the click proxy.
 */
public class FragmentUserCenterBindingImpl extends FragmentUserCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are the views with expressions (binding_N tags); 7 to 16 are views with ids only.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_advert, 7);
        sViewsWithIds.put(R.id.iv_vip_user_logo, 8);
        sViewsWithIds.put(R.id.layout_banner_tt_ad, 9);
        sViewsWithIds.put(R.id.layout_have_msg, 10);
        sViewsWithIds.put(R.id.rv_my_function_menu, 11);
        sViewsWithIds.put(R.id.rv_often_play, 12);
        sViewsWithIds.put(R.id.tv_last_vip_time, 13);
        sViewsWithIds.put(R.id.tv_member_privilege_desc, 14);
        sViewsWithIds.put(R.id.tv_msg_number, 15);
        sViewsWithIds.put(R.id.tv_user_play_total_time, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentUserCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentUserCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class about one observed field, local field 0, which is the
        // userInfoData LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that mapBindings used to find these six expression views and the root.
        this.ivTopMessage.setTag(null);
        this.ivUserAvatar.setTag(null);
        this.tvNickName.setTag(null);
        this.layoutUserMemberPrivilege.setTag(null);
        this.tvImmediatelyOpen.setTag(null);
        this.layoutAdvert.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only invalidateAll sets 0x10, and both masks in executeBindings include it, so it
            // forces the nickname block and the listener block together on the first pass.
            mDirtyFlags = 0x10L;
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
        // The ids map to setters as follows: 1 is appViewModel, 6 is clickProxy and 52 is
        // viewModel. Any other id returns false, which tells the caller this binding has no such
        // variable.
        if (1 == variableId) {
            setAppViewModel((com.dravovel.mobileirdc.event.AppViewModel) variable);
        }
        else if (6 == variableId) {
            setClickProxy((com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment.ProxyClick) variable);
        }
        else if (52 == variableId) {
            setViewModel((com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 appears only in mask 0x13, so a new model reruns the nickname block but leaves
            // the listeners untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setAppViewModel(@Nullable com.dravovel.mobileirdc.event.AppViewModel appViewModel) {
        // Only stores the value: no bit is set and no rebind is requested.
        this.mAppViewModel = appViewModel;
    }

    @Override
    public void setClickProxy(@Nullable com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment.ProxyClick clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // 0x8 & 0x13 is 0, so a new proxy rebinds the five listeners but not the nickname.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the userInfoData LiveData, and fieldId 0 is the whole-value change it
        // reports. A new value sets bit 0x1, and returning true lets the base class schedule a
        // rebind.
        if (localFieldId == 0 && fieldId == 0) {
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
            // Because the mask is copied and zeroed under the lock, a setter that runs during this
            // pass sets its bit again for the next pass instead of having it erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterViewModel viewModel = mViewModel;
        // The lambdas capture this local, so each listener keeps calling the proxy it was bound
        // with until a later pass replaces it.
        com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment.ProxyClick clickProxy = mClickProxy;
        java.lang.String nickName = null;

        // For example, invalidateAll leaves 0x10 and 0x10 & 0x13 is nonzero, so this block runs on
        // the first pass; a LiveData change leaves 0x1, which runs this block but not the next
        // one.
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.lifecycle.MutableLiveData<com.dravovel.mobileirdc.data.model.bean.UserInfoData> userInfoLiveData =
                viewModel == null ? null : viewModel.getUserInfoData();
            // Registers the current model's LiveData as local field 0 on each run, so swapping the
            // model moves the observer to the new LiveData; a null model passes null here.
            updateLiveDataRegistration(0, userInfoLiveData);
            com.dravovel.mobileirdc.data.model.bean.UserInfoData userInfoData =
                userInfoLiveData == null ? null : userInfoLiveData.getValue();
            // A missing model, LiveData or value leaves nickName null, and that null goes to
            // setText unchanged.
            if (userInfoData != null) {
                nickName = userInfoData.getNickName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, nickName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null proxy sets null listeners, which clears any earlier ones; the privilege card
            // and its open button both call toMemberPrivilege.
            this.ivTopMessage.setOnClickListener(clickProxy == null ? null : v -> clickProxy.messageCenter());
            this.ivUserAvatar.setOnClickListener(clickProxy == null ? null : v -> clickProxy.toPersonalInformation());
            this.layoutUserMemberPrivilege.setOnClickListener(clickProxy == null ? null : v -> clickProxy.toMemberPrivilege());
            this.tvImmediatelyOpen.setOnClickListener(clickProxy == null ? null : v -> clickProxy.toMemberPrivilege());
            this.layoutAdvert.setOnClickListener(clickProxy == null ? null : v -> clickProxy.clickUserInfoAdvertisingSpace());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfoData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): appViewModel
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): null
    flag mapping end*/
}
