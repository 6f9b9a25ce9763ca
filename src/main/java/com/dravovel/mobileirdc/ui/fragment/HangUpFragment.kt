/*
 * Shows the hang-up screen during remote control. On view creation it observes three sources:
 * reconnect results, hang-up card data and the socket manager's game state. It then styles the
 * title and two buttons and asks the view model for the card. Card data starts a one-second
 * countdown to the card's validTime, shown as minutes and seconds. The exit button removes the
 * fragment and calls onHangUp. The reconnect button cancels the countdown and asks the view model
 * to reconnect, guarded by the reconnecting flag. The listener is set from outside through
 * setHangUpListener, and it is cleared along with the countdown in onDestroyView.
 */
package com.dravovel.mobileirdc.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.toast.Toaster
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.dravovel.mobileirdc.databinding.FragmentRemoteHangUpBinding
import com.dravovel.mobileirdc.event.HangUpViewModel
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.WalletComponent
import com.timmy.customlayout.shapeRectangle
import desktop.DesktopParamsBuilder
import me.jessyan.autosize.internal.CustomAdapt
import me.jessyan.autosize.utils.AutoSizeUtils

class HangUpFragment : BaseFragment<HangUpViewModel, FragmentRemoteHangUpBinding>(), CustomAdapt {
    /**
     * onHangUp fires from the exit button. onStateChanged fires for each non-null game state from
     * the socket manager.
     */
    interface HangUpFragmentListener {
        fun onHangUp()
        fun onStateChanged(state: DesktopParamsBuilder)
    }

    /**
     * Null until setHangUpListener is called, so events before then are dropped.
     */
    private var hangUpListener: HangUpFragmentListener? = null

    override fun layoutId(): Int {
        return R.layout.fragment_remote_hang_up
    }

    override fun initView(savedInstanceState: Bundle?) {
        observeLiveData()
        styleButtons()
        mViewModel.getHangUpCard()
    }

    override fun getSizeInDp(): Float = 375f

    /**
     * With isBaseOnWidth false, the screen is adapted against its height, treated as 375 dp.
     */
    override fun isBaseOnWidth(): Boolean = false

    /**
     * 是否处于重新连接状态
     */
    private var reconnecting = false
    /**
     * The observers use viewLifecycleOwner, so they stop when the view is destroyed, not when the
     * fragment is.
     */
    private fun observeLiveData() {
        // 重连结果
        mViewModel.hangUpResult.observe(viewLifecycleOwner) { isSuccess ->
            LogUtils.i("reconnectState: $isSuccess")
            // Success keeps reconnecting true, so the reconnect button stays inert. Failure resets
            // it so the user can retry.
            reconnecting = isSuccess
            if (!isSuccess) {
                Toaster.show("连接失败")
            }
        }
        // 挂机卡信息
        mViewModel.hangUpCard.observe(viewLifecycleOwner) { useHangUpCard ->
            startCountdown(useHangUpCard)
        }
        //游戏状态变化
        MobileirdcWebSocketManage.getInstance().getGameStateLiveData().observe(viewLifecycleOwner) { wrapper->
            wrapper.value?.let {
                // Wrapped states with a null value are skipped. If no listener is set yet, the
                // state is dropped.
                hangUpListener?.onStateChanged(it)
            }
        }
    }

