/*
 * Shows a centered confirmation popup built from PropCardUseDialogLayout. Its cancel button only
 * closes the popup, while its confirm button closes it and then runs useCardMethod. The show
 * helper turns off animation, back-press dismissal and outside-touch dismissal, so the user leaves
 * through one of the two buttons.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.dravovel.mobileirdc.ui.view.PropCardUseDialogLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

@SuppressLint("ViewConstructor")
class PropCardUseDialog(
    context: Context,
    private val useCardMethod: () -> Unit,
) : CenterPopupView(context) {

    override fun addInnerContent() {
        val dialogLayout = PropCardUseDialogLayout(
            context,
        )

        dialogLayout.buttonCancelView.setOnClickListener {
            dismiss()
        }
        dialogLayout.buttonSureView.setOnClickListener {
            // Dismiss runs before the callback, so useCardMethod fires while the popup is already
            // closing.
            dismiss()
            useCardMethod.invoke()
        }

        contentView = dialogLayout
        centerPopupContainer.addView(dialogLayout)
    }

    companion object {
        fun show(
            context: Context,
            useCardMethod: () -> Unit,
        ): PropCardUseDialog {
            return XPopup.Builder(context).popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(PropCardUseDialog(context, useCardMethod))
                .show() as PropCardUseDialog
        }
    }
}
