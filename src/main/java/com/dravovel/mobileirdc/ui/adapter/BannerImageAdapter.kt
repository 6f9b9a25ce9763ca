package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.youth.banner.adapter.BannerAdapter

/** The cloud PC tab's banner: each slide is a banner's picture, filling the slide. */
class BannerImageAdapter(list: List<BannerData>, private val context: Context) :
    BannerAdapter<BannerData, BannerImageAdapter.ImageHolder>(list) {

    /** The banners shown; the tab drops one from it when its product has been bought. */
    val dataList: MutableList<BannerData>? get() = mDatas

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })

    override fun onBindView(holder: ImageHolder, data: BannerData, position: Int, size: Int) {
        Glide.with(context).load(data.img_url).into(holder.imageView)
    }
}
