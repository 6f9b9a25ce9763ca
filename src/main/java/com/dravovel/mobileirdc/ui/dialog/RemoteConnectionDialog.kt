/*
 * Shows an incoming remote-connection prompt with a 60-second countdown, and records whether it
 * closed through the connect button, the close button or a timeout. When the popup content is set
 * up, a Timer ticks every second on its own thread and posts messages to a Handler, which redraws
 * the countdown or dismisses the dialog when time runs out. The same setup vibrates, plays the
 * default notification sound, clears the cached queue info and shows the float view. beforeDismiss
 * undoes that setup, and callers read the outcome through getCancelResult after dismissal.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.VibrateUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.FloatViewUtils
import com.lxj.xpopup.core.CenterPopupView
import android.widget.TextView
import android.view.View
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone
import kotlin.concurrent.timerTask

class RemoteConnectionDialog(context: Context) : CenterPopupView(context) {
    /**
     * Each property calls findViewById again on every access, so it only works once the layout
     * from getImplLayoutId has been inflated.
     */
    private val tv_dialog_countdown_time: TextView get() = findViewById(R.id.tv_dialog_countdown_time)
    private val btn_connect: View get() = findViewById(R.id.btn_connect)
    private val btn_close_connect: View get() = findViewById(R.id.btn_close_connect)

    companion object {
        const val MAX_COUNT_TIME = 60

        //连接
        const val RESULT_CONNECT = 1

        //主动断开连接
        const val RESULT_DISCONNECT = 2

        //连接超时断开连接
        const val RESULT_DISCONNECT_TIMEOUT = 3

        //倒计时时间间隔
        const val COUNT_DOWN_TIME_INTERVAL = 1000L

        //更新倒计时
        const val WHAT_UPDATE_TIME = 1

        //关闭连接
        const val WHAT_CLOSE_CONNECT = 2

        //停止响铃
        const val WHAT_STOP_RINGTONE = 3
    }
    /**
     * Seconds elapsed since the timer started; written on the Timer thread and read by the Handler
     * when it redraws.
     */
    private var currentCountDownTime = 0
    /**
     * Stays -1 until a button or the timeout stores one of the RESULT_ constants just before
     * dismiss().
     */
    private var dismissResult: Int = -1
    private val defaultFormat: SimpleDateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
    private val timer: Timer by lazy { Timer() }
    private val timerTask: TimerTask by lazy {
        // Runs on the Timer's thread, so it only counts and posts messages and leaves view work to
        // the Handler. With MAX_COUNT_TIME at 60, ticks 1 to 60 post updates and tick 61 posts the
        // close message.
        timerTask {
            //更新时间
            currentCountDownTime++
            if (currentCountDownTime <= MAX_COUNT_TIME) {
                remoteConnectionDialogHandler.sendEmptyMessage(WHAT_UPDATE_TIME)
            } else {
                //倒计时结束，断开连接
                remoteConnectionDialogHandler.sendEmptyMessage(WHAT_CLOSE_CONNECT)
            }
        }
    }

    /**
     * Created without an explicit Looper, so it handles messages on the looper of the thread that
     * constructs the dialog.
     */
    private val remoteConnectionDialogHandler: Handler = Handler {
        when (it.what) {
            //更新时间
            WHAT_UPDATE_TIME -> {
                // Remaining time in milliseconds: after 1 tick this is (60 - 1) * 1000 = 59000,
                // which the UTC mm:ss format shows as 00:59.
                val time = (MAX_COUNT_TIME - currentCountDownTime) * 1000L
                val format = TimeUtils.millis2String(time, defaultFormat)
                SpanUtils.with(tv_dialog_countdown_time)
                    .append("倒计时:")
                    .setFontSize(13, true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.color_87))
                    .appendSpace(SizeUtils.dp2px(6F))
                    .append(format)
                    .setFontSize(13, true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.color_f7b500))
                    .create()
            }
            //连接超时断开连接
            WHAT_CLOSE_CONNECT -> {
                // Stored before dismiss() so the result is already in place when callers read it
                // after dismissal.
                dismissResult = RESULT_DISCONNECT_TIMEOUT
                dismiss()
            }
            else -> {
            }
        }
        return@Handler false
    }

    override fun initPopupContent() {
        super.initPopupContent()
        //开启计时器
        timer.schedule(timerTask, COUNT_DOWN_TIME_INTERVAL, COUNT_DOWN_TIME_INTERVAL)
        // UTC makes millis2String read the value as a plain duration, with no local offset added
        // to the minutes and seconds.
        defaultFormat.timeZone = TimeZone.getTimeZone("UTC")
        btn_connect.setOnClickListener {
            dismissResult = RESULT_CONNECT
            dismiss()
        }
        btn_close_connect.setOnClickListener {
            dismissResult = RESULT_DISCONNECT
            dismiss()
        }

        //开始倒计时，初始化UI
        val format = TimeUtils.millis2String(MAX_COUNT_TIME * 1000L, defaultFormat)
        // Draws the full 01:00 at once, because the first timer tick only arrives one interval
        // later.
        SpanUtils.with(tv_dialog_countdown_time).append("倒计时:")
            .setFontSize(13, true).setForegroundColor(ContextCompat.getColor(context, R.color.color_87)).appendSpace(SizeUtils.dp2px(6F)).append(format)
            .setFontSize(13, true).setForegroundColor(ContextCompat.getColor(context, R.color.color_f7b500)).create()
        VibrateUtils.vibrate(500L)
        // A failure to play the sound is printed and ignored, so the rest of the setup still runs.
        try {
            playRingTone(context, RingtoneManager.TYPE_NOTIFICATION)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //处理排队信息
        CacheDoubleStaticUtils.remove("queue_info")
        //根据应用是否在前台处理浮窗
        if (AppUtils.isAppForeground()) {
            FloatViewUtils.showFloatView()
        } else {
            FloatViewUtils.showFloatView()
        }
        //应用进入后台之后，开起浮窗
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }

    /**
     * Returns -1 until the dialog has been closed by a button or by the timeout.
     */
    fun getCancelResult(): Int {
        return dismissResult
    }

    /**
     * Registered in initPopupContent and removed in beforeDismiss; while the dialog is up, it
     * shows the float view each time the app moves to the background.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {}
        override fun onBackground(activity: Activity?) {
            FloatViewUtils.showFloatView()
        }
    }

    /**
     * Tears down what initPopupContent started. Removing the Handler's messages keeps a queued
     * update or close message from running after dismissal.
     */
    override fun beforeDismiss() {
        super.beforeDismiss()
        //关闭倒计时
        timerTask.cancel()
        timer.cancel()
        remoteConnectionDialogHandler.removeCallbacksAndMessages(null)
        //停止振动
        VibrateUtils.cancel()
        ringtonePlayer?.release()
        ringtonePlayer = null
        //取消应用前后台监听
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
    }

    private fun getDefaultRingtoneUri(context: Context, type: Int): Uri {
        return RingtoneManager.getActualDefaultRingtoneUri(context, type)
    }

    /**
     * Holds the player from playRingTone so beforeDismiss can release it; it stays null if
     * MediaPlayer.create returned null.
     */
    private var ringtonePlayer: MediaPlayer? = null

    private fun playRingTone(context: Context, type: Int) {
        // MediaPlayer.create returns null when it cannot prepare the source, so start is skipped
        // in that case.
        val player = MediaPlayer.create(context, getDefaultRingtoneUri(context, type))
        ringtonePlayer = player
        player?.start()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_remote_connection
    }
}
