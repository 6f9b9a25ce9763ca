/*
 * Limits a repair action with a one-minute cooldown and a cap of three confirmed repairs. repair
 * keeps the context weakly and then shows a toast, the feedback dialog or a confirmation dialog.
 * Only the confirm callback stamps the time, raises the count and calls the subclass's
 * onConfirmRepair.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.view.Gravity

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.RepairConfirmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.RepairFeedbackDialog
import com.dravovel.mobileirdc.ui.view.MobileirdcFloatViewUtils.MobileirdcFloatViewUtilsListener

import java.lang.ref.WeakReference

abstract class MobileirdcFloatViewUtilsSimpleListener : MobileirdcFloatViewUtilsListener {

    /**
     * Counts confirmed repairs only; nothing shown here resets it.
     */
    private var repairCount = 0
    /**
     * Starting at 0 lets the first call pass the cooldown, because now minus 0 is far above the
     * interval.
     */
    private var lastRepairMill = 0L
    private var contentRef: WeakReference<Context>? = null

    private val REPAIR_COUNT_MAX = 3
    private var REPAIR_INTERVAL = 60 * 1000//1min

    /**
     * 提示修复弹窗tag
     */
    val TAG_CONFIRM = "repair_confirm_dialog"

    /**
     * 反馈工单弹窗tag
     */
    val TAG_QR_CODE = "repair_qrcodr_dialog"

    override fun repair(context: Context) {
        contentRef = WeakReference(context)
        val now = System.currentTimeMillis()
        // Example: a confirm at t=10000 and a call at t=40000 gives 30000 < 60000, so the call is
        // rejected.
        val isRepairInterval = (now - lastRepairMill) < REPAIR_INTERVAL
        if (isRepairInterval) {
            //修复间隔时间过短,不给修复
            ToastUtils.make().setBgColor(ColorUtils.getColor(R.color.color_toast_bg)).setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, SizeUtils.dp2px(55f))
                .show("修复时间不能低于1分钟,请勿重复点击")
            return
        }
        // After three confirms repairCount is 3, so later calls outside the cooldown open only the
        // feedback dialog.
        val showFeedback = repairCount >= REPAIR_COUNT_MAX
        if (showFeedback) {
            //达到修复上限, 继续修复只展示反馈弹窗
            showQrCodeDialog()
            return
        }
        //显示提示弹窗
        confirmRepair()
    }

    private fun confirmRepair() {
        val callback = object : RepairConfirmDialog.ConfirmCallback {
            // Time and count change only here, so cancelling neither starts the cooldown nor uses
            // up an attempt.
            override fun confirm() {
                LogUtils.i("confirmRepair-confirm")
                lastRepairMill = System.currentTimeMillis()
                repairCount++
                onConfirmRepair()
            }

            override fun cancel() {

            }
        }
        // The context given to repair must be a FragmentActivity for this cast and the one in
        // showQrCodeDialog.
        RepairConfirmDialog(0, callback)
            .show((contentRef?.get() as FragmentActivity).supportFragmentManager, TAG_CONFIRM)

    }

    private fun showQrCodeDialog() {
        val dialog = RepairFeedbackDialog()
        dialog.show((contentRef?.get() as FragmentActivity).supportFragmentManager, TAG_QR_CODE)
    }

    abstract fun onConfirmRepair()

}
