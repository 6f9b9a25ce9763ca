package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.hardware.input.InputManager
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseControlFragment
import com.dravovel.mobileirdc.app.base.MouseMoveEvent
import com.dravovel.mobileirdc.app.utils.KeyCodeUtils
import com.dravovel.mobileirdc.data.db.AppDatabase
import com.dravovel.mobileirdc.databinding.FragmentMobileirdcByKaopuBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideIconBinder
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.WalletComponent
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.textkeyboard.TextKeyboardListener
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.timmy.customlayout.o00O00
import com.timmy.customlayout.o00O000
import com.timmy.customlayout.o00Oo00o
import com.umeng.socialize.UMShareAPI
import com.briteto.jyengine.WhaleCloud
import com.briteto.jyengine.input.tMouse

class MobileirdcKaoPuFragment : BaseControlFragment<KaoPuFragmentViewModel, FragmentMobileirdcByKaopuBinding>(),
    KeyboardController.Callback, VirtualHandleView.Listener, GameInputListener {
    private lateinit var inputManager: InputManager
    private var walletComponent: WalletComponent? = null

    private val logTag: String? = MobileirdcKaoPuFragment::class.simpleName

    private val appDatabase by lazy {
        AppDatabase.getDatabase()
    }

    /**
     * One tMouse is reused for every send, so button state set by an earlier call stays set until
     * changed.
     */
    private val mouse = tMouse()


    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object {
        fun create(): MobileirdcKaoPuFragment {
            return MobileirdcKaoPuFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.showBackgroundView = true;
        loadLogo()
        attachTouchView(mDatabind.viewTouch)
        inputManager = mActivity.getSystemService(Context.INPUT_SERVICE) as InputManager

        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = o00Oo00o()
        gradientDrawable.gradientType = o00O00()
        gradientDrawable.orientation = o00O000()
        // Transparent to opaque black, parsed into the ARGB ints that GradientDrawable.colors
        // expects.
        val colorList = listOf("#00000000", "#ff000000")
        val stringList = colorList.map { Color.parseColor(it) }
        gradientDrawable.colors = stringList.toIntArray()
        mDatabind.startGameScheduleBinding.gradientView.background = gradientDrawable

        // 设置购买按钮点击事件
        mDatabind.insufficientBalanceLockView.payView.setOnClickListener(::onPayClick)

        // 设置离开按钮点击事件
        mDatabind.insufficientBalanceLockView.getOffView.setOnClickListener(::onGetOffClicked)

        // 设置支付入口点击事件
        mDatabind.remainingGameDurationBinding.payEntranceView.setOnClickListener(::onPayEntranceClick)

        // 设置支付入口页面动画按钮点击事件
        mDatabind.remainingGameDurationBinding.animateView.setOnClickListener(::onAnimateClick)

        // 设置橙币图标
        val payBean = shareViewModel.getPayEntranceAppBean().value
        // The icon loads only when a pay bean exists, but the click listener is set anyway and
        // gets the possibly null bean.
        payBean?.apply {
            GuideIconBinder.loadIcon(
                mDatabind.connectedOver30MinutesBinding.guideIconView,
                this.url
            )
        }

        // 设置橙币点击事件
        mDatabind.connectedOver30MinutesBinding.guideIconView.setOnClickListener {
            onPayBeanClick(
                payBean,
                it
            )
        }

        // 设置关闭按钮点击事件
        mDatabind.connectedOver30MinutesBinding.closeView.setOnClickListener(::onHideViewClick)

        // 设置帮助按钮点击事件
        mDatabind.helpButton.setOnClickListener(::showHelpCenter)

        // 设置手柄触控模式
        mDatabind.handleSwitch.setOnCheckedChangeListener(::onHandleModeChanged)


        // The current visibility is stored in the tag, likely so the layout listener can spot a
        // change.
        mDatabind.fullTextKeyboard.tag = mDatabind.fullTextKeyboard.visibility
        // globalLayoutListener is null here unless set earlier; onDestroyView removes the same
        // reference.
        mDatabind.fullTextKeyboard.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_mobileirdc_by_kaopu
    }

    override fun lazyLoadData() {
        initVideoView2()
        initSdk()
    }

    override fun onScheduledTick() {
        mViewModel.tick()
    }


    fun hideEntranceViews() {
        // Both countdowns are cancelled before the lock and remaining-time views are hidden.
        cancelCountDown2()
        cancelCountDown()
        mDatabind.insufficientBalanceLockView.setVisibility(View.GONE)
        mDatabind.remainingGameDurationBinding.container.setVisibility(View.GONE)
    }

    // action 为 0 时抬起按键，为 1 时按下按键
    fun sendKeyEvent(type: Int, action: Int) {
        val uptimeMillis = SystemClock.uptimeMillis()
        // Any action other than 0 or 1 is ignored and no event is sent.
        when (action) {
            0 -> {
                val event = KeyEvent(
                    uptimeMillis, uptimeMillis, KeyEvent.ACTION_UP,
                    type, 0
                )
                WhaleCloud.getInstance().sendKeyBoardStatus(event)
            }

            1 -> {
                val event = KeyEvent(
                    uptimeMillis, uptimeMillis, KeyEvent.ACTION_DOWN,
                    type, 0
                )
                WhaleCloud.getInstance().sendKeyBoardStatus(event)
            }
        }
    }

    fun getSimpleName(): String? {
        return logTag
    }

    /**
     * Synchronized on the fragment, so two touch releases cannot both see the keyboard hidden and
     * set it up twice.
     */
    @Synchronized
    override fun onTouchReleased() {
        val value = mViewModel.getRunning().value ?: false
        // The keyboard is shown and its listener set only when it is not already visible and the
        // view model reports running; a null running state counts as not running.
        if (mDatabind.fullTextKeyboard.visibility != View.VISIBLE && value) {
            mDatabind.fullTextKeyboard.visibility = View.VISIBLE
            mDatabind.fullTextKeyboard.initKeys()
            mDatabind.fullTextKeyboard.setListener(object : TextKeyboardListener {
                override fun onKeyDown(type: Int) {
                    // 这可能是一个隐藏 fullTextKeyboard 操作的特殊情况。
                    when (type) {
                        12 -> mDatabind.fullTextKeyboard.visibility = View.GONE
                        // On key down these codes are looked up in the KeyCodeUtils map; a code
                        // with no entry sends nothing.
                        91, 160, 161, 162, 163, 164, 165 -> {
                            // Key down sends action 0, which sendKeyEvent turns into ACTION_UP,
                            // while onKeyUp sends action 1 (ACTION_DOWN), the reverse of the
                            // callback names.
                            val value = KeyCodeUtils.getKeyCodeMap()
                            value[type]?.let { it2 ->
                                sendKeyEvent(it2, 0)
                            }
                        }

                        else -> {
                            sendKeyEvent(type, 0)
                        }
                    }

                }

                override fun onKeyUp(type: Int) {
                    // 这可能是一个隐藏 fullTextKeyboard 操作的特殊情况。
                    when (type) {
                        // Code 12 only restores the keys on release and sends no key event.
                        12 -> {
                            mDatabind.fullTextKeyboard.restoreKeys()
                        }

                        // Unlike onKeyDown, 91 is not listed here, so its key up goes out as the
                        // raw code through the else branch.
                        160, 161, 162, 163, 164, 165 -> {
                            val value = KeyCodeUtils.getKeyCodeMap()
                            value[type]?.let { it2 ->
                                sendKeyEvent(it2, 1)
                            }
                        }

                        else -> {
                            sendKeyEvent(type, 1)
                        }
                    }
                }

                override fun onTextCommit(text: String?) {
                }

                override fun onCompositionEnd(composition: Int) {
                }
            })
        }
    }


    override fun onMouseMove(
        mouseMoveEvent: MouseMoveEvent,
        button: Int,
        pressed: Boolean
    ) {
        mouse.xPercent = mouseMoveEvent.xPercent
        mouse.yPercent = mouseMoveEvent.yPercent
        // Float offsets are truncated to Int then to Byte, so only the low 8 bits are kept: a
        // delta of 200 arrives as -56 and 256 as 0.
        mouse.xOffeset = mouseMoveEvent.xOffset.toInt().toByte()
        mouse.yOffeset = mouseMoveEvent.yOffset.toInt().toByte()
        // Button 1 is left and 2 is right; any other value sends the move with the previous button
        // state unchanged.
        when (button) {
            1 -> mouse.set_leftButton(pressed)
            2 -> mouse.set_RightButton(pressed)
        }
        WhaleCloud.getInstance().sendMouse(mouse)
        updateMouseViewOffset()
    }


    override fun onMouseDelta(dx: Float, dy: Float, button: Int, pressed: Boolean) {
        // Zeroed percents mark this as a relative move; only the byte offsets carry motion.
        mouse.xPercent = 0f
        mouse.yPercent = 0f
        // Same truncation as in onMouseMove: dx of 130.7 becomes 130, then wraps to -126 as a
        // Byte.
        mouse.xOffeset = dx.toInt().toByte()
        mouse.yOffeset = dy.toInt().toByte()
        when (button) {
            1 -> mouse.set_leftButton(pressed)
            2 -> mouse.set_RightButton(pressed)
        }
        WhaleCloud.getInstance().sendMouse(mouse)
        updateMouseViewOffset()
    }


    override fun onMousePosition(xPercentX: Float, yPercentY: Float) {
        mouse.xPercent = xPercentX
        mouse.yPercent = yPercentY
        // Offsets are cleared so an absolute position is not combined with the last delta left on
        // the shared mouse object.
        mouse.xOffeset = 0
        mouse.yOffeset = 0
        WhaleCloud.getInstance().sendMouse(mouse)
        updateMouseViewOffset()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)


        // Request 888 with result 12 closes the entrance views and returns early, so UMShareAPI
        // never sees that result.
        if (requestCode == 888 && resultCode == 12) {
            hideEntranceViews()
            return
        }

        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        mDatabind.videoRender.release()
        // Clearing the static callback stops WhaleCloud from calling into this fragment after its
        // view is gone.
        WhaleCloud.mCallback = null
        mDatabind.fullTextKeyboard.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
        WalletComponent.Companion.release()
    }
}
