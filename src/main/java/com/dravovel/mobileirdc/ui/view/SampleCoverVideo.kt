package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * A video player that shows a cover image until it plays, with a volume switch: switched off,
 * the video plays muted.
 */
open class SampleCoverVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {

    private val coverImage = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    /** Whether the volume switch shows sound on. */
    var volumeSwitchStatus = false
        private set

    init {
        thumbImageView = coverImage
    }

    /** Loads the cover from [url], showing [res] until it arrives and if it fails. */
    fun loadCoverImage(url: String, res: Int) {
        Glide.with(context.applicationContext).load(url).placeholder(res).error(res).into(coverImage)
    }

    fun setCoverImage(url: String, res: Int) = loadCoverImage(url, res)

    fun setVolumeSwitchStatus(on: Boolean) {
        volumeSwitchStatus = on
    }

    /** Sound on or off for this player. */
    fun setVolumeSwitch(on: Boolean) {
        setNeedMute(!on)
    }
}
