package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.AppViewModel
import com.dravovel.mobileirdc.app.utils.KeyCommandMapping
import com.dravovel.mobileirdc.app.utils.KeyDrawables
import com.dravovel.mobileirdc.ext.randomInts
import com.dravovel.mobileirdc.ui.view.TencentGameView
import com.dravovel.mobileirdc.ui.view.jview.CursorInputAdapter
import com.dravovel.mobileirdc.ui.view.jview.CustomRoundView
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.jview.JKeyBoardView
import com.dravovel.mobileirdc.ui.view.jview.KeyEventListener
import com.dravovel.mobileirdc.ui.view.jview.KeyView
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.tencent.tcgsdk.api.IHitInputBoxListener
import com.tencent.tcgsdk.api.IPcTcgSdk
import com.tencent.tcgsdk.api.IStatsListener

class MobileirdcTencentFragment : Fragment(), IHitInputBoxListener,
    IStatsListener, IPcTcgSdk.IRTCResult, KeyboardController.Callback,
    VirtualHandleView.VirtualHandleListener, GameInputListener {

    companion object {
        /**
         * The session string is stored under the key "session" in the fragment arguments.
         */
        fun newInstance(tencentRemoteSession: String): MobileirdcTencentFragment {
            val fragment = MobileirdcTencentFragment()
            // 实例化Bundle
            val bundle = Bundle()
            // 存入数据
            bundle.putString("session", tencentRemoteSession)
            //将要传递的数据放进去
            fragment.arguments = bundle
            return fragment
        }
    }

    private val appViewModel: AppViewModel by activityViewModels()

    // 游戏区域视图
    private lateinit var gameView: TencentGameView

    private var cursorX: Int = 0
    private var cursorY: Int = 0

    // 键盘面板控制器
    private var keyboardPanel: KeyboardController? = null

    private var activePointerId: Int = -1

    // 游戏视图宽高（像素）
    private var gameWidth: Int = 0
    private var gameHeight: Int = 0

    private var connectStartTime: Long = 0
    private var lastStatsTime: Long = 0

    private var selectedKeyboardId: Int? = null

    private lateinit var flVkey: FrameLayout
    private lateinit var layoutKeyboard: View
    private lateinit var jKeyBoardView: JKeyBoardView
    private lateinit var noviceGuideStrategy: ViewGroup

    private fun hideNoviceGuide() {
        noviceGuideStrategy.visibility = View.GONE
    }

    private fun setupKeyboard() {
        // Width and height are read now, so this must run after gameView has been laid out; before
        // layout both are 0 and every key size below becomes 0.
        gameWidth = gameView.width
        gameHeight = gameView.height
        val gameId = getGameId()
        // 判断是否为默认游戏
        val isDefaultGame = gameId.isEmpty() || gameId == "game-aqobhzgs"
        // 创建键盘面板控制器
        keyboardPanel = KeyboardController(
            requireActivity(), flVkey, gameView.width, gameView.height,
            isDefaultGame, this
        )
        // A tap on the keyboard backdrop hides the keyboard.
        layoutKeyboard.setOnClickListener {
            onHideKeyboardClick(it)
        }
        // 键盘点击回调
        keyboardPanel?.setActionListener(object : KeyboardController.KeyboardActionListener {
            override fun onEditStarted() {

            }

            override fun onEditFinished() {

            }

            override fun onOperationModeChanged() {
                // Hides the overlay, then persists the chosen mode so it is restored later.
                flJklayout.visibility = View.GONE
                val id = getOperationMode()
                AppDatabase.getInstance().operationModeDao().saveOperationMode(id)
                SPStaticUtils.remove("equipment_Operation_Mode")
            }

            override fun onPanelDismissed() {
                flJklayout.visibility = View.GONE
                hideKeyboardPanel()
            }

            override fun onKeyboardHidden() {
                layoutKeyboard.visibility = View.GONE
                jKeyBoardView.visibility = View.GONE
            }

            override fun onKeyboardShown() {
                layoutKeyboard.visibility = View.VISIBLE
                jKeyBoardView.visibility = View.VISIBLE
            }

            override fun onKeyboardConfigSaved(keyboardConfig: String) {
                saveKeyboardConfig(keyboardConfig, 1)
            }

            override fun onKeyboardConfigRemoved(keyboardConfig: String) {
                removeKeyboardConfig(keyboardConfig)
            }
        })
        // 键盘点击回调
        keyboardPanel?.setKeyEventListener(object : KeyEventListener {
            override fun onKeyDown(keyCode: Int) {
                // Codes -41 and -40 never produce a key event here, on down, up, cancel or repeat
                // alike.
                when (keyCode) {
                    -41 -> {
                        return
                    }

                    -40 -> {
                        return
                    }

                    else -> {
                        // 1 is sent for key down and 0 for key up or cancel.
                        sendKey(keyCode, 1)
                    }
                }
            }

            override fun onKeyUp(keyCode: Int) {
                when (keyCode) {
                    -41 -> {
                        return
                    }

                    -40 -> {
                        return
                    }

                    else -> {
                        sendKeyMapped(keyCode, 0)
                    }
                }
            }

            override fun onKeyCancel(keyCode: Int) {
                when (keyCode) {
                    -41 -> {
                        return
                    }

                    -40 -> {
                        return
                    }

                    else -> {
                        sendKey(keyCode, 0)
                    }
                }
            }

            override fun onKeyRepeat(keyCode: Int) {
                when (keyCode) {
                    -41 -> {
                        return
                    }

                    -40 -> {
                        return
                    }

                    else -> {
                        sendKeyMapped(keyCode, 1)
                    }
                }
            }

            fun sendKey(keyCode: Int, code: Int) {
                // Key codes without an entry in keyboardKeyCommand are dropped silently.
                KeyCommandMapping.keyboardKeyCommand[keyCode]?.let {
                    sendKeyEvent(it, code)
                }
            }

            fun sendKeyMapped(keyCode: Int, code: Int) {
                KeyCommandMapping.keyboardKeyCommand[keyCode]?.let {
                    sendKeyEvent(it, code)
                }
            }
        })

        keyboardPanel?.setCursorInputListener(object : CursorInputAdapter() {

            override fun dispatchTouch(event: MotionEvent) {
                gameView.dispatchTouchEvent(event)
            }

            override fun moveCursor(x: Int, y: Int) {
                gameView.moveRelativeTo(x, y)
            }

            override fun onScroll(direction: Int, event: MotionEvent?) {
                // Only direction 1 scrolls by +200; any other value scrolls by -200.
                if (direction == 1) {
                    // 发送鼠标滚轮
                    tencentSdk.sendMouseScroll(200)
                } else {
                    // 发送鼠标滚轮
                    tencentSdk.sendMouseScroll(-200)
                }
            }

            override fun onLeftPressed() {
                // 点下鼠标左键
                tencentSdk.sendMouseLeft(true)
            }

            override fun onLeftReleased() {
                // 松开鼠标左键
                tencentSdk.sendMouseLeft(false)
            }

            override fun onRightPressed() {
                // 点下鼠标右键
                tencentSdk.sendMouseRight(true)
            }

            override fun onRightReleased() {
                // 松开鼠标右键
                tencentSdk.sendMouseRight(false)
            }

            override fun onMiddleClick() {
                super.onMiddleClick()
            }

            override fun onReset() {
                super.onReset()
            }
        })

        keyboardPanel?.setRockerKeyListener(object : KeyboardController.RockerKeyListener {

            private var pressedKeys: ArrayList<Int> = ArrayList()

            override fun onMultipleKeyDown(vararg keyCommandCode: Int) {
                // removeAll strips the new keys from the held set, leaving only keys to release.
                // The apply block returns the new list itself, so every new key is sent down
                // again, even one already held. With [1, 2] held and [2, 3] arriving: down 2, down
                // 3, up 1, and [2, 3] is then held.
                keyCommandCode.toList().apply {
                    pressedKeys.removeAll(this)
                }.also {
                    for (i in it) {
                        LogUtils.i("onMultipleKeyDown 按下 $i")
                        sendKeyEvent(KeyCommandMapping.rockerKeyCommand.get(i), 1)
                    }
                    for (i in pressedKeys) {
                        LogUtils.i("onMultipleKeyDown 抬起 $i")
                        sendKeyEvent(KeyCommandMapping.rockerKeyCommand.get(i), 0)
                    }
                    pressedKeys.clear()
                    pressedKeys.addAll(it)
                }
            }

            override fun onRockerMove(keyCommandCode: Int) {
                // Same diff as onMultipleKeyDown for a single key. Holding [1, 2] and moving to 3
                // sends down 3, then up 1 and up 2.
                arrayListOf(keyCommandCode).apply {
                    pressedKeys.removeAll(this)
                }.also {
                    for (i in it) {
                        sendKeyEvent(KeyCommandMapping.rockerKeyCommand.get(i), 1)
                    }
                    for (i in pressedKeys) {
                        sendKeyEvent(KeyCommandMapping.rockerKeyCommand.get(i), 0)
                    }
                    pressedKeys.clear()
                    pressedKeys.addAll(it)
                }
            }

            override fun onRockerFinish() {
                // Releases every key still held when the rocker stops; clearing afterwards keeps
                // the next move from sending a second key-up.
                for (i in pressedKeys) {
                    LogUtils.i("onRockerFinish 抬起 $i")
                    sendKeyEvent(KeyCommandMapping.rockerKeyCommand.get(i), 0)
                }
                pressedKeys.clear()
            }
        })

        // 自定义按键点击
        jKeyBoardView.setJKeyListener(object : JKeyBoardView.KeyListener {
            override fun onKeyClick(keyView: KeyView) {
                // The "隐藏" key only hides the keyboard and panel; no key view is created for it.
                if (keyView.text == "隐藏") {
                    layoutKeyboard.visibility = View.GONE
                    jKeyBoardView.visibility = View.GONE
                    keyboardPanel?.hideKeyboard()
                    return
                }
                val customRoundView = CustomRoundView(requireContext())
                customRoundView.text = keyView.text
                customRoundView.setTextColor(
                    ContextCompat.getColor(requireContext(), android.R.color.white)
                )
                customRoundView.gravity = Gravity.CENTER
                customRoundView.typeface = Typeface.DEFAULT_BOLD
                customRoundView.scanCode = keyView.scanCode
                // Keys added from the custom keyboard start with long press off.
                customRoundView.longPress = false

                if (keyView.text == "Space") {
                    customRoundView.round = false
                    // placeKey runs before sizing, and the cast below expects the view to hold
                    // MarginLayoutParams by then. The !! throws if randomInts returns null.
                    keyboardPanel?.placeKey(customRoundView, randomInts(1, 100, 1)!![0])
                    customRoundView.background = ContextCompat.getDrawable(
                        requireContext(), R.mipmap.key_space_normal
                    )
                    customRoundView.normalBackground = R.mipmap.key_space_normal
                    customRoundView.pressBackground = R.mipmap.key_space_press
                    customRoundView.widthPercent = 21.944445f
                    customRoundView.heightPercent = 5.462963f
                    // Width and height are both percentages of gameWidth. With gameWidth 2000:
                    // width 21.944445% gives 438 px, height 5.462963% gives 109 px, truncated by
                    // toInt().
                    val dpWidth =
                        (customRoundView.widthPercent / 100.0 * gameWidth).toInt()
                    val dpHeight =
                        (customRoundView.heightPercent / 100.0 * gameWidth).toInt()
                    val params = customRoundView.layoutParams as ViewGroup.MarginLayoutParams
                    params.width = dpWidth
                    params.height = dpHeight
                    customRoundView.layoutParams = params
                } else {
                    // These four scan codes take type-specific drawables from KeyDrawables and
                    // show no text. Every other key uses the generic char background.
                    if (keyView.scanCode == 108 || keyView.scanCode == 106 || keyView.scanCode == 105 || keyView.scanCode == 103) {
                        customRoundView.background = ContextCompat.getDrawable(
                            requireContext(), KeyDrawables.normalResId(
                                keyView.scanCode, keyView.keyType
                            )
                        )
                        customRoundView.normalBackground = KeyDrawables.normalResId(
                            keyView.scanCode, keyView.keyType
                        )
                        customRoundView.pressBackground = KeyDrawables.pressResId(
                            keyView.scanCode, keyView.keyType
                        )
                        // Text is cleared because the drawable stands for the key.
                        customRoundView.text = ""
                    } else {
                        customRoundView.background = ContextCompat.getDrawable(
                            requireContext(), R.mipmap.key_char_normal
                        )
                        customRoundView.normalBackground = R.mipmap.key_char_normal
                        customRoundView.pressBackground = R.mipmap.key_char_press
                    }
                    // Non-Space keys keep the size that placeKey gives them; only Space is
                    // resized.
                    keyboardPanel?.placeKey(customRoundView, randomInts(1, 100, 1)!![0])
                }
            }

            override fun onKeyLongPress(keyView: KeyView?) {}
        })
    }
}
