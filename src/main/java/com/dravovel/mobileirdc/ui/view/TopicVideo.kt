package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** The video of a topic post: plays in place with its cover shown until it starts. */
class TopicVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {

    /** Shows the first frame of [url] as the cover, [defaultRes] while it loads or when it can't. */
    fun loadCoverImage(url: String, defaultRes: Int) {
        val cover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        Glide.with(context.applicationContext).load(url).placeholder(defaultRes).error(defaultRes).into(cover)
        thumbImageView = cover
    }
}
