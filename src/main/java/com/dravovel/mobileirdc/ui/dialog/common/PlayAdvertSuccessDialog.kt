/*
 * Shows a centered popup with no animation that the user cannot close by pressing back or touching
 * outside, and that closes itself 1.5 seconds after its content is set up. The companion's show
 * hands off to init, which builds, shows and returns the popup. XPopup then calls
 * initPopupContent, which fetches the app-wide LogViewModel and binds the layout.
 */
package com.dravovel.mobileirdc.ui.dialog.common

import android.annotation.SuppressLint
import android.content.Context

import androidx.databinding.DataBindingUtil

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.databinding.PlayAdvertSuccessDialogLayoutBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

class PlayAdvertSuccessDialog(context: Context) : CenterPopupView(context) {

    private var binding: PlayAdvertSuccessDialogLayoutBinding? = null
    private lateinit var logViewModel: LogViewModel

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var advertDialog: PlayAdvertSuccessDialog? = null

        // 显示弹窗
        fun init(context: Context): PlayAdvertSuccessDialog {
            val view: BasePopupView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(PlayAdvertSuccessDialog(context))
            view.show()
            // The cast relies on asCustom returning the same popup instance it was given.
            return view as PlayAdvertSuccessDialog
        }

        fun show(context: Context): PlayAdvertSuccessDialog {
            return init(context)
        }
    }

    override fun getImplLayoutId() = R.layout.play_advert_success_dialog_layout

    override fun initPopupContent() {
        super.initPopupContent()
        // The view model comes from the App's provider, so it is shared across the app rather than
        // owned by this popup.
        logViewModel =
            (context.applicationContext as App).getAppViewModelProvider()[LogViewModel::class.java]
        binding = DataBindingUtil.bind(contentView)
        // 延迟关闭
        handler.postDelayed({
            dismiss()
        }, 1500)
    }
}
