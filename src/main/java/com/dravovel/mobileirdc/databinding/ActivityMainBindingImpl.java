/*
 * Keeps the main screen's bottom bar in step with two view models. Four tab icons switch between
 * checked and default drawables by the selected-item value. The meContainer view gets a red-circle
 * state from an unread count and two flags. Four click listeners route to the click proxy. Three
 * LiveData from appViewModel and one from mainViewModel are registered as local fields 0 to 3. A
 * change sets the matching dirty bit, and executeBindings rereads only the groups those bits touch
 * before pushing values to the views.
 */
package com.dravovel.mobileirdc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.dravovel.mobileirdc.binding.BindingAdapters;
import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.dravovel.mobileirdc.data.model.bean.UserInfoData;
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel;
import com.dravovel.mobileirdc.event.AppViewModel;
import com.dravovel.mobileirdc.ui.activity.main.MainActivity;
import com.jalvirel.game.R;

public class ActivityMainBindingImpl extends ActivityMainBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the pager and the label are located by id; the other slots up to 9 are views the
        // constructor reads by position and clears tags on. The count 12 in the public constructor
        // covers slots 0 to 11.
        sViewsWithIds.put(R.id.view_pager, 10);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.mine, 11);
    }
    /**
     * Listener positions are 1 cloud PC, 2 game mall, 3 discovery and 4 user center, matching both
     * onItemClick and the layouts they are set on. They are not the selected-item values used in
     * executeBindings, where 3 means the cloud PC icon.
     */
    @Nullable
    private final View.OnClickListener callback3;
    @Nullable
    private final View.OnClickListener callback1;
    @Nullable
    private final View.OnClickListener callback4;
    @Nullable
    private final View.OnClickListener callback2;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView cloudGameIcon;
    @NonNull
    private final ImageView gameMallIcon;
    @NonNull
    private final ImageView cloudPcIcon;
    /**
     * Bits 0x1 to 0x8 mark changes in the four observed LiveData, 0x10 to 0x40 a new appViewModel,
     * mainViewModel or click, and 0x80 a full invalidate. The initial -1 marks everything dirty.
     */
    private long previousBindingFlags = -1L;

    /**
     * Ids 1, 23 and 5 select the setter; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object bindingObject) {
        boolean bindingResult = true;
        if (1 == variableId) {
            setAppViewModel((AppViewModel) bindingObject);
        }
        else if (23 == variableId) {
            setMainViewModel((MainActivityViewModel) bindingObject);
        }
        else if (5 == variableId) {
            setClick((MainActivity.ClickProxy) bindingObject);
        }
        else {
            bindingResult = false;
        }
        return bindingResult;
    }

    /**
     * Bit 0x10 falls inside mask 0x9d, so the next pass rereads all three appViewModel LiveData
     * and moves their observers to the new model's instances.
     */
    @Override
    public void setAppViewModel(@Nullable AppViewModel oneBindingBindingObject) {
        this.appViewModel = oneBindingBindingObject;
        synchronized(this) {
            previousBindingFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x20 falls inside mask 0xa2, so the tab icons are recomputed from the new model's
     * selected item.
     */
    @Override
    public void setMainViewModel(@Nullable MainActivityViewModel oneBindingBindingObject) {
        this.mainViewModel = oneBindingBindingObject;
        synchronized(this) {
            previousBindingFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is not in any mask tested by executeBindings. The listeners read click when tapped,
     * so the new proxy is used on the next tap.
     */
    @Override
    public void setClick(@Nullable MainActivity.ClickProxy oneBindingBindingObject) {
        this.click = oneBindingBindingObject;
        synchronized(this) {
            previousBindingFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 4 reserves the LiveData slots 0 to 3 used by updateLiveDataRegistration
     * and onFieldChange. Slots 2, 4 and 6 are the three icons the base class does not expose, and
     * slot 0 is the root.
     */
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[11]
            , (View) bindings[9]
            , (ViewPager2) bindings[10]
            );
        this.ivMe.setTag(null);
        this.layoutCloudPc.setTag(null);
        this.layoutDiscovery.setTag(null);
        this.layoutGameMall.setTag(null);
        this.layoutUserCenter.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cloudGameIcon = (ImageView) bindings[2];
        this.cloudGameIcon.setTag(null);
        this.gameMallIcon = (ImageView) bindings[4];
        this.gameMallIcon.setTag(null);
        this.cloudPcIcon = (ImageView) bindings[6];
        this.cloudPcIcon.setTag(null);
        this.meContainer.setTag(null);
        setRootTag(root);
        // Listeners are created before invalidateAll, so the first pass, which sees bit 0x80, has
        // them to attach.
        callback3 = new PositionClickListener(this, 3);
        callback1 = new PositionClickListener(this, 1);
        callback4 = new PositionClickListener(this, 4);
        callback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Bit 0x80 is in both masks and in the listener check, so it alone forces every branch of
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                previousBindingFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (previousBindingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each case copies click into a local before the null check, so the call uses the object that
     * was checked. A missing proxy or an unknown position does nothing.
     */
    @Override
    public final void onItemClick(int innerCallbackArg_0, View innerCallbackArg_1) {
        switch(innerCallbackArg_0) {
            case 3: {
                boolean clickJavaLangObjectNull = false;
                MainActivity.ClickProxy click = this.click;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clickDiscovery();
                }
                break;
            }
            case 1: {
                boolean clickJavaLangObjectNull = false;
                MainActivity.ClickProxy click = this.click;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clickCloudPC();
                }
                break;
            }
            case 4: {
                boolean clickJavaLangObjectNull = false;
                MainActivity.ClickProxy click = this.click;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clickUserCenter();
                }
                break;
            }
            case 2: {
                boolean clickJavaLangObjectNull = false;
                MainActivity.ClickProxy click = this.click;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clickGameMall();
                }
                break;
            }
        }
    }

    /**
     * Local field ids are the slots given to updateLiveDataRegistration: 0 user info, 1 selected
     * item, 2 cloud-advert flag and 3 pay red-circle flag. Returning true makes the base class
     * schedule a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppViewModelUserInfoDataLiveData((MutableLiveData<UserInfoData>) object, fieldId);
            case 1 :
                return onChangeMainViewModelMainItemSelectLiveData((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeAppViewModelIsShowCloudAdvertLiveData((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeAppViewModelIsShowPayRedCircleLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is what a LiveData value change reports; any other id is ignored and returns
     * false.
     */
    private boolean onChangeAppViewModelUserInfoDataLiveData(MutableLiveData<UserInfoData> AppViewModelUserInfoDataLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    previousBindingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies only in mask 0xa2, so a selection change redoes the tab icons and leaves the
     * red-circle state alone.
     */
    private boolean onChangeMainViewModelMainItemSelectLiveData(MutableLiveData<Integer> MainViewModelMainItemSelectLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    previousBindingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x4 and 0x8 lie only in mask 0x9d, so these flags rebuild the red-circle state and not
     * the icons.
     */
    private boolean onChangeAppViewModelIsShowCloudAdvertLiveData(LiveData<Boolean> AppViewModelIsShowCloudAdvertLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    previousBindingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppViewModelIsShowPayRedCircleLiveData(MutableLiveData<Boolean> AppViewModelIsShowPayRedCircleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    previousBindingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are taken and zeroed under the lock, so a change arriving mid-pass sets fresh bits for
     * the next pass. The locals start as null, false or 0 and keep those values when a view model
     * is missing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = previousBindingFlags;
            previousBindingFlags = 0;
        }
        MutableLiveData<UserInfoData> appViewModelUserInfoDataLiveData = null;
        UserInfoData appViewModelUserInfoDataLiveDataGetValue = null;
        Integer mainViewModelMainItemSelectLiveDataJavaLangObjectNull = null;
        boolean isSelectCloudGame = false;
        Drawable getCloudGameIconViewAppCompatResourcesGetDrawableCloudGameIconContextIsSelectCloudGameR1Drawable = null;
        LiveData<Boolean> appViewModelIsShowCloudAdvertLiveData = null;
        boolean appViewModelIsShowCloudAdvertLiveDataGetValueAppViewModelIsShowCloudAdvertLiveData = false;
        Drawable getMeViewAppCompatResourcesGetDrawableMeContextIsSelectUserCenterR1Drawable = null;
        boolean appViewModelIsShowPayRedCircleLiveDataGetValueAppViewModelIsShowPayRedCircleLiveData = false;
        Drawable getCloudPcIconViewAppCompatResourcesGetDrawableCloudPcIconContextIsSelectCloudPcR1Drawable = null;
        boolean isSelectCloudPc = false;
        boolean isSelectGameMall = false;
        Drawable getGameMallIconViewAppCompatResourcesGetDrawableGameMallIconContextIsSelectGameMallR1Drawable = null;
        MutableLiveData<Integer> mainViewModelMainItemSelectLiveData = null;
        MutableLiveData<Boolean> appViewModelIsShowPayRedCircleLiveData = null;
        Boolean appViewModelIsShowPayRedCircleLiveDataGetValue = null;
        int numeric = 0;
        Boolean appViewModelIsShowCloudAdvertLiveDataGetValue = null;
        boolean isSelectUserCenter = false;

        // Mask 0x9d covers bits 0x1, 0x4, 0x8, 0x10 and 0x80: any of the three appViewModel
        // LiveData changing, a new appViewModel, or a full invalidate.
        if ((dirtyFlags & 0x9dL) != 0) {

                if (appViewModel != null) {
                    // read appViewModel.userInfoDataLiveData
                    appViewModelUserInfoDataLiveData = appViewModel.getUserInfoDataLiveData();
                    // read appViewModel.isShowCloudAdvertLiveData
                    appViewModelIsShowCloudAdvertLiveData = appViewModel.getIsShowCloudAdvertLiveData();
                    // read appViewModel.isShowPayRedCircleLiveData
                    appViewModelIsShowPayRedCircleLiveData = appViewModel.getIsShowPayRedCircleLiveData();
                }


                // Registration runs even when a LiveData is null, which drops any observer left in
                // that slot by an earlier model.
                updateLiveDataRegistration(0, appViewModelUserInfoDataLiveData);
                updateLiveDataRegistration(2, appViewModelIsShowCloudAdvertLiveData);
                updateLiveDataRegistration(3, appViewModelIsShowPayRedCircleLiveData);


                if (appViewModelUserInfoDataLiveData != null) {
                    appViewModelUserInfoDataLiveDataGetValue = appViewModelUserInfoDataLiveData.getValue();
                }
                if (appViewModelIsShowCloudAdvertLiveData != null) {
                    appViewModelIsShowCloudAdvertLiveDataGetValue = appViewModelIsShowCloudAdvertLiveData.getValue();
                }
                if (appViewModelIsShowPayRedCircleLiveData != null) {
                    appViewModelIsShowPayRedCircleLiveDataGetValue = appViewModelIsShowPayRedCircleLiveData.getValue();
                }


                // unread message count, 0 without user info
                numeric = ((appViewModelUserInfoDataLiveDataGetValue) != (null) ? (appViewModelUserInfoDataLiveDataGetValue.getNoReadMsgCount()) : (0));


                // safeUnbox turns a null Boolean into false, so an unset flag is passed on as
                // false.
                appViewModelIsShowCloudAdvertLiveDataGetValueAppViewModelIsShowCloudAdvertLiveData = ViewDataBinding.safeUnbox(appViewModelIsShowCloudAdvertLiveDataGetValue);
                appViewModelIsShowPayRedCircleLiveDataGetValueAppViewModelIsShowPayRedCircleLiveData = ViewDataBinding.safeUnbox(appViewModelIsShowPayRedCircleLiveDataGetValue);
        }
        // Mask 0xa2 covers bits 0x2, 0x20 and 0x80: a selected-item change, a new mainViewModel,
        // or a full invalidate.
        if ((dirtyFlags & 0xa2L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.mainItemSelectLiveData
                    mainViewModelMainItemSelectLiveData = mainViewModel.getMainItemSelectLiveData();
                }


                updateLiveDataRegistration(1, mainViewModelMainItemSelectLiveData);


                if (mainViewModelMainItemSelectLiveData != null) {
                    mainViewModelMainItemSelectLiveDataJavaLangObjectNull = mainViewModelMainItemSelectLiveData.getValue();
                }


                // A null value unboxes to 0, which matches no tab, so every icon shows its default
                // drawable. For example, a value of 3 makes only isSelectCloudPc true. The cloud
                // PC icon then gets its checked drawable and becomes focusable, while the other
                // three show defaults.
                int mainItemSelect = ViewDataBinding.safeUnbox(mainViewModelMainItemSelectLiveDataJavaLangObjectNull);
                isSelectCloudGame = mainItemSelect == 1;
                isSelectGameMall = mainItemSelect == 2;
                isSelectCloudPc = mainItemSelect == 3;
                isSelectUserCenter = mainItemSelect == 4;
            if((dirtyFlags & 0xa2L) != 0) {
                if(isSelectCloudPc) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xa2L) != 0) {
                if(isSelectGameMall) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xa2L) != 0) {
                if(isSelectUserCenter) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xa2L) != 0) {
                if(isSelectCloudGame) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // Each drawable is loaded with its own icon's context and is applied below under
                // the same mask, so choosing and setting always run together.
                getCloudPcIconViewAppCompatResourcesGetDrawableCloudPcIconContextIsSelectCloudPcR1Drawable = isSelectCloudPc ? AppCompatResources.getDrawable(cloudPcIcon.getContext(), com.dravovel.mobileirdc.R.drawable.main_bottom_cloud_pc_checked) : AppCompatResources.getDrawable(cloudPcIcon.getContext(), com.dravovel.mobileirdc.R.drawable.main_bottom_cloud_pc_default);
                getGameMallIconViewAppCompatResourcesGetDrawableGameMallIconContextIsSelectGameMallR1Drawable = isSelectGameMall ? AppCompatResources.getDrawable(gameMallIcon.getContext(), com.dravovel.mobileirdc.R.drawable.main_bottom_game_mall_checked) : AppCompatResources.getDrawable(gameMallIcon.getContext(), com.dravovel.mobileirdc.R.drawable.main_bottom_game_mall_default);
                getMeViewAppCompatResourcesGetDrawableMeContextIsSelectUserCenterR1Drawable = isSelectUserCenter ? AppCompatResources.getDrawable(ivMe.getContext(), com.dravovel.mobileirdc.R.drawable.main_bottom_user_center_checked) : AppCompatResources.getDrawable(ivMe.getContext(), com.dravovel.mobileirdc.R.drawable.main_bottom_user_center_default);

                getCloudGameIconViewAppCompatResourcesGetDrawableCloudGameIconContextIsSelectCloudGameR1Drawable = isSelectCloudGame ? AppCompatResources.getDrawable(cloudGameIcon.getContext(), com.dravovel.mobileirdc.R.drawable.main_bottom_cloud_game_checked) : AppCompatResources.getDrawable(cloudGameIcon.getContext(), com.dravovel.mobileirdc.R.drawable.main_bottom_cloud_game_default);
        }
        // Focusable follows selection, so only the selected tab's icon can take focus.
        if ((dirtyFlags & 0xa2L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivMe, getMeViewAppCompatResourcesGetDrawableMeContextIsSelectUserCenterR1Drawable);
            this.cloudGameIcon.setFocusable(isSelectCloudGame);
            ImageViewBindingAdapter.setImageDrawable(this.cloudGameIcon, getCloudGameIconViewAppCompatResourcesGetDrawableCloudGameIconContextIsSelectCloudGameR1Drawable);
            this.gameMallIcon.setFocusable(isSelectGameMall);
            ImageViewBindingAdapter.setImageDrawable(this.gameMallIcon, getGameMallIconViewAppCompatResourcesGetDrawableGameMallIconContextIsSelectGameMallR1Drawable);
            this.cloudPcIcon.setFocusable(isSelectCloudPc);
            ImageViewBindingAdapter.setImageDrawable(this.cloudPcIcon, getCloudPcIconViewAppCompatResourcesGetDrawableCloudPcIconContextIsSelectCloudPcR1Drawable);
        }
        // Listeners are attached only on a full invalidate. They can stay in place afterward
        // because each one reads click on every tap.
        if ((dirtyFlags & 0x80L) != 0) {

            this.layoutCloudPc.setOnClickListener(callback1);
            this.layoutDiscovery.setOnClickListener(callback3);
            this.layoutGameMall.setOnClickListener(callback2);
            this.layoutUserCenter.setOnClickListener(callback4);
        }
        // Runs whenever mask 0x9d fires, even if only one input changed. With no appViewModel it
        // receives count 0 and both flags false. The pay red-circle flag comes before the
        // cloud-advert flag in the argument list.
        if ((dirtyFlags & 0x9dL) != 0) {

                BindingAdapters.bindMainRedCircleState(this.meContainer, numeric, appViewModelIsShowPayRedCircleLiveDataGetValueAppViewModelIsShowPayRedCircleLiveData, appViewModelIsShowCloudAdvertLiveDataGetValueAppViewModelIsShowCloudAdvertLiveData);
        }
    }
}
