package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import android.hardware.input.InputManager
import android.view.View
import android.view.ViewTreeObserver
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseControlFragment
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.utils.DeviceUtils
import com.dravovel.mobileirdc.app.utils.TimeUtils
import com.dravovel.mobileirdc.data.common.CommonConfig
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.entity.ControlTypeEvent
import com.dravovel.mobileirdc.databinding.FragmentMobileirdcByKaopuBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyEditManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.briteto.jyengine.WhaleCloud
import com.briteto.jyengine.input.tController
import com.briteto.jyengine.input.tMouse
import eventbus.EventBus
import keyevent.KeyboardSwitchEvent
import org.json.JSONObject

/**
 * Game-streaming screen that routes view-model, event-bus and socket events to the keyboard, mouse
 * and virtual gamepad overlays and to the remote session.
 */
class MobileirdcKaoPuFragment : BaseControlFragment<KaoPuFragmentViewModel, FragmentMobileirdcByKaopuBinding>(), KeyboardController.Callback, VirtualHandleView.VirtualHandleListener, GameInputListener {
    private val logTag = MobileirdcKaoPuFragment::class.simpleName
    private val appDatabase by lazy { AppDatabase.getInstance() }
    private val mouse = tMouse()
    private lateinit var cursorData: ByteArray
    private lateinit var controller: tController

    private var isInitialized: Boolean = false
    /**
     * Volatile so a write from one thread is seen by reads on other threads without extra locking.
     */
    @Volatile
    private var isRunning: Boolean = false
    private var retryCount: Int = 0

    private var inputMode: Int = -1
    private var frameCount: Int = 0

    private var operationSettingsDialog: OperationSettingsDialog? = null
    private var keyboardView: KeyboardController? = null
    private var virtualHandleView: VirtualHandleView? = null
    private var keyEditManager: KeyEditManager? = null
    private var inputManager: InputManager? = null

