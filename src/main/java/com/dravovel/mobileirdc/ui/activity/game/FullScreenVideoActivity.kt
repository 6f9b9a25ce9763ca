/*
 * Plays one video full screen from a URL passed in the launching Intent, and closes as soon as the
 * user leaves full screen. initView configures the GSY player and starts playback. The lifecycle
 * callbacks pause, resume and release the player. findCachedView memoizes view lookups in a map
 * that clearViewCache empties.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivitySimplePlayBinding
import com.dravovel.mobileirdc.event.GameCommentViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class FullScreenVideoActivity : BaseActivity<GameCommentViewModel, ActivitySimplePlayBinding>() {

    private val viewCache = mutableMapOf<Int, View>()

    var orientationUtils: OrientationUtils? = null

    companion object {
        private const val VIDEO_URL_KEY = "video_url"

        /**
         * Puts the URL under the key that initView reads, so launch through here.
         */
        fun start(context: Activity, videoUrl: String) {
            val intent = Intent(context, FullScreenVideoActivity::class.java)
            intent.putExtra(VIDEO_URL_KEY, videoUrl)
            context.startActivity(intent)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_simple_play
    }

    override fun initView(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra(VIDEO_URL_KEY)
        mBinding.videoPlayer.setUp(url, true, "")
        //增加封面
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        mBinding.videoPlayer.thumbImageView = imageView
        //设置旋转
        orientationUtils = OrientationUtils(this, mBinding.videoPlayer)

        //全屏按键直接关闭页面
        mBinding.videoPlayer.fullscreenButton.setOnClickListener { finish() }

        mBinding.videoPlayer.setIsTouchWiget(true)
        mBinding.videoPlayer.backButton.setOnClickListener { onBackPressed() }
        // Turns off the player's own orientation handling.
        mBinding.videoPlayer.setNeedOrientationUtils(false)
        mBinding.videoPlayer.startPlayLogic()
    }


    override fun onBackPressed() {
        // Drops the player's callbacks before the activity closes, so none fire during teardown.
        mBinding.videoPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every GSY player, not just this one, after super.onDestroy.
        GSYVideoManager.releaseAllVideos()
        if (orientationUtils != null) orientationUtils!!.releaseListener()
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.onVideoResume()

    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        // A lookup that returns null is not stored, so such ids are looked up again on each call.
        return viewCache[id] ?: findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
    }
}
