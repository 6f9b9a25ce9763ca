package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.R;

/**
 * Implements ItemClickCallback so that one method serves all five click listeners, told apart by
 * source id.
 */
public class FragmentUserCenterBindingImpl extends FragmentUserCenterBinding implements com.dravovel.mobileirdc.callback.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 27 are views with ids only. Bound views use 0 to 7, which gives mapBindings a
        // size of 28.
        sViewsWithIds.put(R.id.iv_top_bg, 8);
        sViewsWithIds.put(R.id.iv_top_message, 9);
        sViewsWithIds.put(R.id.layout_float_timeout, 10);
        sViewsWithIds.put(R.id.tv_float_timeout, 11);
        sViewsWithIds.put(R.id.layout_user_info, 12);
        sViewsWithIds.put(R.id.button_layout_info, 13);
        sViewsWithIds.put(com.jalvirel.game.R.id.iv_user_avatar, 14);
        sViewsWithIds.put(R.id.card_view_member_privilege, 15);
        sViewsWithIds.put(R.id.layout_member_privilege_vip, 16);
        sViewsWithIds.put(R.id.guideline, 17);
        sViewsWithIds.put(R.id.imageview_vip_user, 18);
        sViewsWithIds.put(R.id.text_vip_user_message, 19);
        sViewsWithIds.put(R.id.text_user_play_time, 20);
        sViewsWithIds.put(R.id.tv_member_privilege_right_text, 21);
        sViewsWithIds.put(R.id.layout_ad_banner, 22);
        sViewsWithIds.put(R.id.layout_often_play_games, 23);
        sViewsWithIds.put(R.id.recycler_view_often_play, 24);
        sViewsWithIds.put(R.id.image_view_advertising_space, 25);
        sViewsWithIds.put(R.id.card_view_bottom, 26);
        sViewsWithIds.put(R.id.user_menu_list, 27);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Despite its name, this field holds bindings[3].
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the userInfoData LiveData, which is registered as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (com.dravovel.mobileirdc.ui.view.NoPaddingTextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            );
        // Only views that carry listeners, text or typefaces have their tags cleared.
        this.layoutAdvertisingSpace.setTag(null);
        this.layoutMemberPrivilege.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[3];
        this.mboundView4.setTag(null);
        this.rlMessageRight.setTag(null);
        this.textVipUserButton.setTag(null);
        this.textviewOftenPlayTitle.setTag(null);
        this.tvVipTag.setTag(null);
        setRootTag(root);
        // Each listener carries its source id, and onItemClick uses that id to
        // choose the handler method.
        mCallback5 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 5);
        mCallback2 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 2);
        mCallback1 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 1);
        mCallback4 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 4);
        mCallback3 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks a full pass: listeners, typefaces and the nickname text. The other
                // flags are 0x1 for a LiveData value change, 0x2 for viewModel and 0x8 for
                // clickHandler.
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
            // These ids must match the ones the setters pass to notifyPropertyChanged: 53 for
            // viewModel and 5 for clickHandler.
            if (53 == variableId) {
                setViewModel((com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterViewModel) variable);
            }
            else if (2 == variableId) {
                setAppViewModel((com.dravovel.mobileirdc.event.AppViewModel) variable);
            }
            else if (5 == variableId) {
                setClickHandler((com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment.ClickProxy) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x13 mask, so a new model makes the LiveData be looked up and
            // registered again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setAppViewModel(@Nullable com.dravovel.mobileirdc.event.AppViewModel AppViewModel) {
        // No flag is set here, and executeBindings never reads mAppViewModel.
        this.mAppViewModel = AppViewModel;
    }
    @Override
    public void setClickHandler(@Nullable com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment.ClickProxy ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the LiveData registered in executeBindings. Returning true lets a
                // rebind be scheduled.
                return onChangeViewModelUserInfoData((androidx.lifecycle.MutableLiveData<com.dravovel.mobileirdc.data.model.bean.UserInfoData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInfoData(androidx.lifecycle.MutableLiveData<com.dravovel.mobileirdc.data.model.bean.UserInfoData> ViewModelUserInfoData, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, counts; other ids are ignored.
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
            // Flags are copied and cleared under the lock, so changes made during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterViewModel viewModel = mViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoDataNickName = null;
        com.dravovel.mobileirdc.data.model.bean.UserInfoData viewModelUserInfoData = null;
        androidx.lifecycle.MutableLiveData<com.dravovel.mobileirdc.data.model.bean.UserInfoData> viewModelUserInfoData1 = null;

        // Mask 0x13 covers 0x1, 0x2 and 0x10. For example, after only setClickHandler the flags
        // are 0x8, 0x8 & 0x13 is 0, and the nickname is not read again.
        if ((dirtyFlags & 0x13L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userInfoData
                    viewModelUserInfoData1 = viewModel.getUserInfoData();
                }
            // This runs even with a null LiveData, so clearing the model stops observing the
            // LiveData registered before.
            updateLiveDataRegistration(0, viewModelUserInfoData1);


            if (viewModelUserInfoData1 != null) {
                // read viewModel.userInfoData.getValue()
                viewModelUserInfoData = viewModelUserInfoData1.getValue();
            }


                // With no model, no LiveData or no value, the nickname stays null and tvVipTag
                // gets null text.
                if (viewModelUserInfoData != null) {
                    // read viewModel.userInfoData.getValue().nickName
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoDataNickName = viewModelUserInfoData.getNickName();
                }
        }
        // Listeners and typefaces are set only on a full pass. The listener objects are final, so
        // setting them once is enough.
        if ((dirtyFlags & 0x10L) != 0) {

            this.layoutAdvertisingSpace.setOnClickListener(mCallback5);
            this.layoutMemberPrivilege.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback2);
            this.rlMessageRight.setOnClickListener(mCallback1);
            this.textVipUserButton.setOnClickListener(mCallback4);

            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.textviewOftenPlayTitle, (java.lang.String)"PingFangSC-Semibold, sans-serif;", (boolean)true);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.tvVipTag, (java.lang.String)"PingFangSC-Semibold, sans-serif;", (boolean)true);
        }
        // This runs after the typeface block, so on a full pass the nickname is set on tvVipTag
        // after its font.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipTag, androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoDataNickName);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1 is rlMessageRight. Each branch reads mClickHandler at click time and does
        // nothing if it is null.
        if (sourceId == 1) {
                com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment.ClickProxy clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onMessageClick();
                }
        }
        else if (sourceId == 2) {
                com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment.ClickProxy clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onUserInfoClick();
                }
        }
        else if (sourceId == 3) {
                com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment.ClickProxy clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onMemberPrivilegeClick();
                }
        }
        else if (sourceId == 4) {
                com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment.ClickProxy clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onMemberPrivilegeClick();
                }
        }
        else if (sourceId == 5) {
                com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment.ClickProxy clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onAdvertisingSpaceClick();
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
