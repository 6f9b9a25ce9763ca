package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseControlFragment
import com.dravovel.mobileirdc.app.manage.AppManager
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.db.CurrentlyKeyboardModeData
import com.dravovel.mobileirdc.data.model.entity.KeyboardStateEvent
import com.dravovel.mobileirdc.databinding.FragmentMobileirdcByKaopuBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.AssetJsonReader
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigForGameDialog
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.briteto.jyengine.JySurfaceView
import com.briteto.jyengine.WhaleCloud
import com.briteto.jyengine.input.tController
import org.json.JSONObject

class MobileirdcKaoPuFragment :
    BaseControlFragment<KaoPuFragmentViewModel, FragmentMobileirdcByKaopuBinding>(),
    KeyboardController.Callback, VirtualHandleView.VirtualHandleListener, GameInputListener {

    companion object {

        fun newInstance(): MobileirdcKaoPuFragment {
            return MobileirdcKaoPuFragment()
        }
    }

    private val logTag = MobileirdcKaoPuFragment::class.simpleName

    private lateinit var gamePadEventText: String
    private var keyboardView: KeyboardController? = null
    private var virtualHandleView: VirtualHandleView? = null
    private var counterA = 0
    private var animationPlayed = false
    private var counterB = 0
    private lateinit var keyList: ArrayList<JVkeyBean>
    private val controller = tController()
    lateinit var viewCache: Map<Int, View>
    private val gameStatusListener = object : GameStatusListener {
        override fun playGameStatus(status: String?) {

        }

        override fun channelStatus(status: String?) {
            channelStatusChanged(status)
        }

        override fun resolution(width: Int, height: Int) {
            onResolution(width, height)
        }

        override fun sdkStart() {
            onSdkStart()
        }

        override fun reconPlayGame(status: String?) {
            onReconPlayGameStatus(status)
        }

        override fun webPlayGame(status: String?) {

        }
    }

    private fun applyKeyboardState(event: KeyboardStateEvent) {
        // The handle view is hidden before the action is handled. Action 4 and action 1 therefore
        // always leave it hidden, and actions 2 and 3 only show it through their own branches.
        mDatabind.virtualHandleView.visibility = View.GONE
        when (event.action) {
            1 -> {
                SPStaticUtils.put("key_board_status", true)
                mDatabind.jkLayout.visibility = View.VISIBLE
                mDatabind.virtualHandleView.visibility = View.GONE
                keyboardView?.showKeys(emptyList())
            }

            2 -> {
                SPStaticUtils.put("key_board_status", true)
                if (event.keyboardType == 1) {
                    val jsonData = com.blankj.utilcode.util.CacheDoubleStaticUtils.getString("keyboard_config", "")
                    // An empty stored config changes nothing here, not even visibility, so the
                    // views keep their previous state.
                    if (jsonData.isNotEmpty()) {
                        val list = GsonUtils.fromJson<List<JVkeyBean>>(
                            jsonData,
                            GsonUtils.getListType(JVkeyBean::class.java)
                        )
                        mDatabind.jkLayout.visibility = View.VISIBLE
                        mDatabind.virtualHandleView.visibility = View.GONE
                        keyboardView?.showKeys(list)
                    }
                } else {
                    val jsonData = com.blankj.utilcode.util.CacheDoubleStaticUtils.getString("hand_key_config", "")
                    if (jsonData.isNotEmpty()) {
                        val list2 = GsonUtils.fromJson<List<JVkeyBean>>(
                            jsonData,
                            GsonUtils.getListType(JVkeyBean::class.java)
                        )
                        mDatabind.jkLayout.visibility = View.GONE
                        mDatabind.virtualHandleView.visibility = View.VISIBLE
                        // The Gson result is cast to MutableList because loadKeys/showKeys take a
                        // MutableList.
                        virtualHandleView?.showKeys(12290, list2 as MutableList<JVkeyBean>)
                    }
                }
            }

            3 -> {
                SPStaticUtils.put("key_board_status", false)
                if (event.keyboardType == 1) {
                    val jsonData = com.blankj.utilcode.util.CacheDoubleStaticUtils.getString("keyboard_config", "")
                    if (jsonData.isNotEmpty()) {
                        val list = GsonUtils.fromJson<List<JVkeyBean>>(
                            jsonData,
                            GsonUtils.getListType(JVkeyBean::class.java)
                        )
                        keyboardView?.loadKeys(list)
                    }
                } else {
                    val jsonData = com.blankj.utilcode.util.CacheDoubleStaticUtils.getString("hand_key_config", "")
                    if (jsonData.isNotEmpty()) {
                        val list = GsonUtils.fromJson<List<JVkeyBean>>(
                            jsonData,
                            GsonUtils.getListType(JVkeyBean::class.java)
                        )
                        virtualHandleView?.loadKeys(12290, list as MutableList<JVkeyBean>)
                    }
                }
                // Unlike action 2, action 3 stores status false and loads keys without forcing
                // visibility. The hide switch then decides whether the overlays are hidden or
                // refreshed for the current mode.
                if (SPStaticUtils.getBoolean("hide_keyboard_switch", false)) {
                    hideOverlayViews()
                } else {
                    updateOperationModeView()
                }
            }

            4 -> {
                showKeyboard()
            }
        }
    }

    private fun applyInputMode(shouldPopToast: Boolean) {
        // An unset preference defaults to 1, so mouse mode is the default.
        if (SPStaticUtils.getInt("mouse_mode_switch", 1) == 1) {
            setControlModeValue(256)
            if (shouldPopToast) {
                ToastUtils.showShort("已切换到鼠标模式")
            }
            mDatabind.mouseImage.visibility = View.VISIBLE
            updateMouseViewOffset()
        } else {
            setControlModeValue(257)
            if (shouldPopToast) {
                ToastUtils.showShort("已切换到触摸模式")
            }
            mDatabind.mouseImage.visibility = View.GONE
        }
    }

    private fun loadLogo() {
        val gameId = game.gameId
        val logoUrl = game.logoDetail
        val imgW = mDatabind.gameBgImage.width
        val imgH = mDatabind.gameBgImage.height

        // A non-empty logo URL always wins over the game-id images. The second URL branch is never
        // reached because the first one has already matched.
        when {
            logoUrl.isNotEmpty() -> {
                Glide.with(this)
                    .load(logoUrl)
                    .placeholder(R.mipmap.webrtc_loading)
                    .override(imgW, imgH)
                    .into(mDatabind.gameBgImage)
            }

            gameId == 697 -> {
                Glide.with(this)
                    .load(R.mipmap.police)
                    .override(imgW, imgH)
                    .into(mDatabind.gameBgImage)
            }

            gameId == 695 -> {
                Glide.with(this)
                    .load(R.mipmap.car)
                    .override(imgW, imgH)
                    .into(mDatabind.gameBgImage)
            }

            logoUrl.isNotEmpty() -> {
                Glide.with(this)
                    .load(logoUrl)
                    .placeholder(R.mipmap.webrtc_loading)
                    .override(imgW, imgH)
                    .into(mDatabind.gameBgImage)
            }

            else -> {
                Glide.with(this)
                    .load(R.mipmap.webrtc_loading)
                    .override(imgW, imgH)
                    .into(mDatabind.gameBgImage)
            }
        }
    }

    private fun reconnectGame(sdkConfig: String) {
        LogUtils.i("$logTag reconPlayGame")
        WhaleCloud.getInstance().reconPlayGame(sdkConfig, gameStatusListener)
    }

    private fun applyGamepadStatus(statusJson: String) {
        // Fails with a JSON exception if "body" or any of the seven keys is missing. The values
        // are narrowed with toShort/toByte, so anything outside the range wraps instead of
        // clamping: a trigger of 255 becomes the byte -1.
        val body = JSONObject(statusJson).getJSONObject("body")

        // The single reused controller has every field overwritten before each send, so no value
        // from the previous report carries over.
        controller.LX = body.getInt("thumb_LX").toShort()
        controller.LY = body.getInt("thumb_LY").toShort()
        controller.wButtons = body.getInt("buttons").toShort()
        controller.bLeftTrigger = body.getInt("left_trigger").toByte()
        controller.bRightTrigger = body.getInt("right_trigger").toByte()
        controller.RY = body.getInt("thumb_RY").toShort()
        controller.RX = body.getInt("thumb_RX").toShort()

        WhaleCloud.getInstance().sendGamepadStatus(controller)
    }

    private fun configureArchive() {
        val type = AppDatabase.getInstance().userInfoDao().getUserInfo()
        // freeTime is checked before vipTime, so a user with both gets 2. With the archive switch
        // off, the result is 0 in every case.
        val archiveType = when {
            type.freeTime != 0L -> {
                if (SPStaticUtils.getBoolean("game_archive_switch", true)) 2 else 0
            }

            type.vipTime > 0 -> {
                if (SPStaticUtils.getBoolean("game_archive_switch", true)) 1 else 0
            }

            else -> 0
        }

        val standbyTime = SPStaticUtils.getInt("game_standby_time", 1)

        // Only stored values 2 and 3 change the value. 1, the default, and any unknown value give
        // 300.
        val standbyTimeMillis = when (standbyTime) {
            2 -> 600
            3 -> 900
            else -> 300
        }

        AppManager.Instance.setArchiveConfig(archiveType, standbyTimeMillis)
    }

    /**
     * The name and operation are stored before any dialog opens, so they are kept even if the
     * dialog is dismissed without saving.
     */
    private fun saveKeyboardConfig(configName: String, operation: Int) {
        gamePadEventText = configName
        counterA = operation
        // Only a LiveData value of exactly true shows the dialog. Both null and false save at
        // once.
        if (shareViewModel.saveForGameEnabled.value == true) {

            SaveKeyboardConfigForGameDialog.show(
                mActivity,
                configName,
                keyboardViewModel,
                viewLifecycleOwner,
                object :
                    SaveKeyboardConfigForGameDialog.SaveCallback {
                    override fun onSave() {
                        settingsViewModel.saveKeyboardConfig(
                            configName,
                            operation
                        )
                    }
                },
                operation
            )

        } else {
            settingsViewModel.saveKeyboardConfig(configName, operation)
        }
    }

    private fun refreshKeyboardList() {
        keyboardView?.clearKeys()
        // counterB is checked first so keyList, which may not be initialized yet, is never read
        // while counterB is 0. In that case, or with an empty list, the keys stay cleared and the
        // visibility is left as it was.
        if (counterB != 0 && keyList.isNotEmpty()) {
            // 1 loads the keyboard layout and 2 loads the virtual handle. The two views are always
            // toggled so that only one of them shows.
            if (counterB == 1) {
                mDatabind.jkLayout.visibility = View.VISIBLE
                mDatabind.virtualHandleView.visibility = View.GONE
                keyboardView?.loadKeys(keyList)
            } else if (counterB == 2) {
                mDatabind.jkLayout.visibility = View.GONE
                mDatabind.virtualHandleView.visibility = View.VISIBLE
                virtualHandleView?.loadKeys(12290, keyList)
            }
        }
    }

    private fun startSdk(sdkConfig: String) {
        LogUtils.i("$logTag sdkStart")
        WhaleCloud.getInstance().start(sdkConfig, gameStatusListener)
    }

    /**
     * The caller's map is modified. The game and connection fields overwrite any keys with the
     * same names before reporting.
     */
    private fun logEvent(eventName: String, level: Int, properties: java.util.HashMap<String, Any> = hashMapOf()) {
        properties["game_id"] = currentCloudGame.gameId
        properties["game_name"] = currentCloudGame.name
        properties["hostname"] = currentConnectConfig.hostname
        properties["ws_address"] = currentConnectConfig.wsAddress
        properties["is_reconnect"] = currentConnectConfig.isReconnect
        logViewModel.reportEvent(eventName, level, properties)
    }

    private fun configureDecodeType() {
        val decodeMode = SPStaticUtils.getInt("video_codec_sw_acceleration", 0)
        // Modes 0 and 3 select hardware, which is passed as 2. Every other value, including
        // unknown ones, passes 1.
        val isHardware = when (decodeMode) {
            0 -> true
            1 -> false
            2 -> false
            3 -> true
            else -> false
        }
        WhaleCloud.getInstance().setDecodeType(if (isHardware) 2 else 1)
    }

    private fun applyKeyboardConfig() {
        val gameId = currentCloudGame.gameId
        val keyboardId = currentCloudGame.keyBoardId
        val handleId = currentCloudGame.handle_id
        keyboardId.takeIf { it != 0 }?.let {
            getMobileirdcViewModel().preloadKeyConfig(it, 1)
        }

        // Handle id 100001 is not preloaded because it is served from the bundled
        // virtualHandle.json below.
        handleId.takeIf { it != 0 && it != 100001 }?.let {
            getMobileirdcViewModel().preloadKeyConfig(it, 2)
        }
        // key_kind 0 records mode 2305/1 even when keyboardId is 0. In that case no key config is
        // loaded, but the handle switch is still hidden.
        if (currentCloudGame.key_kind == 0) {
            AppDatabase.getInstance().currentlyKeyboardModeDao().insert(
                CurrentlyKeyboardModeData(
                    gameId,
                    2305,
                    1
                )
            )
            // 键鼠模式：应用键盘配置
            keyboardId.takeIf { it != 0 }?.let {
                getMobileirdcViewModel().loadKeyConfig(it, 1)
            }
            mDatabind.handleSwitch.visibility = View.GONE
        } else {
            // 手柄模式：应用手柄配置
            handleId.takeIf { it != 0 }?.let {
                // The bundled layout is loaded straight into the view. It is not shown through
                // handleSwitch, which stays in its current visibility.
                if (it == 100001) {
                    val defaultKeyConfig = AssetJsonReader.readJson("virtualHandle.json", mActivity)
                    if (!TextUtils.isEmpty(defaultKeyConfig)) {
                        val list = GsonUtils.fromJson<List<JVkeyBean>>(
                            defaultKeyConfig,
                            GsonUtils.getListType(JVkeyBean::class.java)
                        )
                        virtualHandleView?.loadKeys(12290, list as MutableList<JVkeyBean>)
                    }
                } else {
                    mDatabind.handleSwitch.visibility = View.VISIBLE
                    getMobileirdcViewModel().loadKeyConfig(it, 2)
                }
                // The handle mode record is written only when handleId is non-zero, so a game with
                // key_kind other than 0 and no handle id stores no mode.
                AppDatabase.getInstance().currentlyKeyboardModeDao().insert(
                    CurrentlyKeyboardModeData(
                        gameId,
                        2306,
                        2
                    )
                )
                // When the preference is true, both overlays are hidden. Otherwise only the handle
                // is shown.
                val handleVisible = SPStaticUtils.getBoolean("hide_keyboard_switch", false)
                if (handleVisible) {
                    mDatabind.jkLayout.visibility = View.GONE
                    mDatabind.virtualHandleView.visibility = View.GONE
                } else {
                    mDatabind.jkLayout.visibility = View.GONE
                    mDatabind.virtualHandleView.visibility = View.VISIBLE
                }
            }
        }

    }

    private fun applyScaleType(scaleType: Int) {
        // Scale types other than 2049 and 2050 leave the current scale type unchanged.
        when(scaleType){
            2049 -> {
                //视频填充
                mDatabind.videoRender.jySetScaleType(JySurfaceView.ScaleType.ASPECT_FIT)
            }
            2050 -> {
                //全屏填充
                mDatabind.videoRender.jySetScaleType(JySurfaceView.ScaleType.ASPECT_FULL_SCREEN)
            }
        }
    }
    private fun updateSliderProgress(progress: Int) {
        //更新进度
        mDatabind.startGameScheduleBinding.progressBar.setProgress(progress)
        // Each band only applies a style when a progress update lands inside it. A jump such as 14
        // to 32 skips the first arrow entirely, and nothing is ever reset when progress goes back
        // down.
        if (15 <= progress && progress < 31) {
            mDatabind.startGameScheduleBinding.firstArrow.setBackgroundResource(R.mipmap.arrow_highlight)
        } else if (45 <= progress && progress < 61) {
            mDatabind.startGameScheduleBinding.secondArrow.setBackgroundResource(R.mipmap.arrow_highlight)
            mDatabind.startGameScheduleBinding.secondStepText.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_f2f2f2
                )
            )
        } else if (75 <= progress && progress < 86) {
            mDatabind.startGameScheduleBinding.thirdArrow.setBackgroundResource(R.mipmap.arrow_highlight)
            mDatabind.startGameScheduleBinding.thirdStepText.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_f2f2f2
                )
            )
        }
        // This check is separate from the band chain, so any value of 95 or above also styles the
        // final step text.
        if (progress >= 95) {
            mDatabind.startGameScheduleBinding.finalStepText.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_f2f2f2
                )
            )
        }
    }
}
