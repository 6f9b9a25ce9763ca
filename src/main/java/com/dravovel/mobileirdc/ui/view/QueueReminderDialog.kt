/*
 * Shows a centered popup telling the user how many people they have passed in a queue, with
 * artwork and wording picked by queue type and by screen orientation. The companion show builds it
 * through XPopup and returns the shown instance. The layout, width and height come from the
 * overrides, and each override reads the orientation when it is called. initPopupContent sets the
 * background art, builds the styled sentence and queues an automatic dismiss after 3000 ms.
 * dismiss removes that queued callback, so a close by any other route leaves nothing pending.
 */
package com.dravovel.mobileirdc.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The view is only built in code with extra constructor arguments, so the lint warning about
 * missing standard view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class QueueReminderDialog(context: Context, private val numberCount: Int, private val currentQueueState: Int) :
    CenterPopupView(context) {

    companion object {

        /**
         * 秒进队列
         */
        const val STATE_FAST_QUEUE = 1

        /**
         * 会员队列
         */
        const val STATE_VIP_QUEUE = 2

        /**
         * The state defaults to STATE_FAST_QUEUE. isRequestFocus(false) keeps the popup from
         * taking focus. The cast holds because the object passed to asCustom is this class.
         */
        fun show(context: Context, numberCount: Int, currentQueueState: Int = STATE_FAST_QUEUE): QueueReminderDialog {
            return XPopup.Builder(context)
                .hasShadowBg(true)
                .isRequestFocus(false)
                .hasNavigationBar(false)
                .asCustom(QueueReminderDialog(context, numberCount, currentQueueState))
                .show() as QueueReminderDialog
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Both orientation layouts must contain item_root_layout, or the calls below fail on a
        // null view.
        val itemRootLayout = findViewById<View>(R.id.item_root_layout)
        // 根据队列类型和屏幕方向设置根布局背景
        when (currentQueueState) {
            // A state other than 1 or 2 matches no branch, so the layout keeps its own background.
            STATE_FAST_QUEUE -> {
                if (ScreenUtils.isPortrait()) {
                    itemRootLayout.setBackgroundResource(R.mipmap.img_remind_fast_queue_protrait)
                } else {
                    itemRootLayout.setBackgroundResource(R.mipmap.img_remind_fast_queue_landscape)
                }
            }

            STATE_VIP_QUEUE -> {
                if (ScreenUtils.isPortrait()) {
                    itemRootLayout.setBackgroundResource(R.mipmap.img_remind_vip_queue_protrait)
                } else {
                    itemRootLayout.setBackgroundResource(R.mipmap.img_remind_vip_queue_landscape)
                }
            }
        }

        // Any unknown state falls back to the fast-queue name, so the text is still built even
        // when no background was set above.
        val queueName = when (currentQueueState) {
            STATE_FAST_QUEUE -> {
                "秒进队列"
            }

            STATE_VIP_QUEUE -> {
                "会员队列"
            }

            else -> {
                "秒进队列"
            }
        }
        val remindTextView = findViewById<TextView>(R.id.textView)
        // In portrait, appendLine puts the queue phrase on its own line, and the second argument
        // of setFontSize(19, true) makes the size dp. For example, numberCount 12 gives a white
        // "已", then "超越12" in color_30c3ab, then a white "人".
        if (ScreenUtils.isPortrait()) {
            SpanUtils.with(remindTextView).appendLine("您通过${queueName}")
                .setForegroundColor(ContextCompat.getColor(context, R.color.white))
                .setFontSize(19, true)
                .setTypeface(Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD))
                .append("已") // 添加另一个文字部分
                .setForegroundColor(ContextCompat.getColor(context, R.color.white))
                .setFontSize(19, true)
                .setTypeface(Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD))
                .append("超越${numberCount}") // 添加另一个文字部分
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_30c3ab)) // 设置颜色和大小
                .setFontSize(19, true)
                .append("人")
                .setForegroundColor(ContextCompat.getColor(context, R.color.white))
                .setFontSize(19, true)
                .setTypeface(Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD))
                .create()
        } else {
            // In landscape, the whole sentence stays on one line, and sizes come from AutoSize mm
            // units (30) instead of dp.
            SpanUtils.with(remindTextView).append("您通过${queueName}")
                .setForegroundColor(ContextCompat.getColor(context, R.color.white))
                .setFontSize(mm2px(30F)).setTypeface(Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD))
                .append("已") // 添加另一个文字部分
                .setForegroundColor(ContextCompat.getColor(context, R.color.white))
                .setFontSize(mm2px(30F))
                .setTypeface(Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD))
                .append("超越${numberCount}") // 添加另一个文字部分
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_30c3ab)) // 设置颜色和大小
                .setFontSize(mm2px(30F))
                .append("人")
                .setForegroundColor(ContextCompat.getColor(context, R.color.white))
                .setFontSize(mm2px(30F))
                .setTypeface(Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD))
                .create()
        }

        // 延迟3秒后自动关闭
        handler.postDelayed(autoDismissRunnable, 3000)
    }

    /**
     * The layout is chosen when it is inflated, so it matches the orientation at that moment.
     */
    override fun getImplLayoutId(): Int {
        return if (ScreenUtils.isPortrait()) {
            R.layout.dialog_remind_portrait
        } else {
            R.layout.dialog_remind_landscape
        }
    }

    /**
     * Portrait uses 288 dp, and landscape uses 240 AutoSize mm units, paired with the widths
     * below.
     */
    override fun getPopupHeight(): Int {
        return if (ScreenUtils.isPortrait()) {
            AutoSizeUtils.dp2px(context, 288F)
        } else {
            mm2px(240F)
        }
    }

    /**
     * Portrait uses 239 dp, and landscape uses 600 AutoSize mm units.
     */
    override fun getPopupWidth(): Int {
        return if (ScreenUtils.isPortrait()) {
            AutoSizeUtils.dp2px(context, 239F)
        } else {
            mm2px(600F)
        }
    }

    /**
     * dp 转 px
     */
    private fun dp2px(dpValue: Float): Int {
        return AutoSizeUtils.dp2px(context, dpValue)
    }

    /**
     * Converts AutoSize mm units to pixels for the landscape sizes.
     */
    private fun mm2px(mmValue: Float): Int {
        return AutoSizeUtils.mm2px(context, mmValue)
    }

    /**
     * This runnable is posted 3000 ms after the content is set up, and it closes the popup if it
     * is still open.
     */
    private val autoDismissRunnable = Runnable {
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        // Removing the callback stops a queued auto-dismiss from firing after the popup has
        // already been closed.
        handler.removeCallbacks(autoDismissRunnable)
    }
}
