/*
 * Shows a centered popup with the user's queue position and estimated wait, read from the disk
 * cache, and two buttons to keep or leave the queue. The companion show() builds the popup with
 * back-press dismissal turned off. initPopupContent() binds the layout, fills in the message and
 * wires the buttons. Each button calls its listener method, records a result code in cancelResult
 * and dismisses, and every dismissal ends in listener.onDismiss().
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.databinding.DialogQueueCancelBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

@SuppressLint("ViewConstructor")
class QueueCancelDialog(context: Context, queueCancelDialogListener: QueueCancelDialogListener) : CenterPopupView(context) {

    /**
     * Callbacks supplied by the host: noCancelQueue and cancelQueue fire on the matching button,
     * and onDismiss fires on every close.
     */
    interface QueueCancelDialogListener {
        fun noCancelQueue()
        fun cancelQueue()
        fun onDismiss()
    }

    private val listener = queueCancelDialogListener
    /**
     * Stays -1 until a button is pressed, then holds RESULT_NO_CANCEL_QUEUE or
     * RESULT_CANCEL_QUEUE; only this class can write it.
     */
    var cancelResult = -1
        private set

    override fun getImplLayoutId() = R.layout.dialog_queue_cancel

    override fun initPopupContent() {
        super.initPopupContent()
        val bind = DataBindingUtil.bind<DialogQueueCancelBinding>(contentView)

        // When the cache entry is missing, this yields null and the message view keeps whatever
        // text the layout defines.
        val queueInfo: QueueInfoEvent? = CacheDiskStaticUtils.getParcelable("queue_info", CacheKeys.getCache())
        queueInfo?.apply {
            // 30 seconds per queue position, at least 30 seconds; only the span between the two timestamps matters
            val deltaAdditionTime = if (queueNum > 0) queueNum * 30 else 30
            // Setting the first time to the second plus the delta gives a span of exactly
            // deltaAdditionTime seconds, and precision 4 allows up to four units. For example,
            // queueNum 3 gives 90 seconds, shown as one minute and thirty seconds.
            val timeStr = TimeUtils.getFitTimeSpan(
                deltaAdditionTime * 1000 + 1493887049000L,
                1493887049000L,
                4
            )
            // The message shows queueNum plus one, so queueNum 0 appears as position 1 with a
            // 30-second wait, the same wait as queueNum 1.
            SpanUtils.with(bind?.ivDialogMessage)
                .append("当前排在").setFontSize(18, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_3c)).appendSpace(5)
                .append((queueNum + 1).toString())
                .setFontSize(18, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_fa8f00)).appendSpace(5)
                .appendLine("位").setFontSize(18, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_3c))
                .append("排队预计等$timeStr").setFontSize(13, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_64))
                .create()
        }
        // Taps repeated within the debounce window are ignored, so one press cannot fire a
        // listener method twice.
        ClickUtils.applySingleDebouncing(arrayOf(bind?.btnCancelQueue, bind?.btnNoCancelQueue)) {
            when (it?.id) {
                R.id.btn_no_cancel_queue -> {
                    // The listener runs before cancelResult is updated, so inside noCancelQueue()
                    // or cancelQueue() the field still holds its earlier value.
                    listener.noCancelQueue()
                    cancelResult = RESULT_NO_CANCEL_QUEUE
                    // The result is set before dismiss() runs, so code reacting to the dismissal already
                    // sees the chosen value.
                    dismiss()
                }
                R.id.btn_cancel_queue -> {
                    listener.cancelQueue()
                    cancelResult = RESULT_CANCEL_QUEUE
                    dismiss()
                }
            }
        }
    }

    /**
     * Runs on every dismissal, whether from a button or not, so cancelResult can be read here to
     * learn which button closed the popup; it is -1 if neither did.
     */
    override fun onDismiss() {
        super.onDismiss()
        listener.onDismiss()
    }

    companion object {
        /**
         * Only builds the popup and does not display it, so the caller must call show() on the
         * returned view.
         */
        fun show(context: Context, queueCancelDialogListener: QueueCancelDialogListener): BasePopupView {
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .asCustom(
                    QueueCancelDialog(context, queueCancelDialogListener)
                )
        }

        /**
         * Result codes written to cancelResult; both differ from its initial -1.
         */
        const val RESULT_NO_CANCEL_QUEUE = 1
        const val RESULT_CANCEL_QUEUE = 2
    }
}
