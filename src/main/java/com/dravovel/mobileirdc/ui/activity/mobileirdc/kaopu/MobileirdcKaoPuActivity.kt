/*
 * Runs a full-screen remote game session. It hides the system bars, lets the layout reach into the
 * display cutout, shows a float menu over the content view, and adds the game fragment. It then
 * hands the content view to the control setup from the base class. Observers on the screen's view
 * model react to three things: game start (telemetry, network warning, mod lookup), connection
 * changes (the last stop event becomes a finish code or a reconnect dialog) and stats (FPS and
 * delay display). A shared app-level view model reports whether a mod is in use, and that adds a
 * mod overlay whose controls send JSON input events through SettingsViewModel.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ClickUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseControlActivity
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.databinding.ActivityMobileirdcByKaopuBinding
import com.dravovel.mobileirdc.event.MobileirdcViewModel
import com.dravovel.mobileirdc.event.MobileirdcViewModel1
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ReconnectTipsHorizontalDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.view.MobileirdcFloatViewUtils

import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.utils.AutoSizeUtils

import org.json.JSONObject

class MobileirdcKaoPuActivity : BaseControlActivity<KaoPuActivityViewModel, ActivityMobileirdcByKaopuBinding>() {
    companion object {
        fun start(activity: Activity) {
            // Started for a result with request code 888, so the caller reads the session outcome
            // in onActivityResult under that code.
            activity.startActivityForResult(Intent(activity, MobileirdcKaoPuActivity::class.java), 888)
        }
    }

    /**
     * The app-scoped view model comes from BaseApp's provider, so its state is shared beyond this
     * activity. Being lazy, the cast runs on first use and throws there if the Application is not
     * a BaseApp.
     */
    private val appViewModel by lazy {
        val app = application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(MobileirdcViewModel1::class.java)
    }
    private val settingsViewModel: SettingsViewModel by viewModels()
    private val mobileirdcViewModel: MobileirdcViewModel by viewModels()

    /**
     * Holds the reconnect dialog currently shown so the next one can replace it; it is null when
     * none has been created or after a successful dismiss.
     */
    private var reconnectTipsDialog: ReconnectTipsHorizontalDialog? = null

    /**
     * Every float menu action that does something first calls clearToggleCheck and logs the click.
     * The repair and onFloatViewHidden handlers do nothing.
     */
    private val floatViewListener = object : MobileirdcFloatViewUtils.MobileirdcFloatViewUtilsListener {
        override fun leaveTemporarily() {
            clearToggleCheck()
            LogUtils.i("click floatView leaveTemporarily")
            showOffMachineSettlementDialog()
        }

        override fun keyboard() {
            clearToggleCheck()
            LogUtils.i("click floatView keyboard")
            mViewModel.setRemoteEvent("EVENT_SHOW_TEXT_BOARD")
        }

        override fun archive() {
            clearToggleCheck()
            LogUtils.i("click floatView archive")
            // The archive flag is set before the setting event goes out, so the settings view
            // model already holds it when the event is sent.
            settingsViewModel.showArchive.value = true
            mViewModel.setRemoteEvent("EVENT_SHOW_SETTING")
        }

        override fun repair(context: Context) {

        }

        fun onFloatViewHidden() {

        }

        override fun setting() {
            clearToggleCheck()
            LogUtils.i("click floatView setting")
            mViewModel.setRemoteEvent("EVENT_SHOW_SETTING")
        }

    }

    /**
     * This is an empty SpareadGame created on first access. It is only exposed through
     * getCurrentCloudGameValue and never filled in here.
     */
    private val currentCloudGame by lazy { SpareadGame() }

    override fun layoutId(): Int {
        return R.layout.activity_mobileirdc_by_kaopu
    }

    private fun dismissReconnectTips() {
        // If the activity is finishing or the dialog is not added, nothing is dismissed and the
        // old reference stays in place.
        if (!isFinishing && reconnectTipsDialog?.isAdded == true) {
            reconnectTipsDialog?.dismiss()
            reconnectTipsDialog = null
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarVisibility(this, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            // The value 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, which lets the content
            // draw into the cutout area on API 28 and above.
            attributes.layoutInDisplayCutoutMode = 1
            window.attributes = attributes
        }

        // The float view is set up before the fragment and the control setup. All three use the
        // same content view.
        showFloatView(mDatabind.content, floatViewListener)
        // The fragment is added only on a fresh start; after a state restore the saved one is reused.
        if (savedInstanceState == null) {
            addContentFragment()
        }
        initControl(mDatabind.content)

    }

    private fun addContentFragment() {
        supportFragmentManager.beginTransaction()
            .add(R.id.layout_contain, MobileirdcKaoPuFragment.newInstance())
            .commit()
    }

    override fun createObserver() {
        super.createObserver()
        // On game start the float view is made visible, the cloud game id is uploaded if the data
        // store marks a cloud game, and the mod check is started.
        mViewModel.getGameStarted().observe(this) {
            mobileirdcFloatViewUtils.setFloatVisible(true)
            val dataStore = getDataStore()
            if (dataStore.isCloudGame) {
                mViewModel.uploadCloudGame(dataStore.cloudGameId)
            }
            // Any network type other than WiFi (mobile, unknown or none) shows the mobile-network
            // tip.
            val isWiFiTips = NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI
            if (!isWiFiTips) {
                mobileirdcFloatViewUtils.show("检测到您当前使用的是移动网络，建议切换至WIFI网络体验游戏。")
            }
            val modSwitch = dataStore.cloudGameId
            // The mod lookup result comes back later through usingModLiveData, which is observed
            // further down in this method.
            appViewModel.getUsingMod(modSwitch)
            showModFloatView()
        }
        // Only a change to connected = true triggers stop handling; false is ignored inside
        // handleStopGameState.
        mViewModel.getConnected().observe(this) { connected ->
            handleStopGameState(connected)
        }
        mViewModel.getStatsInfo().observe(this) { statsInfo ->
            val fps = runCatching {
                statsInfo.getString("fps").toInt()
            }.getOrDefault(0)
            val rtt = runCatching {
                statsInfo.getString("rtt").toInt()
            }.getOrDefault(0)
            val onLineSize = runCatching {
                statsInfo.getLong("bytesReceivedOnLine")
            }.getOrDefault(0L)
            mobileirdcFloatViewUtils.setFpsText(fps, onLineSize)
            mobileirdcFloatViewUtils.setCurrentNetworkDelayMs(rtt)
        }

        settingsViewModel.leaveTemporarilyEvent.observe(this) {
            showOffMachineSettlementDialog()
        }

        // Each true emission inflates and adds another overlay, so repeated true values stack
        // copies. False values are ignored.
        appViewModel.usingModLiveData.observe(this) {
            if (!it) {
                return@observe
            }
            val modFloatView = View.inflate(this, R.layout.item_mod_float_view, null)
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // The overlay is pinned to the content's top-start corner with a 20dp top and start
            // margin.
            val width = AutoSizeUtils.dp2px(this, 20f)
            layoutParams.topToTop = mDatabind.content.id
            layoutParams.startToStart = mDatabind.content.id
            layoutParams.setMargins(width, width, 0, 0)
            mDatabind.content.addView(modFloatView, layoutParams)
            val checkBox: View? = modFloatView.findViewById(R.id.cb_mod_float_view)
            // Debounced clicks send the F8 key event through sendMessage with the fixed value
            // "1234".
            ClickUtils.applyGlobalDebouncing(checkBox) {
                sendMessage("SEND_KEYBOARD_F8", "1234")
            }

            val switchTextBoard: CheckBox? = modFloatView.findViewById(R.id.btn_switch_keyboard)
            switchTextBoard?.let { v ->
                v.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        sendMessage("show_mod_keyboard", "1234")
                    } else {
                        sendMessage("hide_mod_keyboard", "1234")
                    }
                }
            }

        }
    }

    private fun showOffMachineSettlementDialog() {
        // Usage details are requested before the dialog opens, and the dialog receives the same
        // view model so it can read them.
        mobileirdcViewModel.getRemoteUseDetail()

        val dialog = OffMachineSettlementDialog()
        dialog.setGetOffDialogListener(object : OffMachineSettlementDialog.GetOffDialogListener {
            override fun sendLog(gameId: Int) {

            }

            override fun getOff(timerMinutes: Long) {
                LogUtils.i("OffMachineSettlementDialog getOff: $timerMinutes")
                mViewModel.setRemoteEvent("EVENT_GET_OFF")
            }

            override fun dissmiss() {

            }

        }, mobileirdcViewModel)
        dialog.show(supportFragmentManager, "OffMachineSettlementDialog")
    }

    private fun handleStopGameState(connected: Boolean) {
        if (!connected) {
            return
        }
        // The last stop event decides the outcome. A null event becomes an empty string and falls
        // through to the default reconnect dialog, like any event that is not listed.
        val stopGameEvent = mViewModel.getStopGameEvent().value ?: ""
        when (stopGameEvent) {
            "stop_game_hangup_success" -> {
                // Hangup success ends with code 999, get-off with 998 and the online check with
                // 993. Start and init failures show the reconnect dialog with type 16.
                finishRemoteActivity(999)
                return
            }

            "stop_game_get_off" -> {
                finishRemoteActivity(998)
                return
            }

            "event_game_start_failed", "event_sdk_init_failed" -> {
                showReconnectTips(R.string.game_loading_failed, 16)
                return
            }

            "event_check_User_Online" -> {
                finishRemoteActivity(993)
                return
            }
        }

        showReconnectTips(R.string.game_loading_failed, 16)
    }

    private fun showReconnectTips(messageResId: Int, tipsType: Int) {
        val message = resources.getString(messageResId)
        // Any earlier dialog is dismissed first so only one reconnect dialog is shown. Cancel
        // finishes with 996 and confirm finishes with 997.
        dismissReconnectTips()
        reconnectTipsDialog = ReconnectTipsHorizontalDialog(
            tipsType,
            message,
            0,
            0,
            object : ReconnectTipsHorizontalDialog.OnConfirmListener {
                override fun cancel() {
                    finishRemoteActivity(996)
                }

                override fun confirm() {
                    finishRemoteActivity(997)
                }
            }
        )
        reconnectTipsDialog?.show(supportFragmentManager, "ReconnectTipsVerticalDialog")
    }

    fun getCurrentCloudGameValue(): SpareadGame = currentCloudGame

    fun handleNetworkDelay(value: Long) {
        // Values under 180 finish with 992, and anything else finishes with 998. For example, 150
        // gives 992, while 180 and 400 both give 998.
        if (value < 180) {
            finishRemoteActivity(992)
        } else {
            finishRemoteActivity(998)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Bars are hidden again each time focus returns, because they can reappear while focus is
        // away. Pointer capture on the content view is requested 500 ms later on the main handler,
        // on API 26 and above.
        if (hasFocus) {
            BarUtils.setStatusBarVisibility(this, false)
            BarUtils.setNavBarVisibility(this, false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ThreadUtils.getMainHandler().postDelayed({
                    requestPointerCapture(mDatabind.content)
                }, 500)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // -1 is SCREEN_ORIENTATION_UNSPECIFIED, so the orientation lock is released on API 27
            // and above.
            requestedOrientation = -1
        }
    }

    override fun getResources(): Resources {
        // Density is adapted on the main thread with a different design size per orientation
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (ScreenUtils.isLandscape()) {
                AutoSizeCompat.autoConvertDensity(super.getResources(), 667f, true)
            } else {
                AutoSizeCompat.autoConvertDensity(super.getResources(), 360f, true)
            }
        }
        return super.getResources()
    }

    override fun onBackPressed() {
        // Back press is ignored
    }

    override fun sendMessage(event: String, value: String) {
        // The "VirtualHandle" event also closes the remote keyboard before sending. Every event is
        // then sent as JSON shaped like {"event":event,"value":value}.
        if (event == "VirtualHandle") {
            mViewModel.setRemoteEvent("EVENT_CLOSE_KEYBOARD")
        }
        settingsViewModel.sendInputEvent(JSONObject().apply {
            put("event", event)
            put("value", value)
        }.toString())
    }
}
