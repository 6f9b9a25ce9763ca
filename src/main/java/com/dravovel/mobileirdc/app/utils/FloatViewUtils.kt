package com.dravovel.mobileirdc.app.utils

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The queue float: while the user waits in the queue for a cloud PC or game, a small draggable
 * window over the top screen shows the place in the queue and the time waited, read from the disk
 * cache "queue_info" that App keeps up to date.
 */
object FloatViewUtils {

    private const val TAG = "queue_float"

    /** Shows the float over the top activity, or moves it there when it is on another one. */
    @JvmStatic
    fun showFloatView() {
        val activity = ActivityUtils.getTopActivity() ?: return
        EasyFloat.with(activity)
            .setLayout(R.layout.float_queue_info)
            .setTag(TAG)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .registerCallback { createResult { isCreated, _, _ -> if (isCreated) updateQueueInfo(activity) } }
            .show()
    }

    /** Hides the float; the queue goes on and [showFloatView] brings it back. */
    @JvmStatic
    fun hideFloatView() = EasyFloat.hide(TAG)

    /** Removes the float: the queue is over. */
    @JvmStatic
    fun dismissFloatView() = EasyFloat.dismiss(TAG)

    @JvmStatic
    fun isShowing(): Boolean = EasyFloat.isShow(TAG)

    @JvmStatic
    fun updateQueueInfo(context: Context) {
        val textView = EasyFloat.getFloatView(TAG) as? TextView ?: return
        val info: QueueInfoEvent =
            CacheDiskStaticUtils.getParcelable("queue_info", CacheKeys.queueInfoCreator) ?: return
        val elapsed = (System.currentTimeMillis() - info.eventTime) / 1000
        val waited = String.format(Locale.getDefault(), "%02d:%02d", elapsed / 60, elapsed % 60)
        textView.text = context.getString(R.string.queue_float_info, info.queueNum, waited)
    }
}
