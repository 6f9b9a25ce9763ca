/*
 * Shows a full-width centered popup that opens a separate bottom payment dialog once the caller
 * passes product data through setProductInfo. When that dialog reports success, this popup closes
 * and then notifies the listener. The pay button only forwards a tap to the listener and starts no
 * payment itself. Dismissal from any cause reaches the listener through DismissCallback, which is
 * registered on the builder.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.blankj.utilcode.util.ScreenUtils
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class NewDurationPackagePayDialog(context: Context, val listener: PayDialogListener) :
    CenterPopupView(context) {

    interface PayDialogListener {
        /** 支付成功 */
        fun onPaySuccess()
        /** 点击支付 */
        fun onPayClick()
        /** 窗口关闭 */
        fun onDismiss()
    }

    /**
     * Bridges XPopup's dismiss callback to the listener, so onDismiss fires whether the popup
     * closes from the close icon or after a successful payment.
     */
    private class DismissCallback(private val listener: PayDialogListener) : SimpleCallback() {
        override fun onDismiss(popupView: BasePopupView?) {
            listener.onDismiss()
        }
    }

    companion object {
        /**
         * @param context   [AppCompatActivity]
         */
        fun create(context: Context, listener: PayDialogListener): NewDurationPackagePayDialog {
            // Back press and outside taps are ignored, so only the close icon or a payment success
            // closes the popup from inside this class. The cast holds because show() returns the
            // instance given to asCustom.
            return XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(DismissCallback(listener))
                .asCustom(NewDurationPackagePayDialog(context, listener))
                .show() as NewDurationPackagePayDialog
        }
    }

    override fun onCreate() {
        // <editor-fold desc="关闭按钮">
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // </editor-fold>

        // <editor-fold desc="立即支付按钮">
        findViewById<View>(R.id.button_pay).setOnClickListener {
            // Starts no payment here; the caller decides what follows, for example calling
            // setProductInfo.
            listener.onPayClick()
        }
        // </editor-fold>
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_new_duration_package_pay

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    /**
     * Every call opens another bottom pay dialog, so calling it twice stacks two of them.
     */
    fun setProductInfo(payEntranceAppData: PayEntranceAppBean) {
        showPayDialog(payEntranceAppData)
    }

    private fun showPayDialog(bean: PayEntranceAppBean) {
        // The cast throws ClassCastException unless the popup was created with an
        // AppCompatActivity context.
        AndroidPayBottomDialog.create(context as AppCompatActivity, object : AndroidPayBottomDialog.PayListener() {
            override fun onSuccess2() {
                // Success is reported only after the dismiss finishes.
                dismissWith { listener.onPaySuccess() }
            }

            override fun onAdClick() {
            }

            override fun onPayEntrance(bean: PayEntranceAppBean?) {
            }
        }, bean)
    }
}
