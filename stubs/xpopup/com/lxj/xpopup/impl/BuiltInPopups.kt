// Stands in for XPopup's built-in attach list and confirm popups (com.lxj.xpopup.impl; not served), as the
// Builder's asAttachList and asConfirm build them: a list of the item layout, one per text,
// that reports the tapped position and text; a title, a message and cancel / confirm buttons.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener

open class AttachListPopupView(
    context: Context,
    private val data: Array<String>,
    private val iconIds: IntArray?,
    private val itemLayoutId: Int,
    private val listener: OnSelectListener?,
) : AttachPopupView(context) {
    override fun addContent(container: FrameLayout) {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        data.forEachIndexed { position, text ->
            val item = if (itemLayoutId != 0) LayoutInflater.from(context).inflate(itemLayoutId, list, false) else TextView(context)
            // The text goes to the first TextView found and the icon becomes that view's left
            // drawable, while XPopup fills the views with the ids tv_text and iv_image.
            firstText(item)?.text = text
            if (iconIds != null && position < iconIds.size) firstText(item)?.setCompoundDrawablesWithIntrinsicBounds(iconIds[position], 0, 0, 0)
            item.setOnClickListener {
                listener?.onSelect(position, text)
                dismiss()
            }
            list.addView(item)
        }
        container.addView(list)
    }

    private fun firstText(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { firstText(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}

open class ConfirmPopupView(
    context: Context,
    private val title: CharSequence?,
    private val content: CharSequence?,
    private val cancelText: CharSequence?,
    private val confirmText: CharSequence?,
    private val confirmListener: OnConfirmListener?,
    private val cancelListener: OnCancelListener?,
    private val isHideCancel: Boolean,
) : CenterPopupView(context) {
    /**
     * The box is built in code with fallback button texts, while XPopup inflates its confirm
     * layout and fills its views by id.
     */
    override fun addInnerContent() {
        val pad = (16 * resources.displayMetrics.density).toInt()
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
        if (!title.isNullOrEmpty()) box.addView(TextView(context).apply { text = title; textSize = 17f; gravity = Gravity.CENTER })
        box.addView(TextView(context).apply { text = content; textSize = 15f; gravity = Gravity.CENTER; setPadding(0, pad, 0, pad) })
        val buttons = LinearLayout(context)
        if (!isHideCancel) buttons.addView(TextView(context).apply {
            text = cancelText ?: "Cancel"
            gravity = Gravity.CENTER
            setOnClickListener { cancelListener?.onCancel(); dismiss() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(TextView(context).apply {
            text = confirmText ?: "OK"
            gravity = Gravity.CENTER
            setOnClickListener { confirmListener?.onConfirm(); dismiss() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        box.addView(buttons)
        centerPopupContainer.addView(box)
        contentView = box
    }
}
