/*
 * A centred popup for a new-user key. Showing it logs a code through the listener, and tapping its
 * button logs another and asks the view model to obtain a key. The outcome arrives through the
 * view model's LiveData, which is observed with the activity as lifecycle owner. Success also
 * notifies the app-wide view model. Either outcome logs its code, shows a toast, calls the
 * listener's autoDismiss and closes the popup.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class NewUserCdKeyDialog(context: Context) :
    CenterPopupView(context) {
    /**
     * Codes passed to sendNewUserCdKeyLog, one per stage: shown, button tapped, obtained, failed.
     */
    companion object {
        const val DIALOG_SHOW = 1
        const val new_cd_key_obtain = 2
        const val new_cd_key_obtain_success = 3
        const val new_cd_key_obtain_failed = 4
    }

    /**
     * These stay null with the one-argument constructor; every use is null-checked, so the popup
     * still shows but the button does nothing.
     */
    private var mainViewModel: MainActivityViewModel? = null
    private var mainActivity: MainActivity? = null
    private var listener: NewUserCdKeyDialogListener? = null

    constructor(
        context: Context,
        requestHomeViewModel: MainActivityViewModel,
        viewLifecycleOwner: MainActivity,
        newUserCdKeyDialogListener: NewUserCdKeyDialogListener
    ) : this(context) {
        mainViewModel = requestHomeViewModel
        mainActivity = viewLifecycleOwner
        listener = newUserCdKeyDialogListener
    }

    interface NewUserCdKeyDialogListener{
        fun sendNewUserCdKeyLog(code:Int)
        fun autoDismiss()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        listener?.sendNewUserCdKeyLog(DIALOG_SHOW)
        findViewById<ImageView>(R.id.iv_new_user_cdkey_button).setOnClickListener {
            listener?.sendNewUserCdKeyLog(new_cd_key_obtain)
            // No result is returned here; it comes back through the LiveData observed below.
            mainViewModel?.obtainCdKey()
        }
        findViewById<ImageView>(R.id.iv_new_user_cdkey_bg).setBackgroundResource(R.mipmap.img_new_user_cd_key_bg_3)
        // Without both the view model and the activity nothing is observed, so no result ever
        // closes the popup.
        if (mainViewModel != null && mainActivity != null) {
            mainViewModel?.getObtainNewUserCdKeyLiveData()?.observe(mainActivity!!, {
                // Success needs a non-null result with code 0; a null result or code 1 takes the
                // failure branch.
                if (it != null && it.code==0) {
                    listener?.sendNewUserCdKeyLog(new_cd_key_obtain_success)
                    ToastUtils.showShort(R.string.new_cd_key_get_success)
                    (context.applicationContext as App).appViewModel.notifyCdKeyObtained()
                    // The listener is told before dismiss() runs, on both success and failure.
                    listener?.autoDismiss()
                    dismiss()
                } else {
                    listener?.sendNewUserCdKeyLog(new_cd_key_obtain_failed)
                    ToastUtils.showShort(R.string.new_cd_key_get_failed)
                    listener?.autoDismiss()
                    dismiss()
                }
            })
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_cdkey
    }
}
