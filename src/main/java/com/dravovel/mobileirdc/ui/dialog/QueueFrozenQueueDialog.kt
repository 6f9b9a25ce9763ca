/*
 * Shows a centered popup with a title, a message and two buttons: one only closes it, and the
 * other closes it and then runs backToQueue. initPopupContent() sets all text, fonts, colours and
 * rounded button backgrounds in code over the dialog_queue_frozen layout. The companion show()
 * builds, displays and returns the popup, with back-press dismissal turned off and the caller's
 * onDismiss lambda hooked to every dismissal.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClickUtils
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.timmy.customlayout.drawableShape
import android.widget.TextView
import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class QueueFrozenQueueDialog(context: Context, private val backToQueue: () -> Unit) :
    CenterPopupView(context) {
    /**
     * Each getter calls findViewById on every access, so these must only be read once the layout
     * is in place, as they are in initPopupContent().
     */
    private val iv_dialog_title: TextView get() = findViewById(R.id.iv_dialog_title)
    private val iv_dialog_message: TextView get() = findViewById(R.id.iv_dialog_message)
    private val btn_no_cancel_queue: TextView get() = findViewById(R.id.btn_no_cancel_queue)
    private val btn_cancel_queue: TextView get() = findViewById(R.id.btn_cancel_queue)

    override fun getImplLayoutId() = R.layout.dialog_queue_frozen

    override fun initPopupContent() {
        super.initPopupContent()
        iv_dialog_title.apply {
            text = "已冻结排队名次"
            textSize = 18f
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, R.color.color_3c))
        }
        iv_dialog_message.apply {
            text = "点击“回到队列”可恢复排队名次！"
            textSize = 13f
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, R.color.color_87))
        }
        btn_no_cancel_queue.apply {
            text = "退出"
            textSize = 13f
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, R.color.color_35))
            // Each button gets its own GradientDrawable, so changing one background leaves the
            // other untouched; the 20 dp radius is converted to whole pixels and then to a float.
            val draw = GradientDrawable()
            draw.shape = drawableShape
            draw.setColor(ContextCompat.getColor(context, R.color.color_f6))
            draw.cornerRadius = AutoSizeUtils.dp2px(context, 20.0f).toFloat()
            background = draw
            // This button only dismisses, which still triggers the onDismiss callback given to
            // show(). Global debouncing shares one window across views, so a tap on the other
            // button immediately afterwards is also ignored.
            ClickUtils.applyGlobalDebouncing(this) {
                dismiss()
            }
        }
        // Built the same way as the first button; only the text, font weight, text colour and fill
        // colour differ.
        btn_cancel_queue.apply {
            text = "回到队列"
            textSize = 13f
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, R.color.color_3c))
            val draw = GradientDrawable()
            draw.shape = drawableShape
            draw.setColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
            draw.cornerRadius = AutoSizeUtils.dp2px(context, 20.0f).toFloat()
            background = draw
            ClickUtils.applyGlobalDebouncing(this) {
                // dismiss() runs first, so the onDismiss callback given to show() is triggered before
                // backToQueue runs.
                dismiss()
                backToQueue()
            }
        }
    }

    companion object {
        /**
         * Unlike QueueCancelDialog.show(), this displays the popup before returning it. onDismiss
         * fires through XPopup's callback on any dismissal, including the one made by the button
         * that then calls backToQueue.
         */
        fun show(
            context: Context,
            onDismiss: () -> Unit,
            backToQueue: () -> Unit
        ): QueueFrozenQueueDialog {
            val dialog = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .setPopupCallback(object : SimpleCallback() {
                    // The popupView argument is ignored; only the caller's lambda runs.
                    override fun onDismiss(popupView: BasePopupView?) {
                        onDismiss()
                    }
                })
                .asCustom(QueueFrozenQueueDialog(context, backToQueue)).show()
            // The cast holds because asCustom is given a QueueFrozenQueueDialog and show() returns
            // that same view.
            return dialog as QueueFrozenQueueDialog
        }
    }
}
