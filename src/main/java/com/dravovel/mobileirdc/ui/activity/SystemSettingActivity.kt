/*
 * Settings screen that shows the account phone, real-name status and teenagers-mode status, and
 * has a switch for the video codec preference. initView fills these from preferences and the local
 * database. createObserver keeps them current from the shared view model. ProxyClick, bound in
 * initDataBind, handles taps. Account cancellation is split across calls: cancelAccount shows a
 * loading dialog and asks the view model, and the answer comes back through isExistsLiveData to
 * handleCancelAccountResult. Logout wipes stored data, resets the shared login state and restarts
 * MainActivity in a fresh task.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.FloatViewUtils
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.databinding.ActivitySystemSettingBinding
import com.dravovel.mobileirdc.ui.activity.assistant.ui.AssistantManagementActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity
import com.dravovel.mobileirdc.ui.activity.web.PrivacyProtectionActivity

/**
 *
 * @desc :系统设置
 */
class SystemSettingActivity : BaseActivity<SystemSettingModel, ActivitySystemSettingBinding>() {
    /**
     * The last known user record, set from the database in initView and replaced by
     * onUserInfoChanged. While neither has supplied one it stays null, and the click handlers then
     * pass null phone, name and card number along.
     */
    private var userInfoData: UserInfoData? = null

    companion object {
        const val ACCOUNT_PHONE = "phone"

    }

    override fun layoutId(): Int = R.layout.activity_system_setting

