/*
 * Shows a confirmation dialog telling the user that a game they reserved is on presale, with a
 * cancel button and a button that opens a web page. newInstance stores the URL and the game name
 * in the arguments. initData copies them into fields and fills the title. ClickHandler is
 * registered as the binding's listener and acts on the id of the tapped view.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.os.Bundle
import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.StorageHelper
import com.dravovel.mobileirdc.databinding.DialogAppointmentNoticeConfirmBinding
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AppointmentNoticeConfirmDialog : BaseVmDialog<AssistantViewModel, DialogAppointmentNoticeConfirmBinding>() {

    /**
     * Both fields are filled from the arguments in initData and stay empty strings until then.
     */
    private var storageUrl: String = ""
    private var gameName: String = ""

    override fun isCancelOnTouchOutside(): Boolean {
        return false
    }

    override fun getBackgroundColorId(): Int {
        return R.color.transparent
    }

    override fun getLayoutId(): Int = R.layout.dialog_appointment_notice_confirm

    override fun initData() {
        mDatabind?.setListener(ClickHandler())
        // When an argument is absent, calling toString on the null result stores the text "null"
        // rather than an empty string.
        storageUrl = arguments?.getString(KEY_STORAGE_URL).toString()
        gameName = arguments?.getString(KEY_GAME_NAME).toString()
        mDatabind.title.text = "你预约的${gameName}游戏正在预售"
    }

    inner class ClickHandler {
        fun onClick(v: View) {
            when (v.id) {
                R.id.cancel -> dismiss()
                R.id.to_see -> {
                    val builder = StringBuilder()
                    // Only URLs that contain this marker get an empty token parameter appended, so
                    // such a URL must already hold a query for the "&" to join it; for example, a
                    // URL ending in "?id=5" becomes "?id=5&token=".
                    if (storageUrl.contains("haishagame")) {
                        builder.append(storageUrl)
                        builder.append("&token=")
                    } else {
                        builder.append(storageUrl)
                    }
                    BannerWebViewActivity.start(requireContext(), builder.toString(), StorageHelper.getStorageDir(requireContext()))
                    dismiss()
                }
            }
            // This runs after the when, so every click is tracked, including cancel and any id
            // that matches no branch.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    companion object {

        private const val KEY_STORAGE_URL = "storageUrl"
        private const val KEY_GAME_NAME = "gameName"
        fun newInstance(storageUrl: String, gameName: String): AppointmentNoticeConfirmDialog {
            val dialog = AppointmentNoticeConfirmDialog()
            val bundle = Bundle()
            bundle.putString(KEY_STORAGE_URL, storageUrl)
            bundle.putString(KEY_GAME_NAME, gameName)
            dialog.arguments = bundle
            return dialog
        }
    }
}
