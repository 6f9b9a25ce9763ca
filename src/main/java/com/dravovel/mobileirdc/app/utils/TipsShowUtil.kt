/*
 * Shows one custom-layout toast at a time and hides it sooner than its long duration by posting a
 * delayed cancel on a shared handler. Each show method removes the pending cancel and cancels the
 * current toast. It then inflates its own layout with the message in tips_info, posts the cancel
 * and shows the new toast. dismissTips cancels at once and clears the reference.
 */
package com.dravovel.mobileirdc.app.utils

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.dravovel.mobileirdc.R

object TipsShowUtil {
    /**
     * The handler is created without a looper argument, so it binds to the looper of the thread
     * that first initializes this object. The delayed cancels run on that thread.
     */
    private val mHandler = Handler()
    private var toast: Toast? = null

    private fun cancelToast(){
        if(toast!=null){toast!!.cancel()}

    }
    fun dismissTips() {
        // This does not remove a pending dismiss runnable. When that runnable later runs,
        // cancelToast finds null and does nothing.
        toast?.cancel()
        toast = null
    }

    private val dismissRunnable = Runnable {
        cancelToast()
    }

    /**
     * 显示自定义Toast
     * @param context
     * @param message
     * @param gravit 位置
     * @param offsetX X轴偏移
     * @param offsetY Y轴偏移
     */
    fun showCustomToast(context:Context?,message: String?,gravit:Int,offsetX:Int,offsetY:Int) {
        // Removing the old runnable first keeps an earlier toast's timer from cancelling the new
        // one early.
        mHandler.removeCallbacks(dismissRunnable)
        cancelToast()
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_rtt_tips_pop, null)
        val tipsInfo = inflate.findViewById<TextView>(R.id.tips_info)
        tipsInfo.text = message
        // The toast is built with the application context, while inflation above uses the given
        // context.
        toast = Toast(context?.applicationContext)
        toast?.apply {
            setGravity(gravit, offsetX, offsetY)
            duration = Toast.LENGTH_LONG
            view = inflate
            // The toast is cancelled after 3000ms, before LENGTH_LONG would end. The file-update
            // toast uses 1000ms instead.
            mHandler.postDelayed(dismissRunnable,3000)
            show()
        }
    }
    /**
     * 显示自定义云电脑更新包
     * @param context
     * @param message
     */
    fun showFileUpdateToast(context:Context?,message: String?) {
        mHandler.removeCallbacks(dismissRunnable)
        cancelToast()
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_file_update_tips, null)
        val tipsInfo = inflate.findViewById<TextView>(R.id.tips_info)
        tipsInfo.text = message
        toast = Toast(context?.applicationContext)
        toast?.apply {
            setGravity(Gravity.CENTER, 0, 70)
            duration = Toast.LENGTH_LONG
            view = inflate
            mHandler.postDelayed(dismissRunnable,1000)
            show()
        }
    }
    /**
     * 显示自定义Toast
     * @param context
     * @param message
     */
    fun showLoadingErrorToast(context:Context?,message: String?) {
        mHandler.removeCallbacks(dismissRunnable)
        cancelToast()
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_game_loading_error_tips_pop, null)
        val tipsInfo = inflate.findViewById<TextView>(R.id.tips_info)
        tipsInfo.text = message
        toast = Toast(context?.applicationContext)
        toast?.apply {
            setGravity(Gravity.CENTER_HORIZONTAL, 0, 70)
            duration = Toast.LENGTH_LONG
            view = inflate
            mHandler.postDelayed(dismissRunnable,3000)
            show()
        }
    }
}
