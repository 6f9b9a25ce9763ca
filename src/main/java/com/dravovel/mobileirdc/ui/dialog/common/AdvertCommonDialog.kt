/*
 * Loads the server's pop-up for dialogId when shown, then fills its picture and confirm text and
 * hands every later step to the listener. Close and cancel work at once; the picture and confirm
 * button get clicks only after the load succeeds. onClosed runs from onDismiss, whatever closed
 * the pop-up.
 */
package com.dravovel.mobileirdc.ui.dialog.common

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.launch

/**
 * The server's pop-up [dialogId] for the user's type and channel: its picture leads on (the H5 pay page, the
 * products of its activity, or the page it names), close cancels. A pop-up the server no longer offers closes
 * itself as off the shelf.
 */
@SuppressLint("ViewConstructor")
class AdvertCommonDialog(
    context: Context,
    private val dialogId: Int,
    private val owner: LifecycleOwner,
    private val listener: CommonDialogListener,
    private val onClosed: () -> Unit
) : CenterPopupView(context) {

    /**
     * The lead-on hooks get this dialog, since those paths do not dismiss it here.
     */
    interface CommonDialogListener {
        fun sendLog(code: Int)
        fun offTheShelf()
        fun clickDismiss(payEntranceAppBean: PayEntranceAppBean?)
        fun cancel()
        fun initDialogSuccess(dialogCommonBean: PayEntranceAppBean)
        fun showNewVersionPayDialog(payEntranceAppBean: PayEntranceAppBean, dialog: AdvertCommonDialog)
        fun clickPay(productData: PaySetMealBean, dialog: AdvertCommonDialog, connectId: String)
        fun clickMorePay(activeId: Int, dialog: AdvertCommonDialog, connectId: String)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_advert_common

    override fun initPopupContent() {
        super.initPopupContent()
        // Both close controls report cancel before dismissing, and neither waits for the load.
        findViewById<ImageView>(R.id.image_close).setOnClickListener { listener.cancel(); dismiss() }
        findViewById<TextView>(R.id.dialog_advert_common_click_cancel).setOnClickListener { listener.cancel(); dismiss() }
        // Runs in the owner's scope, so it is cancelled with the owner even while the pop-up is
        // still up.
        owner.lifecycleScope.launch {
            val bean = loadAdvert(dialogId)
            // Null covers a failed request, a non-zero code and a status of 0; offTheShelf is told
            // and the pop-up closes without a picture.
            if (bean == null) {
                listener.offTheShelf()
                dismiss()
                return@launch
            }
            // Picture and confirm button share one handler, so both lead to the same place.
            val leadOn = View.OnClickListener { leadOn(bean) }
            findViewById<ImageView>(R.id.dialog_advert_common_iv).apply {
                Glide.with(this).load(bean.url).into(this)
                setOnClickListener(leadOn)
            }
            findViewById<TextView>(R.id.dialog_advert_common_click_confirm).apply {
                text = bean.payName
                setOnClickListener(leadOn)
            }
            // Reported only after both views are filled and clickable.
            listener.initDialogSuccess(bean)
        }
    }

    /**
     * payUrl wins over activeId, so a bean with a payUrl and activeId 5 opens the H5 page. Only
     * the last branch dismisses here; the other two leave the pop-up open and pass it on.
     */
    private fun leadOn(bean: PayEntranceAppBean) = when {
        bean.payUrl.isNotEmpty() -> listener.showNewVersionPayDialog(bean, this)
        bean.activeId != 0 -> listener.clickMorePay(bean.activeId, this, "")
        else -> {
            listener.clickDismiss(bean)
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        onClosed()
    }

    companion object {
        /** The pop-up [dialogId] as the server offers it now; null when it offers none. */
        suspend fun loadAdvert(dialogId: Int): PayEntranceAppBean? = runCatching {
            val userType = AppDatabase.getInstance().userInfoDao().getUserInfo()?.userType ?: 0
            HttpRequestManger.instance.getPublicAdvertising(dialogId, userType, ChannelManager.getChannel())
        }.getOrNull()?.takeIf { it.code == 0 && it.data.status != 0 }?.data

        /**
         * Touching outside does not close it; it is returned already showing.
         */
        fun show(context: Context, dialogId: Int, owner: LifecycleOwner, listener: CommonDialogListener, onClosed: () -> Unit): AdvertCommonDialog =
            XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(AdvertCommonDialog(context, dialogId, owner, listener, onClosed))
                .apply { show() } as AdvertCommonDialog
    }
}
