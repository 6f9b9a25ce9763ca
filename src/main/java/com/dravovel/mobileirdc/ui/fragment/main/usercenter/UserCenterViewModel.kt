/*
 * Backs the user center screen by loading data through HttpRequestManger inside rxLifeScope
 * coroutines and publishing the results to LiveData for the UI to observe. The often-played game
 * request depends on userInfoData being set first, because it reads the user id and kind from it.
 * The advertising result can be passed back into getUserCenterMenu. That method rebuilds the menu
 * list in place and then fires an event telling observers that the list is ready.
 */
package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.UserCenterMenuBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignedBean

class UserCenterViewModel : BaseViewModel() {

    // 用户信息
    var userInfoData = MutableLiveData<UserInfoData>()

    // 常用游戏
    var oftenPlayLiveData = MutableLiveData<List<SpareadRecordListData.SpareadRecord>>()

    //拿到广告
    private val _userCenterAdvertisingLiveData = MutableLiveData<PayEntranceAppBean>()
    /**
     * Read-only view of the advertising result, so only this class can write it.
     */
    val userCenterAdvertisingLiveData: LiveData<PayEntranceAppBean>
        get() = _userCenterAdvertisingLiveData


    //签到信息
    val signedLiveData = SingleLiveEvent<SignedBean>()

    /**
     * Filled in place by getUserCenterMenu rather than replaced, so observers keep the same list
     * instance.
     */
    val userCenterMenuBean = ObservableArrayList<UserCenterMenuBean>()
    /**
     * Fired after the menu list has been fully rebuilt, which signals observers to read
     * userCenterMenuBean.
     */
    val userCenterMenuBeanLiveData = SingleLiveEvent<Boolean>()


    /**
     * 获取常用游戏列表
     */
    fun getGameOftenList() {
        rxLifeScope.launch({
            // If userInfoData has no value or no userId, the id is empty, no request is made and
            // oftenPlayLiveData keeps whatever value it had before.
            val userId = userInfoData.value?.userId ?: ""
            val userKinds = ConditionCommon.getUserKind(userInfoData.value)
            if (userId.isNotEmpty()) {
                oftenPlayLiveData.value = HttpRequestManger.getInstance().getGameOftenList(userId, userKinds).data
            }
        }, {
            // On any failure an empty list is published, so observers get a list rather than a
            // stale value.
            oftenPlayLiveData.value = arrayListOf()
        })
    }

    fun getSigned() {
        rxLifeScope.launch {
            HttpRequestManger.getInstance().getSignedStatus().apply {
                // Only a response code of 0 publishes the data; other codes leave signedLiveData
                // unchanged.
                if (code==0){
                    signedLiveData.value = data
                }
            }
        }
    }

    /**
     * 获取用户的广告栏
     */
    fun getUserInfoAdvertisingSpace() {
        rxLifeScope.launch({
            // The user type comes from the locally stored user record rather than from
            // userInfoData.
            val userType = AppDatabase.getInstance().userInfoDao().getUserInfo().userType
            val channel = ChannelManager.getChannel()
            _userCenterAdvertisingLiveData.value =
                HttpRequestManger.getInstance().getPayEntranceApp(2, userType, channel).data
        }, {
            // Failure publishes null, so observers of userCenterAdvertisingLiveData must handle a
            // missing value.
            _userCenterAdvertisingLiveData.value = null
        })
    }


    fun getUserCenterMenu(
        payEntranceAppBean: PayEntranceAppBean?,
        isShowPayRedCircle: Boolean?,
        isShowCloudAdvert: Boolean?
    ) {
        rxLifeScope.launch({
            // Clearing first keeps repeated calls from duplicating entries.
            userCenterMenuBean.clear()

            userCenterMenuBean.add(
                UserCenterMenuBean(
                    "toMallPage",
                    "道具商城",
                    "",
                    R.mipmap.image_user_center_mall,
                    true
                )
            )
            userCenterMenuBean.add(
                UserCenterMenuBean(
                    "game_mall",
                    "游戏商城",
                    "",
                    R.mipmap.image_user_center_game_mall,
                    true
                )
            )
            userCenterMenuBean.add(
                UserCenterMenuBean(
                    "toRedemptionCode",
                    "兑换码",
                    "",
                    R.mipmap.image_user_center_redemption_code,
                    true
                )
            )

            userCenterMenuBean.add(
                UserCenterMenuBean(
                    "toFeedback",
                    "客服工单",
                    "",
                    R.mipmap.image_user_center_help,
                    true
                )
            )
            userCenterMenuBean.add(
                UserCenterMenuBean(
                    "toSystemSetting",
                    "系统设置",
                    "",
                    R.mipmap.image_user_center_system_setting,
                    true
                )
            )
            // The menu holds five fixed entries, plus a sixth when the advertising bean is
            // present. That entry carries the bean's url and an icon id of 0.
            if (payEntranceAppBean != null) {
                userCenterMenuBean.add(
                    UserCenterMenuBean(
                        "toSecondAdvance", "秒进小提醒", payEntranceAppBean.url, 0, true
                    )
                )
            }

            // Set only after every entry is added, so observers never see a partly built menu.
            userCenterMenuBeanLiveData.value = (true)
        })
    }
}
