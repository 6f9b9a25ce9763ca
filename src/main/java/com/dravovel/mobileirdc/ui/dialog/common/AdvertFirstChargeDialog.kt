/*
 * Does what AdvertCommonDialog does, but in a plain Dialog rather than a popup: the same layout,
 * load and lead-on order, with its own listener interface. The load starts from onCreate, so it
 * begins the first time the dialog is shown and runs in the owner's lifecycle scope. Lead-on steps
 * other than clickDismiss leave the dialog open, and dismissDialog lets the listener close it
 * later.
 */
package com.dravovel.mobileirdc.ui.dialog.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import kotlinx.coroutines.launch

/**
 * The first-charge offer: the server's pop-up [dialogId] in a window of its own, led on and closed as
 * [AdvertCommonDialog] is; one the server no longer offers closes itself as off the shelf.
 */
class AdvertFirstChargeDialog(
    context: Context,
    private val dialogId: Int,
    private val owner: LifecycleOwner,
    private val listener: CommonDialogListener
) : Dialog(context) {

    /**
     * Matches AdvertCommonDialog.CommonDialogListener, except that the H5 step takes any Dialog
     * and the pay steps take this class.
     */
    interface CommonDialogListener {
        fun sendLog(code: Int)
        fun offTheShelf()
        fun clickDismiss(payEntranceAppBean: PayEntranceAppBean?)
        fun cancel()
        fun initDialogSuccess(dialogCommonBean: PayEntranceAppBean)
        fun showNewVersionPayDialog(payEntranceAppBean: PayEntranceAppBean, dialog: Dialog)
        fun clickPay(productData: PaySetMealBean, dialog: AdvertFirstChargeDialog, connectId: String)
        fun clickMorePay(activeId: Int, dialog: AdvertFirstChargeDialog, connectId: String)
    }

    fun dismissDialog() = dismiss()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_advert_common)
        // Touching outside does not cancel it.
        setCanceledOnTouchOutside(false)
        findViewById<ImageView>(R.id.image_close).setOnClickListener { listener.cancel(); dismiss() }
        findViewById<TextView>(R.id.dialog_advert_common_click_cancel).setOnClickListener { listener.cancel(); dismiss() }
        owner.lifecycleScope.launch {
            // The same server lookup as AdvertCommonDialog, so a missing, failed or status-0
            // pop-up closes itself after offTheShelf.
            val bean = AdvertCommonDialog.loadAdvert(dialogId)
            if (bean == null) {
                listener.offTheShelf()
                dismiss()
                return@launch
            }
            val leadOn = View.OnClickListener {
                // payUrl first, then a non-zero activeId, else clickDismiss and close.
                when {
                    bean.payUrl.isNotEmpty() -> listener.showNewVersionPayDialog(bean, this@AdvertFirstChargeDialog)
                    bean.activeId != 0 -> listener.clickMorePay(bean.activeId, this@AdvertFirstChargeDialog, "")
                    else -> {
                        listener.clickDismiss(bean)
                        dismiss()
                    }
                }
            }
            findViewById<ImageView>(R.id.dialog_advert_common_iv).apply {
                // Glide is bound to the dialog's context rather than to the view.
                Glide.with(context).load(bean.url).into(this)
                setOnClickListener(leadOn)
            }
            findViewById<TextView>(R.id.dialog_advert_common_click_confirm).apply {
                text = bean.payName
                setOnClickListener(leadOn)
            }
            // Called only once both views are set up.
            listener.initDialogSuccess(bean)
        }
    }
}
