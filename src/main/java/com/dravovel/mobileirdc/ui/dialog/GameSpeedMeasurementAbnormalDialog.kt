/*
 * Shows a transparent dialog reporting an abnormal speed measurement and passes the user's choice
 * to the shared AppViewModel. The layout binds eventListener, whose onClick turns each button into
 * a result code and then dismisses the dialog.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogGameSpeedMeasurementAbnormalBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.OperationSettingsViewModel

class GameSpeedMeasurementAbnormalDialog : BaseVmDialog<OperationSettingsViewModel, DialogGameSpeedMeasurementAbnormalBinding>() {

    /**
     * Resolved lazily, so the view model is looked up on the first button press.
     */
    val appViewModel: AppViewModel by lazy { getAppViewModel<AppViewModel>() }

    override fun initView() {
        mBinding.apply {
            eventListener = OnClickViewEventListener()
        }
    }

    override fun getDialogBackground(): Int {
        return R.color.transparent
    }

    /**
     * Taps outside the dialog leave it open. Only the button handlers below set a result.
     */
    override fun isCancelableOutside(): Boolean {
        return false
    }

    override fun onBindLayout() = R.layout.dialog_game_speed_measurement_abnormal

    inner class OnClickViewEventListener {
        /**
         * Cancel stores 2 and confirm stores 1, each before dismissing. Clicks from any other view
         * id fall through the when and do nothing.
         */
        fun onClick(v: View) {
            when (v.id) {
                R.id.speed_cancel -> {
                    appViewModel.setSpeedMeasurementAbnormalResult(2)
                    this@GameSpeedMeasurementAbnormalDialog.dismiss()
                }
                R.id.speed_confirm -> {
                    appViewModel.setSpeedMeasurementAbnormalResult(1)
                    this@GameSpeedMeasurementAbnormalDialog.dismiss()
                }
            }
        }
    }
}