    override fun initView(savedInstanceState: Bundle?) {
        //状态栏透明和间距处理
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
            .init()
        setTitle("APP-设置")
        val selCodec: Int = SPStaticUtils.getInt("video_codec_sw_acceleration", 0)
        //为1、2、4时开关是打开状态，其余情况开关是关闭状态
        var swChecked: Boolean =
            when (selCodec) {
                0 -> true
                1, 2 -> false
                3 -> true
                4 -> false
                else -> true
            }
        // Trace: with nothing stored, the default 0 makes swChecked true, so the switch starts
        // off; a stored 2 makes swChecked false, so the switch starts on.
        mBinding.switchVideoCodecSwAcceleration.isChecked = !swChecked
        // Toggling writes only 2 (on) or 3 (off), and each maps back to the same switch position
        // the next time this screen opens.
        mBinding.switchVideoCodecSwAcceleration.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                SPStaticUtils.put(
                    "video_codec_sw_acceleration",
                    2
                )
            } else {
                SPStaticUtils.put(
                    "video_codec_sw_acceleration",
                    3
                )
            }
        }

        // Either field being non-blank is enough for the verified label. The same both-blank test
        // is repeated in onUserInfoChanged and toAuthentication, so changing the rule means
        // changing all three places.
        AppDatabase.getDatabase().userInfoDao().getUserInfo()?.let {
            this.userInfoData = it
            mBinding.tvAccountPhone.text = it.phone
            val realName = it.name
            val certNo = it.idCardClient
            // 两个字段都是空，代表没有认证
            if (StringUtils.isSpace(realName) && StringUtils.isSpace(certNo)) {
                // 未认证
                mBinding.systemSettingsAuthenticationTv.text = "未认证"
            } else {
                // 已认证
                mBinding.systemSettingsAuthenticationTv.text = "已认证"
            }
        }


        // getBoolean returns false when the key is absent, so a fresh install shows the off label.
        if (SPStaticUtils.getBoolean("teenagers_state")) {
            mBinding.tvTeenagersState.text = "已开启"
        } else {
            mBinding.tvTeenagersState.text = "未开启"
        }
    }

    override fun initDataBind() {
        super.initDataBind()
        mBinding.proxyClick = ProxyClick()
    }

    /**
     * These observers follow this activity's lifecycle, so the labels update when other screens
     * post new values to the shared view model.
     */
    override fun createObserver() {
        super.createObserver()
        shareViewModel.userInfo
            .observe(this, { onUserInfoChanged(it) })
        shareViewModel.teenagersState
            .observe(this, { updateTeenagersState(it) })
        //监听账号的是否存在接口请求
        mViewModel.isExistsLiveData.observe(this, {
            handleCancelAccountResult(it)
        })
    }

    /**
     * Receives the account-exists check started by cancelAccount. Null is treated as a failed
     * request and only shows a toast, true opens the submitted screen and false opens the submit
     * screen. The loading dialog from cancelAccount is dismissed in every case.
     */
    private fun handleCancelAccountResult(it: Boolean?) {
        dismissLoading()
        if (it == null) {
            ToastUtils.showShort("网路异常,请稍后再试!")
        } else {
            if (it) {
                //跳转到申请中页面
                val intent = Intent(this, CancelAccountSubmittedActivity::class.java)
                startActivity(intent)
            } else {
                //跳转到申请注销页面
                val intent = Intent(this, CancelAccountSubmitActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * A null value, such as the one posted by logout, leaves both the labels and the cached record
     * unchanged.
     */
    private fun onUserInfoChanged(userInfo: UserInfoData?) {
        if (userInfo != null) {
            this.userInfoData = userInfo
            mBinding.tvAccountPhone.text = userInfo.phone
            val realName = userInfo.name
            val certNo = userInfo.idCardClient
            // 两个字段都是空，代表没有认证
            if (StringUtils.isSpace(realName) && StringUtils.isSpace(certNo)) {
                // 未认证
                mBinding.systemSettingsAuthenticationTv.text = "未认证"
            } else {
                // 已认证
                mBinding.systemSettingsAuthenticationTv.text = "已认证"
            }
        }
    }

    private fun updateTeenagersState(state: Boolean?) {
        // The label is rewritten only when the posted state matches the stored preference; a value
        // that disagrees with storage is ignored. Either way, the text always reflects the stored
        // flag.
        if (state == SPStaticUtils.getBoolean("teenagers_state")) {
            if (SPStaticUtils.getBoolean("teenagers_state")) {
                mBinding.tvTeenagersState.text = "已开启"
            } else {
                mBinding.tvTeenagersState.text = "未开启"
            }

        }
    }


    inner class ProxyClick {
        fun back() {
            finish()
        }

        //跳转至关于页面
        fun toAboutApp() {
            val intent = Intent(this@SystemSettingActivity, AboutAppActivity::class.java)
            startActivity(intent)
        }

        //跳转至隐私保护页面
        fun toPrivacyProtection() {
            val intent = Intent(this@SystemSettingActivity, PrivacyProtectionActivity::class.java)
            startActivity(intent)
        }

        //跳转至账号管理页面
        fun toAccountManage() {
            val intent = Intent(this@SystemSettingActivity, AccountManageActivity::class.java)
            // Sent under the ACCOUNT_PHONE key; the extra is null when no user record has been
            // loaded.
            intent.putExtra(ACCOUNT_PHONE, userInfoData?.phone)
            startActivity(intent)
        }

        //跳转至实名认证页面
        fun toAuthentication() {
            // Uses the same both-blank rule as the status label, so the screen opened always
            // agrees with the status shown.
            val name = userInfoData?.name
            val idCard = userInfoData?.idCardClient

            //未认证
            if (StringUtils.isSpace(name) && StringUtils.isSpace(idCard)) {
                shareViewModel.authenticationType().value = 1
                AuthenticationActivity.start(this@SystemSettingActivity, true)
            } else {
                //已认证
                val intent = Intent(this@SystemSettingActivity, AuthenticationInfoActivity::class.java)
                intent.putExtra("Name", name)
                intent.putExtra("idCard", idCard)
                startActivity(intent)
            }
        }

        //跳转至助手管理
        fun toAssistant() {
            val intent = Intent(this@SystemSettingActivity, AssistantManagementActivity::class.java)
            intent.putExtra("entry_source", 4354)
            startActivity(intent)
        }

        //跳转至青少年模式
        fun toTeenagers() {
            startActivity(Intent(this@SystemSettingActivity, TeenagersActivity::class.java))
        }

        //注销账号
        fun cancelAccount() {
            // The dialog stays up until handleCancelAccountResult dismisses it when
            // isExistsLiveData emits.
            showLoading("请稍后...")
            mViewModel.cancellationRetrieve()
        }

        //退出登录
        fun logout() {
            // Logging out is refused while the floating view is showing.
            if (FloatViewUtils.isShowing()) {
                ToastUtils.showShort("当前正在排队中，无法退出登录")
                return
            }
            // The launched block is not awaited; the shared-state resets and the navigation below
            // run as soon as launch returns.
            rxLifeScope.launch {
                //清除用户信息
                SPStaticUtils.clear()
                CacheDoubleStaticUtils.clear()
                AppDatabase.getDatabase().clearRoomDataBase()
                ChannelSdk.getInstance().reset()
                App.instance.clearJPushInterface()
                // Written after SPStaticUtils.clear so that it survives the wipe.
                SPStaticUtils.put("is_first_install_app", 2)
            }
            // Resetting the shared LiveData gives other observers a logged-out state;
            // onUserInfoChanged here ignores the null user.
            shareViewModel.userInfo.value = null
            shareViewModel.loginState.value = false
            shareViewModel.accountState.value = false
            shareViewModel.userState.value = false
            if (FloatViewUtils.isShowing()) {
                FloatViewUtils.dismissFloatView()
            }
            //切换到主页面
            val intent = Intent(this@SystemSettingActivity, MainActivity::class.java)
            intent.putExtra("source", 3)
            // CLEAR_TASK combined with NEW_TASK drops the whole back stack, this screen included,
            // so MainActivity becomes the only activity in the new task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            this@SystemSettingActivity.startActivity(intent)
            //清除高速通道标识
            shareViewModel.highSpeedChannelState.value = false
        }
    }

}
