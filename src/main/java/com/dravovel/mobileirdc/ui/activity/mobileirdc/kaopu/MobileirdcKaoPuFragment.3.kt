package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import android.graphics.Typeface
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseControlFragment
import com.dravovel.mobileirdc.app.utils.KeyCommandMappingByKaoPu
import com.dravovel.mobileirdc.app.utils.KeyDrawables
import com.dravovel.mobileirdc.databinding.FragmentMobileirdcByKaopuBinding
import com.dravovel.mobileirdc.ext.CustomViewExt
import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.GameHelpBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyEditManager
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.WalletComponent
import com.dravovel.mobileirdc.ui.view.jview.CustomRoundView
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.jview.JKeyBoardView
import com.dravovel.mobileirdc.ui.view.jview.KeyEventListener
import com.dravovel.mobileirdc.ui.view.jview.KeyView
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.jview.MouseListener
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.briteto.jyengine.input.tController

class MobileirdcKaoPuFragment : BaseControlFragment<KaoPuFragmentViewModel, FragmentMobileirdcByKaopuBinding>(),
    KeyboardController.Callback, VirtualHandleView.VirtualHandleListener, GameInputListener {

    private val controller = tController()
    companion object {
        fun create2(): MobileirdcKaoPuFragment {
            return MobileirdcKaoPuFragment()
        }
    }

    private var keyboardView: KeyboardController? = null
    private var keyEditManager: KeyEditManager? = null
    private var walletComponent: WalletComponent? = null

    private fun setupListeners() {
        keyboardView = KeyboardController(mActivity, mDatabind.virtualKeyLayout,screenWidth(),screenHeight(),isEdit = false, callback = this)
        // Tapping the area around the keyboard hides both views and clears the keyboard state.
        mDatabind.keyboardLayout.setOnClickListener { view ->
            mDatabind.keyboardLayout.visibility = View.GONE
            mDatabind.jkKeyboard.visibility = View.GONE
            keyboardView?.clearKeyboard()
        }
        keyboardView?.setKeyboardActionListener(object : KeyboardController.KeyboardActionListener {
            override fun onShowKeyboard() {
                showKeyboard()
            }

            override fun onKeyboardConfigChanged(keyboardConfig: String) {
                logWithCode(keyboardConfig, 1)
            }

            override fun onKeyboardConfigSaved(keyboardConfig: String) {
                showMessage(keyboardConfig)
                keyboardView?.refreshState()
            }

            override fun onKeyboardModeOff() {
                setPendingFlag(false)
            }

            override fun onKeyboardEmpty() {
            }

            override fun onKeyboardHidden() {
                // 恢复默认
                mDatabind.operationModeView.visibility = View.GONE
                // Hiding the keyboard discards the saved per-game layout and the stored operation
                // mode, so the next session starts from the defaults.
                AppDatabase.getInstance().gameDao().deleteByGameId(game.gameId)
                SPStaticUtils.remove("equipment_Operation_Mode")
            }

            override fun onKeyboardHideAll() {
                // 隐藏键盘
                mDatabind.keyboardLayout.visibility = View.GONE
                mDatabind.jkKeyboard.visibility = View.GONE

            }
            override fun onKeyboardShown() {
                mDatabind.keyboardLayout.visibility = View.VISIBLE
                mDatabind.jkKeyboard.visibility = View.VISIBLE
            }
        })
        keyboardView?.setKeyEventListener(object : KeyEventListener {
            override fun onKeyPressed(keyCode: Int) {
                // The codes -41 and -40 are not sent to the game; pressing either sets the pending
                // flag and releasing it clears the flag.
                when (keyCode) {
                    -41 -> {
                        setPendingFlag(true)
                    }

                    -40 -> {
                        setPendingFlag(true)
                    }

                    else -> {
                        sendMappedKey(keyCode, 1)
                    }
                }
            }

            override fun onKeyReleased(keyCode: Int) {
                when (keyCode) {
                    -41 -> {
                        setPendingFlag(false)
                    }

                    -40 -> {
                        setPendingFlag(false)
                    }

                    else -> {
                        sendMappedKeyAlt(keyCode, 0)
                    }
                }
            }

            override fun onKeyReleasedAlt(keyCode: Int) {
                when (keyCode) {
                    -41 -> {
                        setPendingFlag(false)
                    }

                    -40 -> {
                        setPendingFlag(false)
                    }

                    else -> {
                        sendMappedKey(keyCode, 0)
                    }
                }
            }

            override fun onKeyPressedAlt(keyCode: Int) {
                when (keyCode) {
                    -41 -> {
                        setPendingFlag(true)
                    }

                    -40 -> {
                        setPendingFlag(true)
                    }

                    else -> {
                        sendMappedKeyAlt(keyCode, 1)
                    }
                }
            }

            fun sendMappedKey(keyCode: Int, state: Int) {
                // Codes with no entry in the mapping are dropped silently, with neither a press
                // nor a release sent.
                KeyCommandMappingByKaoPu.keyCommand[keyCode]?.let { mappedKey ->
                    sendKeyEvent(mappedKey, state)
                }
            }

            fun sendMappedKeyAlt(keyCode: Int, state: Int) {
                KeyCommandMappingByKaoPu.keyCommand[keyCode]?.let { mappedKey ->
                    sendKeyEvent(mappedKey, state)
                }
            }
        })

        keyboardView?.setMouseListener(object : MouseListener {
            override fun onMouseReleased() {
                onScrollWheel(0, false)
            }

            override fun onTouchEvent(motionEvent: MotionEvent) {
                mDatabind.touchView.dispatchTouchEvent(motionEvent)
            }

            override fun onCursorMove(x: Int, y: Int) {
                moveCursor(x, y, 1, true)
            }

            override fun onMouseButton(button: Int, event: MotionEvent?) {
                // Button 1 maps to wheel value 1 and every other button to 2; a release always
                // sends 0.
                if (button == 1){
                    onScrollWheel(1, true)
                }else{
                    onScrollWheel(2, true)
                }
            }

            override fun onLeftPress() {
                sendMouseLeft(true)
            }

            override fun onScrollWheelRelease() {
                onScrollWheel(0, true)
            }


            override fun onRightPress() {
                sendMouseRight(true)
            }

            override fun onLeftRelease() {
                sendMouseLeft(false)
            }

            override fun onRightRelease() {
                sendMouseRight(false)
            }


        })

        keyboardView?.setRockerKeyListener(object : KeyboardController.RockerKeyListener {
            private val pressedKeys = ArrayList<Int>()

            override fun onRockerKeysChanged(keyCodes: Int) {
                // Only the single code just reported counts as held, so any key held from the
                // previous call is released below unless it equals this one.
                val newKeys = arrayListOf(keyCodes)

                // 释放不再需要的按键
                pressedKeys.removeAll(newKeys.toSet())
                newKeys.forEach { keyCode ->

                    val mappedKey = KeyCommandMappingByKaoPu.rockerKeyCommand.get(keyCode)
                    // Presses go out before releases, so moving between two directions never
                    // leaves a moment with no key down.
                    sendKeyEvent(mappedKey, 1)
                }

                pressedKeys.forEach { keyCode ->

                    val mappedKey = KeyCommandMappingByKaoPu.rockerKeyCommand.get(keyCode)
                    sendKeyEvent(mappedKey, 0)
                }
                // After this pressedKeys holds only the current keys, which the next change or
                // onRockerKeysReleased will release.
                pressedKeys.clear()
                pressedKeys.addAll(newKeys)
            }

            override fun onRockerKeysReleased() {
                // Releases everything held, then forgets it, so a second release call sends
                // nothing.
                pressedKeys.forEach { keyCode ->

                    val mappedKey = KeyCommandMappingByKaoPu.rockerKeyCommand.get(keyCode)
                    sendKeyEvent(mappedKey, 0)
                }
                pressedKeys.clear()
            }

            override fun onRockerKeyCommands(vararg keyCommandCode: Int) {
                // With no codes passed, newKeys is empty, nothing is pressed and every held key is
                // released.
                val newKeys = keyCommandCode.toList()

                // 释放不再需要的按键
                pressedKeys.removeAll(newKeys.toSet())
                newKeys.forEach { keyCode ->

                    val mappedKey = KeyCommandMappingByKaoPu.rockerKeyCommand.get(keyCode)
                    sendKeyEvent(mappedKey, 1)
                }

                pressedKeys.forEach { keyCode ->

                    val mappedKey = KeyCommandMappingByKaoPu.rockerKeyCommand.get(keyCode)
                    sendKeyEvent(mappedKey, 0)
                }
                pressedKeys.clear()
                pressedKeys.addAll(newKeys)
                // 更新按键状态
            }

        })
        mDatabind.jkKeyboard.setJKeyListener(object :JKeyBoardView.KeyListener{
            override fun onKeyDown(keyView: KeyView?) {

            }

            override fun onKeyClick(keyView: KeyView) {
                // The key labelled "隐藏" closes the keyboard instead of adding a key, matching the
                // outside-click handler above.
                if (keyView.text == "隐藏") {
                    mDatabind.keyboardLayout.visibility = View.GONE
                    mDatabind.jkKeyboard.visibility = View.GONE
                    keyboardView?.clearKeyboard()
                } else {
                    val customRoundView: CustomRoundView = CustomRoundView(mActivity)
                    customRoundView.setText(keyView.text)
                    customRoundView.setTextColor(ContextCompat.getColor(mActivity, android.R.color.white))
                    customRoundView.setGravity(Gravity.CENTER)
                    customRoundView.setTypeface(Typeface.DEFAULT_BOLD)
                    customRoundView.setScanCode(keyView.scanCode)
                    customRoundView.setLongPress(false)
                    if (keyView.text == "Space") {
                        customRoundView.setRound(false)
                        // The id is one random value from 1 to 100, so two added keys may share an
                        // id.
                        keyboardView?.addKeyView(customRoundView, CustomViewExt.randomInts(1, 100, 1).get(0))
                        customRoundView.setBackground(ContextCompat.getDrawable(mActivity, R.mipmap.key_space_normal))
                        customRoundView.setNormalBackground(R.mipmap.key_space_normal)
                        customRoundView.setPressBackground(R.mipmap.key_space_press)

                        customRoundView.widthPercent = 21.944445f
                        customRoundView.heightPercent = 5.462963f

                        val i: Int =
                            (customRoundView.widthPercent / 100.0 * screenWidth()).toInt()
                        // The size is a percentage of the screen: 21.944445% of a 1080-wide screen
                        // gives 236 px, and 5.462963% of 1080 tall gives 59 px; toInt truncates
                        // rather than rounds.
                        val i2: Int =
                            (customRoundView.heightPercent / 100.0 * screenHeight()).toInt()
                        val marginLayoutParams: ViewGroup.MarginLayoutParams =
                            customRoundView.getLayoutParams() as ViewGroup.MarginLayoutParams
                        marginLayoutParams.width = i
                        marginLayoutParams.height = i2
                        customRoundView.setLayoutParams(marginLayoutParams)
                        // Returning here skips the shared addKeyView below, so the space key is
                        // added once, in the branch above, before its size is set.
                        return
                    }
                    // These four scan codes get style-specific drawables and no text label, as
                    // their look comes from the image; every other key uses the plain character
                    // background.
                    if (keyView.scanCode == 108 || keyView.scanCode == 106 || keyView.scanCode == 105 || keyView.scanCode == 103) {
                        customRoundView.setBackground(
                            ContextCompat.getDrawable(mActivity,
                                KeyDrawables.normalDrawable(keyView.scanCode, keyView.keyStyle()))
                        )
                        customRoundView.setNormalBackground(
                            KeyDrawables.normalDrawable(
                                keyView.scanCode,
                                keyView.keyStyle()
                            )
                        )
                        customRoundView.setPressBackground(
                            KeyDrawables.pressedDrawable(
                                keyView.scanCode,
                                keyView.keyStyle()
                            )
                        )
                        customRoundView.setText("")
                    } else {
                        customRoundView.setBackground(ContextCompat.getDrawable(mActivity, R.mipmap.key_char_normal))
                        customRoundView.setNormalBackground(R.mipmap.key_char_normal)
                        customRoundView.setPressBackground(R.mipmap.key_char_press)
                    }
                    keyboardView?.addKeyView(customRoundView, CustomViewExt.randomInts(1, 100, 1).get(0))
                }
            }

        })

     }

    private fun updateEmptyState() {
        // 2049 is used when no scale type has been saved yet.
        applyScaleType(SPStaticUtils.getInt("key_screen_size_for_dc", 2049))
        // 显示帮助信息
        val gameData = game
        // A config that is malformed JSON, or that throws while parsing, counts as an empty list,
        // so the help button is hidden instead of the screen failing.
        val isConfigEmpty = runCatching {
            GsonUtils.fromJson<Any>(gameData.config_url, GsonUtils.getListType(GameHelpBean::class.java)) as List<*>?
        }.getOrDefault(ArrayList<Any>())

        val isPeriationEmpty = runCatching {
            GsonUtils.fromJson<Any>(gameData.peration, GsonUtils.getListType(GameHelpBean::class.java)) as List<*>?
        }.getOrDefault(ArrayList<Any>())

        // The help button shows when either the config list or the peration list has at least one
        // entry; a null parse result counts as empty.
        if (!isConfigEmpty.isNullOrEmpty()) {
            mDatabind.helpButton.visibility = View.VISIBLE
        } else {
            if (!isPeriationEmpty.isNullOrEmpty()) {
                mDatabind.helpButton.visibility = View.VISIBLE
            } else {
                mDatabind.helpButton.visibility = View.GONE
            }
        }
    }



}
