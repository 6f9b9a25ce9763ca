/*
 * Shows the seven days of the sign-in round and signs the user in from the sign button. On
 * opening, it asks the server how many days of the round are signed and marks that many day images
 * from the first. A failed request or a non-zero code leaves them all unmarked. Requests run in
 * the caller's lifecycle scope, so they are cancelled with the caller, not with the popup.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.NewSignData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.event.AppViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.launch

/**
 * The 7-day sign-in popup of the new sign-in channels: the days of the current round already signed are
 * marked, and the sign button signs the user in for today; a refused sign-in shows the server's message.
 */
@SuppressLint("ViewConstructor")
class SignDialog(
    context: Context,
    private val signData: NewSignData,
    private val appViewModel: AppViewModel,
    private val viewLifecycleOwner: LifecycleOwner
) : CenterPopupView(context) {

    companion object {
        /**
         * Touching outside is turned off, so it closes through the close image or a successful
         * sign-in.
         */
        fun show(context: Context, signData: NewSignData, appViewModel: AppViewModel, owner: LifecycleOwner): SignDialog =
            XPopup.Builder(context).dismissOnTouchOutside(false)
                .asCustom(SignDialog(context, signData, appViewModel, owner))
                .apply { show() } as SignDialog

        /**
         * Same as show: the dialog is already showing when returned.
         */
        fun create(context: Context, signData: NewSignData, appViewModel: AppViewModel, owner: LifecycleOwner): SignDialog =
            show(context, signData, appViewModel, owner)
    }

    /**
     * Day images in order, first to seventh; index i is day i + 1.
     */
    private val dayIds = intArrayOf(
        R.id.item_first_day, R.id.item_second_day, R.id.item_third_day, R.id.item_fourth_day,
        R.id.item_fifth_day, R.id.item_sixth_day, R.id.item_seventh_day
    )

    override fun getImplLayoutId(): Int = R.layout.dialog_sign1

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.image_close).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.button_sign).setOnClickListener { signIn() }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { HttpRequestManger.instance.getSignCount() }.onSuccess {
                if (it.code == 0) markSignedDays(it.data.curent_total)
            }
        }
    }

    private fun markSignedDays(count: Int) {
        // A count of 3 marks days one to three; 0 or less marks none, and 7 or more marks all.
        dayIds.forEachIndexed { index, id -> findViewById<ImageView>(id).isSelected = index < count }
    }

    private fun signIn() {
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { HttpRequestManger.instance.signIn() }
                .onSuccess {
                    if (it.code == 0) {
                        ToastUtils.showShort(R.string.sign_in_succeeded)
                        // The view model hears of success before the popup closes; any other code
                        // shows the server's message and keeps the dialog open.
                        appViewModel.onSignSuccess()
                        dismiss()
                    } else {
                        ToastUtils.showShort(it.message)
                    }
                }
                .onFailure { ToastUtils.showShort(it.message) }
        }
    }
}
