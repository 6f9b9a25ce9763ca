/*
 * Binds each SpareadRecord into one child row: its gameInfo text goes into the text view with a
 * fixed size, colour and typeface, and its gamePic is loaded into the icon through Glide.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

class CloudGameMultiple14ChildAdapter(data: MutableList<SpareadRecordListData.SpareadRecord>) :
    BaseQuickAdapter<SpareadRecordListData.SpareadRecord, BaseViewHolder>(
        R.layout.item_cloud_game_14_child, data
    ) {

    override fun convert(holder: BaseViewHolder, item: SpareadRecordListData.SpareadRecord) {
        val iv_icon = holder.getView<ImageView>(R.id.iv_icon)
        val textView = holder.getView<TextView>(R.id.text_view)
        textView.text = item.gameInfo
        textView.textSize = 12f
        // Text size, colour and typeface are set again on every bind, so a recycled row never
        // keeps the styling of a previous item.
        textView.setTextColor(ContextCompat.getColor(context, R.color.black))
        textView.typeface = Typeface.create(
            "PingFangSC-Regular, sans-serif;",
            Typeface.NORMAL
        )

        // CenterCrop scales the picture to fill the icon's bounds and trims whatever overflows.
        Glide.with(context).load(item.gamePic).transform(CenterCrop()).into(iv_icon)
    }
}
