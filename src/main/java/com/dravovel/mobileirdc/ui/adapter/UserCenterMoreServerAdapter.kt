/*
 * Binds user-center menu items into cells with a styled title, an icon resource and a red dot
 * whose visibility follows showRedPoint. The payload overload touches only the red dot, so a
 * partial refresh updates the unread marker without restyling the text or reloading the icon.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterMenuItem

class UserCenterMoreServerAdapter :
    BaseQuickAdapter<UserCenterMenuItem, BaseViewHolder>(R.layout.item_user_center_more_server) {
    override fun convert(holder: BaseViewHolder, item: UserCenterMenuItem) {
        val textView: TextView = holder.getView(R.id.text_view)
        textView.text = item.title
        textView.textSize = 12f
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_35))
        textView.typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)

        val imageView: ImageView = holder.getView(R.id.image_view)
        textView.text = item.title
        imageView.setImageResource(item.iconRes)
        val unReadMessage: View = holder.getView(R.id.view_red_point)
        // Set in both directions because cells are recycled; otherwise a dot from an earlier item
        // could remain.
        unReadMessage.visibility = if (item.showRedPoint) View.VISIBLE else View.GONE
    }

    override fun convert(
        holder: BaseViewHolder,
        item: UserCenterMenuItem,
        payloads: List<Any>,
    ) {
        val unReadMessage: View = holder.getView(R.id.view_red_point)
        unReadMessage.visibility = if (item.showRedPoint) View.VISIBLE else View.GONE
    }
}
