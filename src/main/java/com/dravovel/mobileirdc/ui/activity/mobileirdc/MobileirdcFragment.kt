package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.event.CreateSessionCBEvent
import com.dravovel.mobileirdc.databinding.FragmentMobileirdcBinding
import com.dravovel.mobileirdc.app.utils.KeyCommandMappingByWebRTC
import com.dravovel.mobileirdc.app.utils.KeyIconResolver
import com.dravovel.mobileirdc.ext.randomInts
import com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit.AssetReader
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigDialog
import com.dravovel.mobileirdc.ui.view.jview.CursorInputAdapter
import com.dravovel.mobileirdc.ui.view.jview.CustomRoundView
import com.dravovel.mobileirdc.ui.view.jview.CustomVKeyManager
import com.dravovel.mobileirdc.ui.view.jview.JKeyBoardView
import com.dravovel.mobileirdc.ui.view.jview.KeyActionListener
import com.dravovel.mobileirdc.ui.view.jview.KeyView
import com.dravovel.mobileirdc.ui.view.virtualHandle.CustomHandleKeyView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleOperationListener
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleKeyHelper
import com.lxj.xpopup.interfaces.SimpleCallback
import org.webrtc.EglBase
import java.math.BigInteger
import java.util.Timer
import java.util.Vector

/**
 * The cloud PC / own-engine stream of [MobileirdcActivity]: it joins the session's room through
 * [ConnectControlHelp], shows the remote picture in the binding's surface view and sends the
 * activity's mouse, keyboard and gamepad input over the data channel through [RemoteDesktopManage].
 */
class MobileirdcFragment : BaseFragment<MobileirdcViewModel, FragmentMobileirdcBinding>() {

    companion object {
        private const val ARG_SESSION = "session"
        private const val MSG_DATA_CHANNEL_STATE = 5
        private const val DATA_CHANNEL_CHECK_MS = 1000L

        fun getInstance(session: CreateSessionCBEvent): MobileirdcFragment =
            MobileirdcFragment().apply { arguments = Bundle().apply { putParcelable(ARG_SESSION, session) } }
    }

    /** Told of the loading progress (0–100) while the stream starts, and when the app goes to the background. */
    interface OnChangeGameLoadingProgressListener {
        fun onChangeGameLoadingProgress(progress: Int)
        fun onBackground()
    }

    /** The click target of the data-binding layouts (fragment_mobileirdc, layout_fc_game_drawer_start). */
    inner class ClickHandler

    var customVKeyManager: CustomVKeyManager? = null
    var virtualHandleKeyHelper: VirtualHandleKeyHelper? = null
    private val settingsViewModel: SettingsViewModel by activityViewModels()
    private val keyboardViewModel: KeyboardViewModel by viewModels()

    private var session: CreateSessionCBEvent? = null
    private var operationSettingsDialog: OperationSettingsDialog? = null
    private var loadingListener: OnChangeGameLoadingProgressListener? = null
    private var connectControlHelp: BaseConnectControlHelp? = null
    private var eglBase: EglBase? = null
    private var surfaceViewRendererManage: SurfaceViewRendererManage? = null
    private var fcGameKeyMessageManage: FCGameKeyMessageManage? = null
    private var channelTimer: Timer? = null
    private var dataChannelOpen = false
    private var gameStartState = 0
    private var startedAt = 0L
    private var appForeground = true
    private var gamepadConnected = false
    private var cursorX = 0
    private var cursorY = 0

