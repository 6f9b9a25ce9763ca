/*
 * Shows the pages of a banner of game records, one full-size, center-cropped image per page. A
 * holder is a bare ImageView made in code, and onBindView loads the record's picture into it with
 * Glide.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.youth.banner.adapter.BannerAdapter

/**
 * The pages of home module 1: each game's picture, filling the banner.
 */
class CloudGameType1BannerAdapter(
    records: List<SpareadRecord>,
) : BannerAdapter<SpareadRecord, CloudGameType1BannerAdapter.PageHolder>(records) {

    class PageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
            // This solid ground shows behind the image until Glide has loaded the picture.
            setBackgroundColor(0xFF3A3F4B.toInt())
        }
        return PageHolder(imageView)
    }

    override fun onBindView(holder: PageHolder, data: SpareadRecord, position: Int, size: Int) {
        Glide.with(holder.imageView).load(data.gamePic).into(holder.imageView)
        // The page has no visible text, so accessibility services read the game name from here.
        holder.imageView.contentDescription = data.game.name
    }
}
