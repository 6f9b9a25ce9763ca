/*
 * Activity that plays one video whose URL arrives as an intent extra. Callers open it through
 * Launcher.start, which stores the URL. initData reads the URL back, sets up the player view from
 * the binding, starts playback and asks the view model to fetch data. Pause and resume are passed
 * on to the player, and going back clears the player's callback before the activity finishes.
 * Views found by id are kept in viewCache so each id is looked up once.
 */
package com.dravovel.mobileirdc.ui.fragment.main.circle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityCircleVideoPlayBinding
import com.dravovel.mobileirdc.event.GameCommentViewModel

class CircleVideoPlayActivity : BaseActivity<GameCommentViewModel,ActivityCircleVideoPlayBinding>() {
    companion object Launcher{
        private const val EXTRA_VIDEO_URL = "videoUrl"
        fun start(context:Activity,videoUrl:String){
            context.startActivity(Intent(context,CircleVideoPlayActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_URL,videoUrl)
            })
        }
    }

    override fun initData(bundle: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true,0.2f)
            init()
        }
        // getStringExtra returns null when the extra is absent, for example if the activity was
        // started without Launcher.start.
        val videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL)
        binding.videoShow.setUpLazy(videoUrl, true, null, null, "");
        binding.videoShow.getTitleTextView().setVisibility(View.GONE);
        binding.videoShow.getBackButton().setVisibility(View.GONE);
        binding.videoShow.getFullscreenButton().setOnClickListener {
            //直接横屏
            binding.videoShow.startWindowFullscreen(this, false, true);
        };
        binding.videoShow.getBackButton().setOnClickListener {
            onBackPressed()
        }
        binding.videoShow.setLockLand(true);
        binding.videoShow.setAutoFullWithSize(false);
        binding.videoShow.setReleaseWhenLossAudio(false);
        binding.videoShow.setShowFullAnimation(false);
        binding.videoShow.setIsTouchWiget(false);
        binding.videoShow.setHideKey(false);
        binding.videoShow.startPlayLogic();
        viewModel.fetchData()
    }

    override fun onBackPressed() {
        // Removing the callback first means no player callback runs while the activity is
        // finishing.
        binding.videoShow.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the player keeps playback from carrying on in the background; onResume continues
        // it.
        binding.videoShow.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoShow.onVideoResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_video_play
    }
    /**
     * Keyed by view id, filled by findCachedView and emptied by clearViewCache.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns the cached view for id, or looks it up with findViewById and caches it only when
     * found, so a missing id is looked up again on every call.
     */
    override fun findCachedView(id: Int): View? {
        val cache = viewCache
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                cache[id] = view
            }
        }
        return view
    }
}
