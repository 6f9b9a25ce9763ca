package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.entity.KeyboardStateEvent
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideOperationDemonstrationDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideIconBinder
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.AssetJsonReader
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.RechargeDialog
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.WalletComponent
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigForGameDialog
import com.dravovel.mobileirdc.ui.dialog.SignDialog
import com.dravovel.mobileirdc.ui.view.TencentGameView
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.jview.JKeyBoardView
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.tencent.tcgsdk.api.BitrateUnit
import com.tencent.tcgsdk.api.CursorType
import com.tencent.tcgsdk.api.IHitInputBoxListener
import com.tencent.tcgsdk.api.IPcTcgSdk
import com.tencent.tcgsdk.api.IStatsListener

/**
 * 腾讯云游戏 Frag
 */
class MobileirdcTencentFragment : Fragment(),
    IHitInputBoxListener, IStatsListener, IPcTcgSdk.IRTCResult, KeyboardController.Callback,
    VirtualHandleView.VirtualHandleListener,
    GameInputListener {

    //腾讯sdk
    private lateinit var tencentSdk: IPcTcgSdk
    //腾讯gameview
    private lateinit var gameView: TencentGameView

    private var connectState:Int = 0

    private lateinit var jKeyBoardView:JKeyBoardView

    private lateinit var viewConnectedForMoreThan30Minutes: View

    private lateinit var flJklayout:ViewGroup

    private lateinit var layoutKeyboard:View

    //已经做的初始化
    private var isInited: Boolean = false

    private var virtualHandleController:VirtualHandleView? = null

    private var operationSettingsDialog: OperationSettingsDialog? = null

    private var walletComponent: WalletComponent?= null

    private var cursorMode:Int = 0

    private var gameHeight:Int = 0

    private var yValue:Int = 0

    private var keyBoardController: KeyboardController?= null

    private var keyboardConfigType:Int = 0

    private var dialog: GuideOperationDemonstrationDialog?= null

    private var signDialog: SignDialog?= null

    private var connectedTime:Long = 0

    private lateinit var handleLayout:ViewGroup

    private var rechargeWalletComponent: WalletComponent?= null

    /**
     * The identity hash of a string literal serves as the timer message's `what`. Any sender must
     * use this same value, or handleTimerMessage ignores the tick.
     */
    private val containerId: Int = System.identityHashCode("全局定时")

    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener?= null

    private var activePointerId:Int?= null

    private var cachedGameType:Int?= null

    private var isLandscape:Boolean = false

    private var keyboardStyle:Int = 0

    private var keyboardConfigName: String = ""

    companion object {
        private const val SESSION_KEY = "session"

        @JvmStatic
        fun newInstance(tencentRemoteSession: String) = MobileirdcTencentFragment().apply {
            // The session string is the fragment's only argument, stored under SESSION_KEY so it
            // survives re-creation of the fragment.
            arguments = Bundle().apply {
                putString(SESSION_KEY, tencentRemoteSession)
            }
        }
    }

    private fun hideKeyboardLayout() {
        // The controller is notified after both views are hidden, so its callback sees the final
        // visibility.
        layoutKeyboard.visibility = View.GONE
        jKeyBoardView.visibility = View.GONE
        keyBoardController?.onKeyboardHidden()
    }

    private fun onOperationSettingsClick() {
        showOperationSettingsDialog()
    }

    private fun onPayEntranceClick() {
        openPayEntrance(getSettingsViewModel().payEntrance.value)
    }

    private fun onRemainingDurationClick() {
        (activity as MobileirdcTencentActivity).showRemainingDuration(getRemainingDuration())
    }

    private fun onSecondaryPayEntranceClick() {
        openPayEntrance(getSettingsViewModel().payEntranceSecondary.value)
    }

    private fun initConnectedTipView() {
        val image = viewConnectedForMoreThan30Minutes.findViewById<ImageView>(R.id.connected_for_more_than_30_minutes_image)
        val close = viewConnectedForMoreThan30Minutes.findViewById<ImageView>(R.id.connected_for_more_than_30_minutes_close)
        // The click handler captures the entrance value read at init time, so a later change in
        // the view model does not affect this image. The value may also be null.
        val value: PayEntranceAppBean? = getAppViewModel().connectedOver30MinutesEntrance.value
        if (value != null) {
            GuideIconBinder.loadImage(image, value.url)
        }
        image.setOnClickListener { openPayEntrance(value) }
        close.setOnClickListener { onConnectedTipCloseClick() }
    }

    private fun exitActivity() {
        (activity as MobileirdcTencentActivity).exitGame()
    }

    /**
     * Returns true for every message, including ones with another `what`, so no message is passed
     * on to other handling.
     */
    private fun handleTimerMessage(msg: Message): Boolean {
        if (msg.what == containerId) {
            getCloudTencentViewModel().onTimerTick()
        }
        return true
    }

    private fun applyCursorMode() {
        val cursorSwitchOpen = SPStaticUtils.getBoolean("mouse_show", true)
        val mode = SPStaticUtils.getInt("equipment_Operation_Mode", -1)
        val mouseMode = SPStaticUtils.getInt("mouse_mode_switch", 1)
        val gameId = getGameId()
        // The cursor is touched only in operation mode 1 with mouse mode 1 and a non-empty id
        // other than the excluded one. Otherwise the current cursor type is left unchanged.
        val canShowCursor  = mode == 1 && gameId!="game-aqobhzgs" && gameId != ""&& mouseMode == 1
        // 根据游戏模式设置
        if (canShowCursor) {
            if (cursorSwitchOpen) {
                setCursorType( CursorType.RELATIVE_TOUCH)
            } else {
                setCursorType( CursorType.NO_CURSOR_TOUCH)
            }
        }
    }

    // 根据键盘状态切换键盘布局或手柄布局
    private fun onKeyboardStateChanged(event: KeyboardStateEvent?) {
        // Status 1 shows an empty keyboard layout. Status 2 shows the saved keys. Status 3 only
        // loads them and then applies the hide-keyboard preference. Status 4 hides both input
        // layouts. A null event or any other status changes nothing here.
        when (event?.status) {
            4 -> hideInputLayouts()
            1 -> {
                SPStaticUtils.put("key_board_status", true)
                flJklayout.visibility = View.VISIBLE
                handleLayout.visibility = View.GONE
                keyBoardController?.showKeys(emptyList())
            }
            2 -> {
                SPStaticUtils.put("key_board_status", true)
                // If the stored keyboard config is empty, status 2 has already saved
                // key_board_status as true but leaves both layouts as they were.
                val config = CacheDoubleStaticUtils.getString("keyboard_config", "")
                if (config.isNotEmpty()) {
                    val list = GsonUtils.fromJson<List<JVkeyBean>>(config, GsonUtils.getListType(JVkeyBean::class.java))
                    // An inputType of 1 selects the keyboard view. Anything else, including a null
                    // event, goes to the virtual handle view.
                    if (event != null && event.inputType == 1) {
                        handleLayout.visibility = View.GONE
                        flJklayout.visibility = View.VISIBLE
                        keyBoardController?.showKeys(list)
                    } else {
                        handleLayout.visibility = View.VISIBLE
                        flJklayout.visibility = View.GONE
                        // The cast assumes Gson returns a mutable list. The handle controller
                        // receives that same list instance.
                        virtualHandleController?.showKeys(12289, list as MutableList<JVkeyBean>)
                    }
                }
            }
            3 -> {
                SPStaticUtils.put("key_board_status", false)
                val config = CacheDoubleStaticUtils.getString("keyboard_config", "")
                if (config.isNotEmpty()) {
                    val list = GsonUtils.fromJson<List<JVkeyBean>>(config, GsonUtils.getListType(JVkeyBean::class.java))
                    if (event != null && event.inputType == 1) {
                        keyBoardController?.loadKeys(list)
                    } else {
                        virtualHandleController?.loadKeys(12289, list as MutableList<JVkeyBean>)
                    }
                }
                // Keys are loaded before this check, so they are in place even when the virtual
                // keyboard is then removed.
                if (SPStaticUtils.getBoolean("hide_keyboard_switch", false)) {
                    removeVirtualKeyBoard()
                } else {
                    showVirtualKeyBoard()
                }
            }
        }
        // This runs after every status, including 2 and 3, so for this game id or an empty id the
        // virtual keyboard ends up removed whatever the event asked for.
        val gameId = getGameId()
        if (gameId == "game-aqobhzgs" || gameId == "") {
            removeVirtualKeyBoard()
        }
    }

    private fun switchCursorMode(showToast: Boolean = true) {
        // Defaults to mouse mode 1 when the preference is unset, matching the default in
        // applyCursorMode.
        if (SPStaticUtils.getInt("mouse_mode_switch", 1) == 1) {
            setCursorType(CursorType.RELATIVE_TOUCH)
            if (showToast) {
                ToastUtils.showShort("已切换到鼠标模式")
            }
        } else {
            setCursorType(CursorType.NO_CURSOR_TOUCH)
            if (showToast) {
                ToastUtils.showShort("已切换到触摸模式")
            }
        }
    }

    private fun showRechargeDialog() {
        RechargeDialog(object : RechargeDialog.OnRechargeListener {
            override fun onItemSelected(position: Int) {}

            override fun onPayClick(amount: Int, payType: Int, count: Int) {}

            // After a recharge, user info is refreshed before the remaining duration is
            // recalculated.
            override fun onRechargeSuccess() {
                getAppViewModel().refreshUserInfo()
                refreshRemainingDuration()
            }
        }).show(childFragmentManager, "rechargeDialog")
    }

    private fun saveKeyboardConfig(name: String?, type: Int) {
        // A null name throws here, before any dialog is shown or any config is saved.
        keyboardConfigName = name!!
        keyboardConfigType = type
        // When the confirm dialog is enabled, saving waits for the user's confirmation. Dismissing
        // the dialog without confirming saves nothing, although name and type are already recorded
        // above.
        if (getAppViewModel().showSaveKeyboardDialog.value == true) {
            SaveKeyboardConfigForGameDialog.show(
                requireContext(), name, getKeyboardViewModel(), viewLifecycleOwner,
                object : SaveKeyboardConfigForGameDialog.OnConfirmListener {
                    override fun onConfirm() {
                        getSettingsViewModel().saveKeyboardConfig(name, type)
                    }
                }, type
            )
        } else {
            getSettingsViewModel().saveKeyboardConfig(name, type)
        }
    }

    private fun setCursorType(type: CursorType) {
        gameView.setCursorType(type)
    }

    // 无免费时长且非会员时限制帧率和码率
    private fun setStreamProfile(fps: Int, quality: Int) {
        var frameRate = fps
        var pictureQuality = quality
        val data = AppDatabase.getInstance().userInfoDao().queryUserInfo()
        // Only a 60 fps request can be lowered. It becomes 30 when freeTime is 0 and vipTime is
        // not positive. Any other fps is stored unchanged.
        if (frameRate == 60) {
            if (data.freeTime == 0L && data.vipTime <= 0) {
                frameRate = 30
                SPStaticUtils.put("fps", 30)
            } else {
                SPStaticUtils.put("fps", frameRate)
            }
        } else {
            SPStaticUtils.put("fps", frameRate)
        }
        val minBitrate: Int
        val maxBitrate: Int
        // Quality maps to a min/max bitrate in MB. For example, 1500 gives 2..2, and an unlisted
        // value such as 720 gives 1..2.
        when (pictureQuality) {
            500 -> {
                minBitrate = 1
                maxBitrate = 1
            }
            1500 -> {
                minBitrate = 2
                maxBitrate = 2
            }
            // 3000 needs free time or VIP time. Without either, it falls back to 1..2 MB and the
            // stored quality becomes 10000.
            3000 -> {
                if (data.freeTime != 0L || data.vipTime > 0) {
                    minBitrate = 3
                    maxBitrate = 3
                } else {
                    minBitrate = 1
                    maxBitrate = 2
                    pictureQuality = 10000
                }
            }
            // 8000 checks only freeTime, not vipTime, so a VIP user with no free time still gets
            // the 1..2 MB fallback and stored quality 10000.
            8000 -> {
                if (data.freeTime != 0L) {
                    minBitrate = 8
                    maxBitrate = 8
                } else {
                    minBitrate = 1
                    maxBitrate = 2
                    pictureQuality = 10000
                }
            }
            else -> {
                minBitrate = 1
                maxBitrate = 2
            }
        }
        // This stores the possibly rewritten quality, not the one passed in.
        SPStaticUtils.put("picture_quality", pictureQuality)
        tencentSdk.setStreamProfile(frameRate, minBitrate, maxBitrate, BitrateUnit.MB, null)
    }

    private fun showActivityMenu() {
        (activity as MobileirdcTencentActivity).showMenu()
    }

    /**
     * The flag is set before initAfterConnected runs, so a re-entrant or repeated call cannot run
     * the post-connect setup twice.
     */
    private fun ensureInitialized() {
        if (!isInited) {
            isInited = true
            initAfterConnected()
        }
    }

    private fun loadDefaultVirtualHandle() {
        handleLayout.visibility = View.VISIBLE
        flJklayout.visibility = View.GONE
        val json = AssetJsonReader.readAssetJson("virtualHandle.json", requireContext())
        // An empty or missing asset leaves the handle layout visible but loads no keys.
        if (!TextUtils.isEmpty(json)) {
            val list = GsonUtils.fromJson<List<JVkeyBean>>(json, GsonUtils.getListType(JVkeyBean::class.java))
            virtualHandleController?.loadKeys(12289, list as MutableList<JVkeyBean>)
        }
    }
}
