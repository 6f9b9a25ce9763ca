/*
 * Lets the user pick an hours-and-minutes duration on two cyclic wheels and, on confirm, passes
 * that duration in seconds to hangup. Each secondary constructor sets either a view model or a
 * listener, and every event reports to both through null-safe calls, so the unset one is skipped.
 * View model codes 1, 3 and 5 pair with listener codes 2, 4 and 6 for open, cancel and confirm.
 * The wheel callbacks write into timingHour and timingMinute, which the confirm handler reads.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileDialogMenuViewModel
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zyyoona7.wheel.WheelView

class TimingOffDialog(context: Context) : FullScreenPopupView(context) {

    /**
     * Start at 0 and change only through the wheel callbacks set up in initTimeNumberPicker.
     */
    private var timingHour = 0
    private var timingMinute = 0

    private var mobileDialogMenuViewModel: MobileDialogMenuViewModel? = null
    private var timingOffDialogListener: TimingOffDialogListener? = null

    interface TimingOffDialogListener {
        fun sendLog(code: Int)

        fun hangup(second: Int)
    }

    constructor(context: Context, viewModel: MobileDialogMenuViewModel?) : this(context) {
        this.mobileDialogMenuViewModel = viewModel
    }

    constructor(context: Context, listener: TimingOffDialogListener?) : this(context) {
        this.timingOffDialogListener = listener
    }

    override fun initPopupContent() {
        super.initPopupContent()
        this.mobileDialogMenuViewModel?.sendTimingOffLog(1)
        this.timingOffDialogListener?.sendLog(2)
        initTimeNumberPicker()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            mobileDialogMenuViewModel?.sendTimingOffLog(3)
            timingOffDialogListener?.sendLog(4)
        }
        findViewById<TextView>(R.id.tv_define).setOnClickListener {

            // 判断当前分区是否支持挂机功能
            val currentConnectConfig = AppDatabase.getInstance().currentConnectConfigDao.getCurrentConnectConfig()
            // With no stored config the click does nothing, and the dialog stays open with no
            // message.
            if (currentConnectConfig != null) {
                // Hangup is allowed only when both costs are nonzero; if either is zero, a toast
                // is shown instead.
                if (currentConnectConfig.configNormalCost != 0 && currentConnectConfig.configVipCost != 0) {

                    // Converts to seconds, for example 1 hour 30 minutes gives (1 * 60 + 30) * 60
                    // = 5400.
                    val time = (timingHour * 60 + timingMinute) * 60
                    // Zero means both wheels read 00, so the user is asked to pick a time instead.
                    if (time != 0) {
                        mobileDialogMenuViewModel?.hangup(time)
                        timingOffDialogListener?.hangup(time)
                        mobileDialogMenuViewModel?.sendTimingOffLog(5)
                        timingOffDialogListener?.sendLog(6)

                    } else {
                        ToastUtils.showShort("请先选择挂机时间")
                    }

                } else {
                    ToastUtils.showShort("当前分区不可使用挂机功能")
                }
            }
        }

    }

    private fun initTimeNumberPicker() {
        val hourList = ArrayList<String>()
        val minuteList = ArrayList<String>()

        for (i in 0..23) {
            // Zero-pads to two characters so entries read 00 to 23; toInt in the callback turns
            // "05" back into 5.
            hourList.add(if (i < 10) "0$i" else i.toString())
        }

        for (i in 0..59) {
            minuteList.add(if (i < 10) "0$i" else i.toString())
        }

        initNumberPicker(hourList, findViewById(R.id.hour_wheel_view)) { view, hour, position ->
            this@TimingOffDialog.timingHour = hour.toInt()
        }

        // The parameter is named hour, but here it carries the selected minute string.
        initNumberPicker(minuteList, findViewById(R.id.minute_wheel_view)) { view, hour, position ->
            this@TimingOffDialog.timingMinute = hour.toInt()
        }


    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_timing_off
    }

    /**
     * initialize the number picker view
     * @param data num data collection
     * @param picker number picker
     * @param listener num picker listener
     */
    private fun initNumberPicker(data: ArrayList<String>,
                                 picker: WheelView<String>,
                                 listener: WheelView.OnItemSelectedListener<String>) {
        picker.data = data
        picker.setSoundEffect(false)
        // Cyclic wheels wrap around, so scrolling past the last entry returns to 00.
        picker.isCyclic = true
        picker.textAlign = 1
        picker.setTextSize(20f, true)
        picker.setVisibleItems(3)
        picker.setLineSpacing(ConvertUtils.dp2px(15f).toFloat())
        picker.isCurved = false
        picker.curvedArcDirection = 1
        picker.isShowDivider = true
        picker.setDividerType(0)
        picker.setDividerColor(ContextCompat.getColor(context, R.color.white))
        picker.setDividerHeight(ConvertUtils.dp2px(1f).toFloat())
        picker.selectedItemTextColor = ContextCompat.getColor(context, R.color.white)
        picker.normalItemTextColor = ContextCompat.getColor(context, R.color.color_50_white)
        // Set after setTextSize above, so this sp-to-pixel value is the size that stays in effect.
        picker.textSize = ConvertUtils.sp2px(20f).toFloat()
        picker.setRefractRatio(0.5f)
        picker.setOnItemSelectedListener(listener)
    }

}
