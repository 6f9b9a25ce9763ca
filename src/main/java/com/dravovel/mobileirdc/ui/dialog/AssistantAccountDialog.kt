/*
 * Shows a centered prompt that offers to add an account and runs the addAccount callback only when
 * the user confirms. Launcher.show turns off dismissal by back press and by touching outside, so
 * the dialog closes only through its two buttons. onCreate gives the white panel 12dp rounded
 * corners and builds both buttons entirely in code, setting their text size, bold typeface,
 * colour, label, pill background and click handler. Cancel only dismisses, while confirm dismisses
 * and then invokes the callback.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.*

class AssistantAccountDialog(
    context: Context,
    private val addAccount: () -> Unit
) : CenterPopupView(context) {
    companion object Launcher {
        /**
         * Every call creates a new dialog that wraps the given callback; the callback takes no
         * arguments and returns nothing.
         */
        fun show(context: Context, addAccount: () -> Unit) {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(AssistantAccountDialog(context, addAccount))
                .show()
        }
    }

    // This closes the dialog without invoking addAccount.
    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        // The account is added only once the dialog has been dismissed
        dismissWith { notifyAddAccount() }
    }

    private fun notifyAddAccount() {
        addAccount()
    }

    // Styles the dialog background and both buttons
    override fun onCreate() {
        findViewById<View>(R.id.dialog_root_layout).drawable {
            shape {
                rectangle()
                radius {
                    size(12f.dp)
                }
                solid(R.color.white)
            }
        }
        // The button's label, font and colours are set here rather than taken from the layout, so
        // changes to its look belong in this block.
        findViewById<TextView>(R.id.button_cancel).also {
            it.textSize = 12f
            it.typeface = Typeface.create(
                "PingFangSC-Semibold, sans-serif;",
                Typeface.BOLD
            )
            it.setTextColor(ContextCompat.getColor(it.context, R.color.color_1c))
            it.text = "取消"
            it.gravity = Gravity.CENTER
            it.drawable {
                shape {
                    rectangle()
                    radius {
                        // A 19dp corner radius rounds the button into a pill.
                        size(19f.dp)
                    }
                    solid(R.color.color_f6)
                }
            }
            it.onClick { onCancelClick(it) }
        }

        // The confirm button repeats the cancel button's text styling but uses its own label and a
        // yellow fill, and it leads to the confirm path.
        findViewById<TextView>(R.id.button_sure).also {
            it.textSize = 12f
            it.typeface = Typeface.create(
                "PingFangSC-Semibold, sans-serif;",
                Typeface.BOLD
            )
            it.setTextColor(ContextCompat.getColor(it.context, R.color.color_1c))
            it.text = "立即添加"
            it.gravity = Gravity.CENTER
            it.drawable {
                shape {
                    rectangle()
                    radius {
                        size(19f.dp)
                    }
                    solid(R.color.color_f9dd4a)
                }
            }
            it.onClick { onConfirmClick(it) }
        }
    }

    // The views looked up in onCreate, such as dialog_root_layout, button_cancel and button_sure,
    // must exist in this layout, or findViewById returns null.
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_assistant_account
    }
}
