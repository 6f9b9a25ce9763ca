/*
 * Shows a banner of url strings in which each item becomes either a video player or an image,
 * chosen by the url's file extension in getItemViewType. onCreateHolder inflates the matching
 * holder, and onBindView sends each url to bindVideo or bindImage. Every bound video player is
 * recorded in videoMap by banner position, so callers can reach it later through getVideoAt. Only
 * the item at position 0 starts playing as soon as it is bound.
 */
package com.dravovel.mobileirdc.ui.activity.game.details

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.view.SampleCoverVideo
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class DiscoverBannerAdapter(
    private val context: Context,
    val list: List<String>,
) :
    BannerAdapter<String, RecyclerView.ViewHolder>(list) {

    /**
     * Insertion-ordered map from data position to the player bound there; rebinding a position
     * replaces its entry.
     */
    var videoMap = LinkedHashMap<Int, SampleCoverVideo>()
        private set

    companion object{
        private const val VIEW_TYPE_VIDEO = 1
        private const val VIEW_TYPE_IMAGE = 2
        /**
         * Public so that code outside the adapter can recognise these players by their play tag.
         */
        const val PLAY_TAG = "game_detail_banner_video_tag"
    }

    /**
     * Returns null for positions that have not yet been bound as videos.
     */
    fun getVideoAt(pos: Int): SampleCoverVideo? {
        return videoMap[pos]
    }

    private fun bindVideo(
        holder: ItemVideoHolder,
        url: String,
        position: Int,
    ) {
        holder.player.run {
            // Recorded before setup so getVideoAt can find the player even if the steps below
            // fail.
            videoMap[position] = this
            loadCoverImage(url, R.drawable.img_video_place_holder)
            // Lazy setup stores the url without preparing playback, so only started players load
            // the video.
            setUpLazy(url, true, null, null, "")
            this.backButton.visibility = View.GONE
            this.fullscreenButton.visibility = View.GONE
            this.setIsTouchWigetFull(false)
            this.playTag = PLAY_TAG
            this.isLockLand = true
            // Uses the holder's layout position, which can differ from the data position used as
            // the map key.
            this.setPlayPosition(holder.layoutPosition)
            this.setIsTouchWiget(false)
            this.setReleaseWhenLossAudio(false)
            if (position == 0) {
                startPlayLogic()
            }
            // Once a video is prepared, its volume switch is turned on.
            setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    setVolumeSwitchStatus(true)
                    setVolumeSwitch(true)
                }

                override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                    LogUtils.i("onClickStartIcon: $url objects: $objects")
                    objects.forEach {
                        LogUtils.i("any: $it")
                    }
                }
            })
        }
    }

    private fun bindImage(
        holder: ImageHolder,
        url: String,
    ) {
        // The view's size at bind time becomes Glide's target size.
        val width = holder.imageView.width
        val height = holder.imageView.height
        val options =
            RequestOptions().fitCenter()
                .override(width, height)

        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.img_video_place_holder)
            .apply(options)
            .into(holder.imageView)
    }


    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        data: String,
        position: Int,
        size: Int,
    ) {
        // The casts hold because onCreateHolder builds holders from the same view type.
        when (holder.itemViewType) {
            VIEW_TYPE_VIDEO -> {
                bindVideo(holder as ItemVideoHolder, data, position)
            }
            VIEW_TYPE_IMAGE -> {
                bindImage(holder as ImageHolder, data)
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than video gets the image layout.
        return if (viewType == VIEW_TYPE_VIDEO) {
            val view = BannerUtils.getView(parent, R.layout.item_banner_video)
            ItemVideoHolder(view)
        } else {
            val view = BannerUtils.getView(parent, R.layout.item_banner_image)
            ImageHolder(view)
        }
    }

    class ItemVideoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val player: SampleCoverVideo = view.findViewById(R.id.player)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.image_view)
    }

    // mp4 urls are shown as videos, everything else as images
    override fun getItemViewType(position: Int): Int {
        // getRealData maps the banner's position to its list entry, so "clip.mp4" gives video and
        // "cover.jpg" gives image.
        return when (FileUtils.getFileExtension(getRealData(position))) {
            "mp4" -> VIEW_TYPE_VIDEO
            else -> VIEW_TYPE_IMAGE
        }
    }
}