    private fun styleButtons() {
        // 标题
        mDatabind.root.findViewById<TextView>(com.jalvirel.game.R.id.tv_title).let { titleView ->
            titleView.textSize = 20f
            titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.white))
            titleView.typeface = Typeface.create("PingFangTC-Medium, sans-serif;", Typeface.BOLD)
        }

        // 退出远控
        mDatabind.root.findViewById<TextView>(R.id.button_exit_remote).let { exitRemoteBtn ->
            val exitRemoteDrawable = GradientDrawable()
            // Rounded outline with 18.5 dp corners and a 0.5 dp stroke, converted to pixels with
            // dp2px.
            exitRemoteDrawable.shape = shapeRectangle
            exitRemoteDrawable.cornerRadius =
                AutoSizeUtils.dp2px(exitRemoteBtn.context, 18.5f).toFloat()
            exitRemoteDrawable.setStroke(
                AutoSizeUtils.dp2px(exitRemoteBtn.context, 0.5f),
                ContextCompat.getColor(exitRemoteBtn.context, R.color.color_36_white)
            )
            exitRemoteBtn.background = exitRemoteDrawable
            // commit() only schedules the removal, so onDestroyView has not yet cleared
            // hangUpListener when onHangUp is called just after.
            exitRemoteBtn.setOnClickListener {
                // 退出当前页面
                activity?.supportFragmentManager?.beginTransaction()
                    ?.remove(this)
                    ?.commit()
                // 结束远控
                hangUpListener?.onHangUp()
            }
            exitRemoteBtn.textSize = 12f
            exitRemoteBtn.setTextColor(
                ContextCompat.getColor(
                    exitRemoteBtn.context,
                    R.color.color_75_white
                )
            )
            exitRemoteBtn.typeface =
                Typeface.create("PingFangTC-Medium, sans-serif;", Typeface.BOLD)
        }
        // 重新连接
        mDatabind.root.findViewById<TextView>(R.id.button_exit_lock).let { exitLockBtn ->
            val exitLockDrawable = GradientDrawable()
            exitLockDrawable.shape = shapeRectangle
            exitLockDrawable.setColor(
                ContextCompat.getColor(
                    exitLockBtn.context,
                    R.color.color_f9d64a
                )
            )
            exitLockDrawable.cornerRadius =
                AutoSizeUtils.dp2px(exitLockBtn.context, 18.5f).toFloat()
            exitLockBtn.background = exitLockDrawable
            exitLockBtn.setOnClickListener {
                // Repeated taps while a reconnect is pending are ignored until hangUpResult
                // reports a failure.
                if (!reconnecting) {
                    reconnecting = true
                    // Stops the ticking and nulls the timer, so a later card emission may start a
                    // fresh countdown.
                    cancelCountdown()
                    //重连
                    mViewModel.reconnect()
                }
            }
            exitLockBtn.textSize = 12f
            exitLockBtn.setTextColor(
                ContextCompat.getColor(
                    exitLockBtn.context,
                    R.color.black
                )
            )
            exitLockBtn.typeface =
                Typeface.create("PingFangTC-Medium, sans-serif;", Typeface.BOLD)
        }
    }

    /**
     * Rebuilds the whole span on each tick. It holds the label, a 3 dp space and the time, both
     * texts 12 dp bold with separate colors.
     */
    private fun setTimeText(time: String) {
        // 时间
        mDatabind.root.findViewById<TextView>(R.id.tv_time).let { timeView ->
            SpanUtils.with(timeView)
                .append("有效时长")
                .setForegroundColor(ContextCompat.getColor(timeView.context, R.color.color_b7))
                .setFontSize(12, true)
                .setTypeface(Typeface.create("PingFangTC-Medium, sans-serif;", Typeface.BOLD))
                .appendSpace(AutoSizeUtils.dp2px(timeView.context, 3f))
                .append(time)
                .setForegroundColor(
                    ContextCompat.getColor(
                        timeView.context,
                        R.color.color_f9d64a
                    )
                )
                .setFontSize(12, true)
                .setTypeface(Typeface.create("PingFangTC-Medium, sans-serif;", Typeface.BOLD))
                .create()
        }
    }

    /**
     * Nulling the reference matters because startCountdown creates a timer only when
     * countDownTimer is null.
     */
    private fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Built with the remaining milliseconds and a 1000 ms interval; its onTick drives the time
     * text.
     */
    private var countDownTimer: WalletComponent? = null

    @SuppressLint("SetTextI18n")
    private fun startCountdown(useHangUpCard: UseCardData) {
        val validTime = TimeUtils.string2Millis(useHangUpCard.validTime, "yyyy-MM-dd HH:mm:ss")
        // Starts only for a validTime still in the future and when no timer exists. Duplicate card
        // emissions are ignored while one runs.
        if (System.currentTimeMillis() - validTime < 0 && countDownTimer == null) {
            countDownTimer =
                object : WalletComponent(validTime - System.currentTimeMillis(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val temp: Long
                        // Example: 754300 ms gives 754 s, so second is 34 and minutes are 12,
                        // shown as "12:34". Minutes are not wrapped into hours, so 7200000 ms
                        // shows "120:00".
                        val second = millisUntilFinished / 1000 % 60
                        temp = millisUntilFinished / 1000 / 60
                        setTimeText("${String.format("%02d", temp)}:${String.format("%02d", second)}")
                    }

                    // Nothing happens at zero; the last ticked text stays on screen.
                    override fun onFinish() {

                    }
                }
            countDownTimer?.start()
        }
    }

    fun setHangUpListener(hangUpFragmentListener: HangUpFragmentListener) {
        hangUpListener = hangUpFragmentListener
    }

    /**
     * Clears the listener and stops the countdown, so ticks stop calling setTimeText once the view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hangUpListener = null
        cancelCountdown()
    }

    companion object {
        /**
         * Takes no arguments; the listener must be attached afterwards with setHangUpListener.
         */
        fun newInstance() = HangUpFragment()
    }
}
