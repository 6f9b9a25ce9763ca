/*
 * Tracks inactivity per window through one process-wide instance. attach supplies the Context and
 * the classes to exempt, inject wraps a window's callback in a dynamic proxy and restarts the
 * countdown, and onDestroy either restarts or stops it. Each restart broadcasts
 * "monitor_time_count", then a five-second CountDownTimer broadcasts the remaining time each
 * second and sends a "monitor timeout" action when it ends. attach must run before any countdown
 * starts, since the timer callbacks dereference context with !!.
 */
package com.dravovel.mobileirdc.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Window
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.CountDownTimer
import java.lang.reflect.Proxy

/**
 * 息屏检测工具
 */
class ScreenDetectionMonitor {

    companion object {

        @JvmStatic
        fun get(): ScreenDetectionMonitor {
            return Holder.holder
        }
    }

    object Holder {
        @SuppressLint("StaticFieldLeak")
        val holder = ScreenDetectionMonitor()
    }

    /**
     * 记录当前时间
     */
    private var recordTime: Long = System.currentTimeMillis()

    /**
     * 不需要检测触摸间隔的页面
     */
    private val uncheckList = ArrayList<Any>()

    private var context: Context? = null

    private var countDownTimer: CountDownTimer? = null

    fun attach(context: Context, list: ArrayList<*>) {
        this.context = context
        if (list.isNotEmpty()) {
            // Entries are appended on each call, so repeated attach calls can list a class more
            // than once; the contains checks are unaffected.
            uncheckList.addAll(list)
        }
    }

    fun inject(clz: Class<Any>, window: Window) {
        // Exempt classes stop the countdown and keep their original callback.
        if (uncheckList.contains(clz)) {
            cancel()
        } else {
            val proxy = CallbackProxyHandler(window.callback)
            val target: Window.Callback = Proxy.newProxyInstance(
                Window.Callback::class.java.classLoader,
                arrayOf(Window.Callback::class.java),
                proxy
            ) as Window.Callback
            window.callback = target
            update()
        }
    }

    fun onDestroy(clz: Class<Any>) {
        //如果有，只需要更新起始时间Update
        if (uncheckList.contains(clz)) {
            update()
        } else {
            cancel()
        }
    }

    fun update() {
        recordTime = System.currentTimeMillis()
        // Cancelling first forces createDisposable to build a fresh timer, because it creates one
        // only when the field is null.
        cancel()
        createDisposable()
        context?.let {
            val intent = Intent()
            intent.action = "monitor_time_count"
            intent.putExtra("msg", "on touch")
            it.sendBroadcast(intent)
        }
    }

    private fun cancel() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun createDisposable() {
        if (null == countDownTimer) {
            countDownTimer = object : CountDownTimer(5 * 1000, 1 * 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // millisUntilFinished is in milliseconds, so compare against the 5-second
                    // countdown length in milliseconds.
                    if (millisUntilFinished < 5 * 1000) {
                        val intent = Intent()
                        intent.action = "monitor_time_count"
                        intent.putExtra("msg", "update >> $millisUntilFinished")
                        context!!.sendBroadcast(intent)
                    }
                }

                override fun onFinish() {
                    // Uses a bare action string with no extras, unlike the tick broadcasts.
                    context!!.sendBroadcast(Intent("monitor timeout"))
                }
            }
            countDownTimer?.start()
        }
    }
}
