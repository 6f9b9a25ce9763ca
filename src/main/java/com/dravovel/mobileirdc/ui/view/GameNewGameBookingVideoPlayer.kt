package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The muted preview player of a coming game on the home feed: its cover is a frame of the video
 * itself, and a tap anywhere on it opens the game's booking.
 */
class GameNewGameBookingVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {

    /** Shows the first frame of [url] as the cover until the video plays, [defaultRes] while it loads or when it can't. */
    fun loadCoverImage(url: String, defaultRes: Int) {
        val cover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        Glide.with(context.applicationContext).load(url).placeholder(defaultRes).error(defaultRes).into(cover)
        thumbImageView = cover
    }

    fun setOnGameNewGameBookingVideoPlayerClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}