    /** Message 5 (from [DataChannelStateTask]) checks on the main thread whether the data channel is up. */
    val channelStateHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == MSG_DATA_CHANNEL_STATE && !dataChannelOpen && connectControlHelp != null) {
            dataChannelOpen = gameStartState > 0
            if (dataChannelOpen) {
                loadingListener?.onChangeGameLoadingProgress(100)
            }
        }
        true
    }

    override fun layoutId(): Int = R.layout.fragment_mobileirdc

    override fun initView(savedInstanceState: Bundle?) {
        session = arguments?.getParcelable(ARG_SESSION)
        binding.clickProxy = ClickHandler()
        fcGameKeyMessageManage = FCGameKeyMessageManage(requireContext())
        RemoteDesktopManage.get().setRemoteDesktopManageListener(object : RemoteDesktopManage.RemoteDesktopManageListener {
            override fun sendDataByText(byteStr: String) = sendBytes(byteStr.toByteArray(Charsets.UTF_8))
            override fun sendDataByText(byteArray: ByteArray) = sendBytes(byteArray)
        })
        RemoteDesktopManage.get().build(session?.isCloudPc == false, false)
        mViewModel.mouseAbsEventLiveData.observe(viewLifecycleOwner) {
            RemoteDesktopManage.get().build(session?.isCloudPc == false, it.state)
        }
        buildVirtualKeys()
        connect()
    }

    /**
     * The virtual keyboard (in flJklayout) and the virtual gamepad over the stream: their keys, rocker
     * and mouse keys go to the data channel like a physical keyboard's and mouse's, the gamepad's
     * through its own message; a layout saved in their editors goes to [SaveKeyboardConfigDialog].
     */
    private fun buildVirtualKeys() {
        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        val isCloudPc = session?.isCloudPc == true
        customVKeyManager = CustomVKeyManager(requireActivity(), binding.flVkey, width, height, isCloudPc, CustomVKeyManager.SingleKeyEditingListener {}).apply {
            setKeyListener(object : KeyActionListener {
                override fun keyDown(keycode: Int) = sendScanCode(keycode, 1)
                override fun keyUp(keycode: Int) = sendScanCode(keycode, 0)
                override fun wheelKeyDown(keycode: Int) = sendScanCode(keycode, 1)
                override fun wheelKeyUp(keycode: Int) = sendScanCode(keycode, 0)
            })
            setRockerKeyListener(KeyHelperListener())
            setJVKeyMouseListenerImpl(object : CursorInputAdapter() {
                override fun onLeftPressed() = sendMouseLeftDown()
                override fun onLeftReleased() = sendMouseLeftUp()
                override fun onRightPressed() = sendBackKeyDown()
                override fun onRightReleased() = sendBackKeyUp()
                // the layout's right mouse key (-20) comes as the middle key: it goes as the right button
                override fun onMiddleClick() = sendBackKeyDown()
                override fun onMiddleReleased() = sendBackKeyUp()
            })
            setKeyBoardListener(object : CustomVKeyManager.KeyboardEditListener {
                override fun onEditStarted() {}
                override fun onEditFinished() {}
                override fun onPreviewExit() {}
                override fun onKeyboardHidden() {
                    binding.flJklayout.visibility = View.GONE
                }
                override fun onKeyboardReset() {}
                override fun onSaveKeyboard(config: String) = saveLayout(config, SaveConfigDialogCallback(config, this@MobileirdcFragment))
                override fun onSaveCloudPc(config: String) = onSaveKeyboard(config)
                override fun onGroupSelected() {
                    binding.layoutKeyboard.visibility = View.VISIBLE
                    binding.keyboard.visibility = View.VISIBLE
                }
            })
        }
        // 按键组: a key tapped on the keyboard joins the layout being edited
        binding.keyboard.loadKeys()
        binding.keyboard.setJKeyListener(object : JKeyBoardView.KeyListener {
            // the board's own 隐藏 closes it
            override fun onKeyPress(key: KeyView) {
                if (key.text == "隐藏") binding.layoutKeyboard.visibility = View.GONE
            }
            override fun onKeyRelease(key: KeyView) {
                val roundView = CustomRoundView(requireContext()).apply {
                    setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
                    typeface = Typeface.DEFAULT_BOLD
                    scanCode = key.scanCode
                    isLongPress = false
                }
                // the arrow keys show their icon, the others their name on the plain key
                if (key.scanCode == 108 || key.scanCode == 106 || key.scanCode == 105 || key.scanCode == 103) {
                    roundView.background = ContextCompat.getDrawable(requireContext(), KeyIconResolver.getNormalKeyIcon(key.scanCode, key.isFling))
                    roundView.setNormalBackground(KeyIconResolver.getNormalKeyIcon(key.scanCode, key.isFling))
                    roundView.setPressBackground(KeyIconResolver.getPressedKeyIcon(key.scanCode, key.isFling))
                    roundView.text = ""
                } else {
                    roundView.background = ContextCompat.getDrawable(requireContext(), R.mipmap.key_char_normal)
                    roundView.setNormalBackground(R.mipmap.key_char_normal)
                    roundView.setPressBackground(R.mipmap.key_char_press)
                }
                customVKeyManager?.addRoundKey(roundView, randomInts(1, 100, 1)!![0])
            }
        })
        virtualHandleKeyHelper = VirtualHandleKeyHelper(requireActivity(), settingsViewModel, binding.virtualHandleView,
            width, height, isCloudPc, object : HandleOperationListener {
                override fun onExitEdit() {}
                override fun onHideHandle() {
                    binding.virtualHandleView.visibility = View.GONE
                }
                override fun onChangeHandle() {
                    binding.virtualHandleView.visibility = View.GONE
                    showKeyboard()
                }
                override fun onSaveHandle(json: String) = saveLayout(json,
                    SaveVirtualHandleConfigCallback(json, this@MobileirdcFragment), SaveKeyboardConfigDialog.TYPE_VIRTUAL_HANDLE_KEY)
                override fun onSaveCloudPcHandle(json: String) = onSaveHandle(json)
            }, object : VirtualHandleKeyHelper.SingleKeyEditingForHandleListener {
                override fun singleKeyEditingForHandle(view: CustomHandleKeyView) {}
            })
    }

    /** A virtual key's scan code goes as the code of the physical key of the same name; others are dropped. */
    private fun sendScanCode(scanCode: Int, action: Int) {
        KeyCommandMappingByWebRTC.scanCodeMap[scanCode]?.let { sendKeyEvent(it, action) }
    }

    private fun saveLayout(json: String, callback: SimpleCallback, type: Int = SaveKeyboardConfigDialog.TYPE_KEYBOARD) {
        SaveKeyboardConfigDialog.show(requireContext(), json, keyboardViewModel, appViewModel, viewLifecycleOwner, callback, type)
    }

    /**
     * The operation settings' rows (OperationSettingsFragment): the keyboard row closes the dialog over the
     * key layer, the gamepad row switches to the virtual gamepad; a mouse mode or a mode's 自定义 closes it, a mouse mode's
     * 设置 opens it afresh, as the KaoPu stream does.
     */
    override fun createObserver() {
        settingsViewModel.closeDialogLiveData.observe(viewLifecycleOwner) {
            operationSettingsDialog?.dismiss()
            showKeyboard()
        }
        settingsViewModel.keyboardSwitchLiveData.observe(viewLifecycleOwner) {
            operationSettingsDialog?.dismiss()
            showGamepad()
        }
        settingsViewModel.mouseModeCallback.observe(viewLifecycleOwner) {
            operationSettingsDialog?.dismiss()
        }
        settingsViewModel.selectedIndex.observe(viewLifecycleOwner) {
            operationSettingsDialog?.dismiss()
        }
        settingsViewModel.equipmentModeCallback.observe(viewLifecycleOwner) {
            showSettingPanel()
        }
    }

    private fun connect() {
        val event = session ?: return
        startedAt = SystemClock.elapsedRealtime()
        loadingListener?.onChangeGameLoadingProgress(10)
        val egl = EglBase.create().also { eglBase = it }
        // The renderer reports its frames and size to the manager, which logs them and hands the first frame on.
        surfaceViewRendererManage = SurfaceViewRendererManageProvider().also {
            it.setSurfaceViewRenderer(binding.surfaceViewRenderer, egl.eglBaseContext, mViewModel)
            it.setSurfaceViewRendererManageCallback(object : SurfaceViewRendererManage.SurfaceViewRendererManageCallback {
                override fun onSizeChanged(screenWidth: Int, screenHeight: Int) {}
                override fun onWindowsDisplayChange(windowsScreenWidth: Int, windowsScreenHeight: Int) {}
                override fun onFps(fps: Int) {}

                /** The first frame ends the loading screen: the activity shows the stream's menu items. */
                override fun onFirstFrameRendered() {
                    val stream = activity as? MobileirdcActivity ?: return
                    stream.runOnUiThread {
                        stream.setTransparentBackGround()
                        stream.onFirstFrameRendered()
                    }
                }
            })
        }
        connectControlHelp = ConnectControlHelp().also {
            // The one remote picture goes to the binding's renderer (slot 0, free until a track takes it).
            it.setPositionVector(Vector(listOf(BigInteger.ZERO)), Vector(listOf(binding.surfaceViewRenderer)))
            it.createConnect(requireContext(), event.roomUrl, event.roomId.toLongOrNull() ?: 0L, egl, 0,
                object : ConnectControlHelpListener {
                    override fun onIceConnectionChange(state: String) {
                        if (state == "CONNECTED") {
                            gameStartState = 1
                            loadingListener?.onChangeGameLoadingProgress(60)
                        }
                    }

                    override fun onDataChannelMessage(message: String?) {
                        channelStateHandler.post {
                            if (!dataChannelOpen && connectControlHelp != null) {
                                dataChannelOpen = true
                                loadingListener?.onChangeGameLoadingProgress(100)
                            }
                        }
                    }
                })
        }
        channelTimer = Timer().also { it.schedule(DataChannelStateTask(this), DATA_CHANNEL_CHECK_MS, DATA_CHANNEL_CHECK_MS) }
    }

    fun setOnChangeGameLoadingProgressListener(listener: OnChangeGameLoadingProgressListener) {
        loadingListener = listener
    }

    /** Going to the background tells the activity, which ends the session. */
    fun setAppForeground(foreground: Boolean) {
        appForeground = foreground
        if (!foreground) loadingListener?.onBackground()
    }

    fun getGameStartState(): Int = gameStartState

    fun getConnectType(): Int = if (session?.isCloudPc == true) 0 else 1

    fun isDesktopScreen(): Boolean = session?.isCloudPc == true

    /** Seconds since the stream was started, 0 before (the activity's getOff reads 180 as three minutes). */
    fun getPlayTime(): Long = if (startedAt == 0L) 0L else (SystemClock.elapsedRealtime() - startedAt) / 1000

    fun getFcGameKeyMessageManage(): FCGameKeyMessageManage? = fcGameKeyMessageManage

    fun disconnect() {
        channelTimer?.cancel()
        channelTimer = null
        connectControlHelp?.unRegisterConnectControlHelpListener()
        connectControlHelp?.disconnect()
        connectControlHelp = null
        RemoteDesktopManage.get().release()
        dataChannelOpen = false
        gameStartState = 0
    }

    fun sendBytes(bytes: ByteArray) {
        connectControlHelp?.sendDataByText(bytes, true)
    }

    fun sendKeyEvent(command: Int, action: Int) {
        RemoteDesktopManage.get().addKeyEventMessage(System.currentTimeMillis(), action, command.toByte(), 0)
    }

    fun sendMouseMove(x: Float, y: Float) {
        val dx = x.toInt() - cursorX
        val dy = y.toInt() - cursorY
        cursorX = x.toInt()
        cursorY = y.toInt()
        RemoteDesktopManage.get().moveMouse(dx, dy)
    }

    fun sendMouseLeftDown() = RemoteDesktopManage.get().addMouseBtnMessage(System.currentTimeMillis(), 1, 1, 0, 0)

    fun sendMouseLeftUp() = RemoteDesktopManage.get().addMouseBtnMessage(System.currentTimeMillis(), 1, 0, 0, 0)

    /** The mouse back button goes as the right button: down here, up in [sendBackKeyUp]. */
    fun sendBackKeyDown() = RemoteDesktopManage.get().addMouseBtnMessage(System.currentTimeMillis(), 0, 1, 0, 0)

    fun sendBackKeyUp() = RemoteDesktopManage.get().addMouseBtnMessage(System.currentTimeMillis(), 0, 0, 0, 0)

    /** [state] 1 presses the middle button, 2 releases it. */
    fun sendMouseMiddleButton(state: Int) =
        RemoteDesktopManage.get().addMouseBtnMessage(System.currentTimeMillis(), 2, if (state == 1) 1 else 0, 0, 0)

    fun onGamepadConnected() {
        gamepadConnected = true
    }

    fun onGamepadDisconnected() {
        gamepadConnected = false
    }

    /** The key layer over the stream, with the layout shown or, before any, its layout menu. */
    fun showKeyboard() {
        binding.virtualHandleView.visibility = View.GONE
        binding.flJklayout.visibility = View.VISIBLE
        if (customVKeyManager?.keyContainer?.visibility != View.VISIBLE) customVKeyManager?.showVKeys(mutableListOf())
    }

    /** The virtual gamepad over the stream, in the bundled default layout. */
    private fun showGamepad() {
        binding.flJklayout.visibility = View.GONE
        val keys = GsonUtils.fromJson<MutableList<JVkeyBean>>(AssetReader.readAsset("virtualHandle.json", requireContext()),
            GsonUtils.getListType(JVkeyBean::class.java))
        virtualHandleKeyHelper?.showVirtualHandleView(12290, keys)
    }

    /** 设置: the cloud PC's operation settings. */
    fun showSettingPanel() {
        operationSettingsDialog?.dismiss()
        operationSettingsDialog = OperationSettingsDialog(true)
        operationSettingsDialog!!.show(requireActivity().supportFragmentManager, OperationSettingsDialog.DIALOG_TAG)
    }

    /** Only a cloud game (not a cloud PC) whose stream has started has a save to upload. */
    fun needUploadArchive(): Boolean = session?.isCloudPc == false

    fun canUploadArchive(): Boolean = needUploadArchive() && gameStartState > 0

    /** A purchase made in the stream refreshes the user's remaining time. */
    fun onPaySuccess() {
        mViewModel.getUserControlInfo()
    }

    override fun onDestroyView() {
        disconnect()
        surfaceViewRendererManage?.release()
        surfaceViewRendererManage = null
        eglBase?.release()
        eglBase = null
        super.onDestroyView()
    }
}