    private var animationPlayed = false
    private var enabled = true
    private var pendingCode: Int? = null
    private var statusCode: Int? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var lastMessage: String = ""
    private var keyList: ArrayList<JVkeyBean> = ArrayList()

    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
    }

    private var lastBytesReceived: Long = 0
    private var bytesDelta: Long = 0
    companion object {
        fun newInstance(): MobileirdcKaoPuFragment = MobileirdcKaoPuFragment()
    }
    /**
     * Registers every observer for this screen. Most are bound to viewLifecycleOwner, so they are
     * dropped when the view is destroyed and registered again when it is recreated.
     */
    override fun createObserver() {
        mViewModel.openSettingsEvent().observe(viewLifecycleOwner) {
            openSettings()
        }

        mViewModel.useDetail.observe(viewLifecycleOwner) {
            settingsViewModel.updateUseDetail(it)
            val time = it.timeValue
            // This is one-shot. Clearing enabled means the pay-entrance visibility is decided only
            // the first time the used time passes 1800.
            if (time > 1800L && enabled) {
                if (shareViewModel.payEntranceApp().value == null)
                    mDatabind.layoutPayEntrance.payEntranceView.visibility = View.GONE
                else
                    mDatabind.layoutPayEntrance.payEntranceView.visibility = View.VISIBLE
                enabled = false
            }

            val cardInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
            val isUseCard = DeviceUtils.isCardValidForGame(cardInfo.card, getCurrentConnectConfig().gameId)
            applyBytes(it.timeValue)
            // The coin countdown runs only when the user has no free time, no VIP time left and no
            // card valid for this game.
            if (cardInfo.freeTime == 0L && it.vipResidueTime <= 0 && !isUseCard) {
                val residueCoin = it.residueCoin
                it.usedCoin
                val residueCyCoin = it.residueCyCoin
                it.usedCyCoin
                // remaining playable time estimated from the coin balance
                val coinTime = (residueCoin + residueCyCoin) * 12
                val coinMillis = coinTime * 1000L

                if (TimeUtils.convertMillis(coinMillis, 0) <= 0L && it.cardStatus <= 0) {
                    val judgment = TimeUtils.convertMillis(coinMillis, 1)
                    // A judgment of 3 matches both ranges, but this branch is tested first, so 3
                    // always takes the refresh path. Example: judgment 5 gives 6 below.
                    if (judgment in 3L..11L) {
                        refreshView()
                        val fps = judgment + 1
                        updateRtt(fps)
                    } else if (judgment in 0L..3L) {
                        if (coinTime == 120)
                            shareViewModel.remainingTime().value
                        shareViewModel.remainingTime().value = 120L
                        bindObservers()
                    }
                }
            }
        }

        gameHelpViewModel.helpEvent().observe(viewLifecycleOwner) {
            when (it) {
                "EVENT_SHOW_TEXT_BOARD" -> {
                    showKeyboard()
                }
                "EVENT_GET_OFF" -> {
                    eventReporter.reportStopGame("stop_game_get_off")
                    WhaleCloud.getInstance().stopGame("下机结算")
                }
                "EVENT_CLOSE_KEYBOARD" -> {
                    mDatabind.textKeyboardView.visibility = View.GONE
                }
                "EVENT_SHOW_SETTING" -> {
                    hideLoading()
                }
            }
        }

        EventBus.observe<Int>(viewLifecycleOwner, "fpsChange") {
            refreshQuality(it)
        }

        activityViewModel.resolutionChanged().observe(viewLifecycleOwner) {
            reloadKeys()
        }

        activityViewModel.pictureModeChanged().observe(viewLifecycleOwner) {
            handleCode(it)
            // The picture mode is persisted only after handleCode has applied it.
            SPStaticUtils.put("key_screen_size_for_dc", it)
        }

        activityViewModel.operationSettingsClosed().observe(viewLifecycleOwner) {
            operationSettingsDialog?.dismiss()
            reinitControlViews()
        }

        shareViewModel.keyboardEventCode().observe(viewLifecycleOwner) {
            onStatusChanged(it)
            // Code 1 also forces mouse mode 2. The overlay is hidden for every code, not only for
            // 1.
            if (it == 1) {
                SPStaticUtils.put("mouse_mode_switch", 2)
                resetView()
            }
            setOverlayVisible(false)
        }

        activityViewModel.keyboardSwitched().observe(viewLifecycleOwner) {
            // Mapped keys are cleared right away so keys from the old layout do not stay on screen
            // while the new config loads.
            mDatabind.keyMappingView.clearKeys()
            // pendingCode has to be set before reloadKeyboardConfig, because the
            // keyboardConfigLoaded observer reads it to choose how to apply the loaded entity.
            pendingCode = it.keyboardMode
            statusCode = it.keyboardState
            settingsViewModel.reloadKeyboardConfig()
        }

        activityViewModel.keyboardConfigLoaded().observe(viewLifecycleOwner) {
            val entity = settingsViewModel.keyboardConfig().value
            if (entity == null) {
                operationSettingsDialog?.dismiss()
                mDatabind.keyboardContainer.visibility = View.VISIBLE
                mDatabind.textKeyboardView.visibility = View.GONE
                // With no saved config, only 1793 and 1794 apply a switch event, and it carries a
                // null entity. Any other pending code just leaves the keyboard container visible.
                if (pendingCode == 1793 || pendingCode == 1794) {
                    applyEntityOf(KeyboardSwitchEvent(activityViewModelOf, null))
                }
            } else {
                if (pendingCode == 1793) {
                    handleKeyEvent(entity)
                    // mouse_mode_switch is persisted before resetView, so the reset reads the new
                    // mode.
                    if (entity.mouseMode == 2) {
                        SPStaticUtils.put("mouse_mode_switch", 2)
                        resetView()
                    }
                    setOverlayVisible(false)
                } else if (pendingCode == 1794) {
                    applyEntityOf(KeyboardSwitchEvent(activityViewModelOf, entity))
                }
            }
        }

        activityViewModel.restoreKeyboardMode().observe(viewLifecycleOwner) {
            val gameId = getCurrentConnectConfig().gameId
            // The mode is looked up per gameId. If no row exists, the result is null, no branch
            // matches, and nothing is restored.
            when (AppDatabase.getInstance().keyboardModeDao().getByGameId(gameId)?.keyboardMode) {
                2305 -> onStatusChanged(0)
                2306 -> onStatusChanged(1)
                2307 -> settingsViewModel.keyboardConfig().value?.let { handleKeyEvent(it) }
            }
        }

        activityViewModel.controlsVisibleChanged().observe(viewLifecycleOwner) {
            if (it) {
                refreshControls()
            } else {
                hideControls()
            }
        }

        activityViewModel.keyAction().observe(viewLifecycleOwner) {
            if (it.type == 1) {
                keyboardView?.updateKey(it.keyCode)
            } else {
                virtualHandleView?.updateKey(it.keyCode)
            }
        }
        activityViewModel.openFullKeyboard().observe(viewLifecycleOwner) {
            openKeyboardFull()
        }

        activityViewModel.mouseSpeedChanged().observe(viewLifecycleOwner) {
            // The stored value is read through a generic getter, so it is cast to Number. The
            // default of 10 applies when nothing is stored.
            val speed = com.blankj.utilcode.util.CacheDoubleStaticUtils.getParcelable("mose_move_speed_int", CommonConfig.mouseSpeedCreator(), 10)
            setMouseSpeed((speed as Number).toInt())
        }

        activityViewModel.resetKeyboard().observe(viewLifecycleOwner) {
            // Reset and restore-default both go through the 1793 path. The reloaded config is then
            // applied directly with handleKeyEvent.
            pendingCode = 1793
            settingsViewModel.reloadKeyboardConfig()
        }

        activityViewModel.restoreDefaultKeyboard().observe(viewLifecycleOwner) {
            pendingCode = 1793
            settingsViewModel.reloadKeyboardConfig()
        }

        // Bound to the fragment's own lifecycle, not the view's, so this observer stays registered
        // across view recreation.
        activityViewModel.keyboardMenuAction().observe(this) {
            when (it) {
                1 -> {
                    resetGame()
                }

                2 -> {
                    resetKeyboardLayout()
                }

                3 -> {
                    val entity = settingsViewModel.keyboardConfig().value
                    entity?.let { handleMouseEvent(it) }
                }

                4 -> {
                    // Enables the keyboard in the static controller and in preferences, switches
                    // edit mode to 0, and starts with an empty key list.
                    KeyboardController.setKeyboardStatus(true)
                    keyEditManager?.setEditMode(0)
                    SPStaticUtils.put("key_board_status", true)

                    mDatabind.keyboardContainer.visibility = View.VISIBLE
                    mDatabind.textKeyboardView.visibility = View.GONE
                    keyboardView?.setKeys(ArrayList())
                }
            }
        }

        EventBus.observeBoolean(viewLifecycleOwner, "reset_default_keyboard") {
            onKeyKindChanged(it)
        }
        EventBus.observeBoolean(viewLifecycleOwner, "show_or_hide_mouse") { mouseVisible ->
            onKeyboardModeChanged(mouseVisible)
        }
        keyboardViewModel.controlTypeEvent().observe(viewLifecycleOwner) {
            it?.let {
                applyEntity(it)
            }
        }
        activityViewModel.qualityOptionSelected().observe(viewLifecycleOwner) {
            operationSettingsDialog?.dismiss()
            mViewModel.selectQuality(it)
        }

        mViewModel.statusData().observe(viewLifecycleOwner) {
        }

        MobileirdcWebSocketManage.instance.messageData().observe(viewLifecycleOwner) {
            // getContentIfNotHandled hands each socket message out once. A payload that is not a
            // JSONObject throws ClassCastException here.
            it.getContentIfNotHandled()?.let { content ->
                handleSocketMessage(content as JSONObject)
            }
        }

        activityViewModel.leaveTemporarily().observe(viewLifecycleOwner) {
            LogUtils.i("leaveTemporarily")
            resetGameLeave()
        }

        activityViewModel.closeSettings().observe(viewLifecycleOwner) {
            operationSettingsDialog?.dismiss()
            restoreKeyboardLayer()
            resetView()
        }

        activityViewModel.stateReset().observe(viewLifecycleOwner) {
            resetState()
        }

        EventBus.observe<String>(viewLifecycleOwner, "VirtualHandleKeyMessage") { event ->
            handleGamePadEvent(event)
        }
        activityViewModel.gamePadControlEvent().observe(viewLifecycleOwner) {
            handleGamePadEvent(it)
        }

        activityViewModel.configJson().observe(viewLifecycleOwner) {
            // JSONObject throws JSONException when the string is not valid JSON.
            parseConfig(JSONObject(it))
        }

        mobileirdcViewModel.modeTypeChanged().observe(viewLifecycleOwner) {
            // Forwards the mode change as a ControlTypeEvent of kind 3 carrying the new type.
            gameMenuViewModel.controlTypeEvent().value = ControlTypeEvent(3, it.type)
        }

        // Also bound to the fragment lifecycle. Each toggle adds or removes a single key at the
        // given position.
        activityViewModel.keyVisibilityChanged().observe(this) {
            if (it.checked)
                settingsViewModel.addKey(it.position, it.key)
            else
                settingsViewModel.removeKey(it.position, it.key)
        }

        observePayEntrance()
    }

}
