package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.CompoundButton
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseControlFragment
import com.dravovel.mobileirdc.app.manage.AppManager
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.common.CommonConfig
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.databinding.FragmentMobileirdcByKaopuBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.HelpCenterDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyEditManager
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleCallback
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.briteto.jyengine.WhaleCloud
import com.briteto.jyengine.input.tMouse

class MobileirdcKaoPuFragment :
        BaseControlFragment<KaoPuFragmentViewModel, FragmentMobileirdcByKaopuBinding>(),
        KeyboardController.Callback,
        VirtualHandleView.VirtualHandleListener,
        GameInputListener {

    private var keyboardView: KeyboardController? = null
    private var virtualHandleView: VirtualHandleView? = null
    private var keyEditManager: KeyEditManager? = null
    private var lastActiveTime = 0L

    private val mouse = tMouse()

    private var cursorData: ByteArray

    private val layoutChangeListener: View.OnLayoutChangeListener

    private var keyList: ArrayList<JVkeyBean>

    companion object {
        fun newInstance(): MobileirdcKaoPuFragment {
            return MobileirdcKaoPuFragment()
        }
    }

    private fun initPayObservable() {
        //支付入口显示
        settingsViewModel.payEntranceEvent.observe(viewLifecycleOwner) {
            // Each event code from 1 to 11 maps to the pay-entrance value of the same number.
            // Other codes show nothing. A null value is passed through to showPayEntrance
            // unchanged.
            when (it) {
                2 -> {
                    showPayEntrance(settingsViewModel.payEntranceType2.value)
                }

                1 -> {
                    showPayEntrance(settingsViewModel.payEntranceType1.value)
                }

                3 -> {
                    showPayEntrance(settingsViewModel.payEntranceType3.value)
                }

                4 -> {
                    showPayEntrance(settingsViewModel.payEntranceType4.value)
                }

                5 -> {
                    showPayEntrance(settingsViewModel.payEntranceType5.value)
                }

                6 -> {
                    showPayEntrance(settingsViewModel.payEntranceType6.value)
                }

                7 -> {
                    showPayEntrance(settingsViewModel.payEntranceType7.value)
                }

                8 -> {
                    showPayEntrance(settingsViewModel.payEntranceType8.value)
                }

                9 -> {
                    showPayEntrance(settingsViewModel.payEntranceType9.value)
                }

                10 -> {
                    showPayEntrance(settingsViewModel.payEntranceType10.value)
                }

                11 -> {
                    showPayEntrance(settingsViewModel.payEntranceType11.value)
                }
            }
        }
    }

    private fun initVideoView2() {
        // The listener is attached before the SDK takes the view, so the first layout pass is also
        // observed.
        mDatabind.videoRender.addOnLayoutChangeListener(layoutChangeListener)
        WhaleCloud.getInstance().initVideoView(mDatabind.videoRender)
    }

    //初始化SDK
    private fun initSdk() {
        // This throws if the game has no cloud extra, so initSdk must only be called for games
        // that carry one.
        val kaoPuCloudExtra = game.getKaoPuCloudExtra()!!
        val token = kaoPuCloudExtra.kaoPuToken
        WhaleSdkHelper.initialize(mActivity.application,token, appDatabase.userInfoDao().getUserInfo().userId,object:WhaleCloud.OnSdkListener{
            override fun onSdkFail(p0: Int, p1: String) {
                // SDK初始化失败
                reportEvent("KPY_SDK_INIT", -1, hashMapOf("error_code" to p0, "error_message" to p1))
                // After a failed init the stop event is raised and connected is still set to true.
                // Both steps are done, so the waiting state ends rather than hanging.
                activityViewModel.setStopGameEvent("event_sdk_init_failed")
                activityViewModel.setConnected(true)
            }

            override fun onSdkSucc() {
                // SDK初始化成功
                reportEvent("KPY_SDK_INIT", 1)
                val sessionId = kaoPuCloudExtra.kaoPuSession
                val isReconnect = game.isReconnect()
                LogUtils.i("initSdk onSdkSucc isReconnect: $isReconnect")
                // A reconnect shows the session id to the user; a fresh start only logs it.
                if (isReconnect){
                    showToast(sessionId)
                }else{
                    logDebug(sessionId)
                }
            }
        })
    }

    //显示侧边栏帮助中心
    private fun showHelpCenter(){
        HelpCenterDialog().show(mActivity.supportFragmentManager,"HelpCenterDialog")
    }

    //底部栏动画
    private fun onAnimateClick() {
        // The bar moves up by twice its own height over one second, then the background view is
        // shown when the animation ends.
        val translate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -2.0f
        )
        translate.duration = 1000L
        translate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                mDatabind.isShowBackgroundView = true
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })
        mDatabind.remainingGameDurationBinding.virtualKeyLayout.startAnimation(translate)
    }

    private fun onPayEntranceClick(){
        showPayEntrance(settingsViewModel.payEntranceBean.value)
    }

    //支付入口点击
    private fun onPayEntranceClick(result: PayEntranceAppBean?){
        showPayEntrance(result)
    }

    private fun initVirtualHandle() {
        virtualHandleView = VirtualHandleView(
            mActivity,
            mDatabind.virtualHandleView,
            screenWidth,
            screenHeight,
            false,
            object : VirtualHandleCallback {
                override fun onKeyboardRequested() {
                    showKeyboard()
                }

                override fun onCodeMessage(message: String?) {
                    // Null or empty messages are dropped, so neither the log nor the user sees
                    // blank text.
                    if (message.isNullOrEmpty()) return
                    logWithCode(message, 2)
                }

                override fun onMessage(alert: String?) {
                    if (alert.isNullOrEmpty()) return
                    showMessage(alert)
                }

                override fun onPendingCleared() {
                    setPendingFlag(false)
                }

                override fun onHidden() {
                    mDatabind.virtualHandleView.visibility = View.GONE
                }
            },
            this@MobileirdcKaoPuFragment
        )
        virtualHandleView?.setHandleListener(this@MobileirdcKaoPuFragment)
    }

    //是否切换简易手柄
    private fun onHandleModeChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // When checked, the default handle layout is loaded. When unchecked, the cached custom
        // keys are restored. The label is set to the other mode's name.
        if(isChecked){
            mDatabind.handleSwitch.text = getString(R.string.standard_handle)
            loadDefaultVirtualHandle()
        }else{
            mDatabind.handleSwitch.text = getString(R.string.simple_handle)
            loadHandleKeyCache()
        }
    }

    //发送待机时长
    private fun sendStandbyTime(){
        // A stored choice of 2 gives 600 seconds and 3 gives 900. Any other stored value,
        // including the default 1, falls back to 300 seconds.
        val gameStandbyTime: Int = when (SPStaticUtils.getInt("game_standby_time", 1)) {
            2 -> 600      // 选择2 ,则表示10分钟
            3 -> 900   // 选择3 ,则表示15分钟
            else -> 300   // 其他情况，则表示5分钟
        }
        val dataSendStatus = AppManager.standbyTimeMessage(gameStandbyTime)
        // Channel 2 is used for the standby message. The time is sent in seconds, for example 600
        // for a choice of 2.
        MobileirdcWebSocketManage.getInstance().sendMessage(2, dataSendStatus)
    }

    //通知键盘状态变化，不同状态下显示不同布局
    private fun onVirtualHandleVisibilityChanged() {
        val currentKeyCount = mDatabind.fullTextKeyboard.visibility
        // 可见性与上次记录不同时才更新布局
        if (mDatabind.fullTextKeyboard.tag != currentKeyCount) {
            mDatabind.fullTextKeyboard.tag = currentKeyCount // 记录本次可见性
            when (currentKeyCount) {
                View.VISIBLE -> {
                    hideOverlayViews() //隐藏其它视图
                }

                View.GONE -> {
                    //还原视图
                    updateOperationModeView()
                }
            }
        }
    }

    //初始化视图控件
    private fun initViews() {
        mDatabind.isShowBackgroundView = false
        updateSliderProgress(100)
        mDatabind.mouseImage.visibility = View.VISIBLE
        // The default cursor drawable is used only when no cursor bytes have been received.
        if (cursorData.isEmpty()) {
            mDatabind.mouseImage.setBackgroundResource(R.drawable.cursor)
        }
        setInputMode(256)
        initControlViews()
        updateEmptyState()
        configureArchive()
        //设置各个Listener
        setupListeners()
        // The virtual handle must exist before KeyEditManager is built, since it receives
        // virtualHandleView. keyboardView must already be set or the !! throws.
        initVirtualHandle()

        keyEditManager = KeyEditManager(
            mActivity,
            childFragmentManager,
            viewLifecycleOwner,
            settingsViewModel,
            keyboardView!!,
            virtualHandleView
        ).also { it.bindView(mDatabind.viewKeyEditing.viewKeyEditingArea) }
        //恢复鼠标速度
        val mouseSpeed = CacheDoubleStaticUtils.getParcelable(
            "mose_move_speed_int",
            CommonConfig.getMouseSpeed(),
            10
        )
        setMouseSpeed(mouseSpeed.toInt())

        updateEntranceVisibility()

        applyKeyboardConfig()
        registerInputCallbacks()

        shareViewModel.updatePhone(
            AppDatabase.getInstance().userInfoDao().getUserInfo().phone
        )
    }

    //处理挂机回调码
    private fun handleHangupCode(code: Int, msg: String) {
        // Only these three codes have an effect; any other hangup code, and msg, are ignored.
        when (code) {
            44103 -> {
                activityViewModel.setStopGameEvent("stop_game_hangup_failed")
            }

            // The game is marked started at both activity and fragment level, so both observers
            // see the running state.
            53100 -> {
                activityViewModel.setGameStarted(true)
                mViewModel.setRunning(true)
            }

            54103 -> {
                activityViewModel.setStopGameEvent("stop_game_hangup_success")
            }
        }
    }
}
