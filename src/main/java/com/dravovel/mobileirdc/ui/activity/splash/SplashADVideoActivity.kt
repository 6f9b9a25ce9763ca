/*
 * Shows a splash advertisement, then moves on to the main screen or a welcome screen. onCreate
 * reads a media URL, a web URL and a next-page code from the launching intent. A URL ending in
 * "mp4" plays in an inline player sized to the video's aspect ratio; any other URL is loaded as an
 * image. A one-second timer counts down from three and updates the skip label. At zero the
 * activity advances by itself, and tapping the video also advances. nextPage routes on next_page,
 * and the lifecycle callbacks pause, resume and release the player.
 */
package com.dravovel.mobileirdc.ui.activity.splash

import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.WelcomeActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.view.SplashADVideoPlayer
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType


import java.util.Timer
import java.util.TimerTask

class SplashADVideoActivity : AppCompatActivity() {
    /**
     * Each view is looked up by id with findViewById on every access, because these getters hold
     * no cached reference.
     */
    private val ad_player: SplashADVideoPlayer get() = findViewById(R.id.ad_player)
    private val countdown_view: TextView get() = findViewById(R.id.countdown_view)
    private val ad_image: ImageView get() = findViewById(R.id.ad_image)
    private val video_container: RelativeLayout get() = findViewById(R.id.video_container)

    /**
     * Read by nextPage: 2 opens MainActivity, 3 opens WelcomeActivity, and any other value,
     * including the default 0, leaves this screen open.
     */
    var next_page: Int = 0
    private var adClicked = false
    private var video_auto_finish = false
    /**
     * Counts whole seconds left before skipping. It starts at 3 and drops by one on each timer
     * tick.
     */
    var count_down_mill = 3
    /**
     * Set by a label tap or when the countdown ends. Once set, it stops a video tap from
     * navigating again and stops onPause from pausing the player.
     */
    var skiped = false
    var web_url: String? = null

    companion object {
        const val VIDEO_URL = "video_url"
        const val NEXT_PAGE = "next_page"
        const val WEB_URL = "web_url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags and system UI visibility are applied before super.onCreate and before the
        // content view is set.
        initStatus()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_ad_video)
        val videoUrl: String? = intent.extras?.getString(VIDEO_URL)
        web_url = intent.extras?.getString(WEB_URL)
        this.next_page = intent.extras?.getInt(NEXT_PAGE, 0) ?: 0
        // The label ignores taps until the countdown reaches zero and the timer enables it.
        countdown_view.isEnabled = false
        countdown_view.setOnClickListener {
            skiped = true
            nextPage()
        }
        initCountDownView()
        initADVideo(videoUrl!!)
    }

    /**
     * Returns width divided by height. If either metadata key is missing, it defaults to 720 or
     * 1280, so 720x1280 gives 0.5625. Any exception, such as an unreadable source or a non-numeric
     * value, gives the same 9/16 fallback. On API 28 and above, it also shows the first frame in
     * thumbImage when that view exists.
     */
    private fun getVideoScaleRatio(videoPath: String): Float {
        // Falls back to 9:16 when the video metadata can't be read
        val fallbackRatio = 9f / 16
        val retr = android.media.MediaMetadataRetriever()
        return try {


            retr.setDataSource(videoPath, null)

            findViewById<ImageView>(R.id.thumbImage)?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.setImageBitmap(retr.getFrameAtIndex(0));
                }
            }

            val wStr = retr.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "720"
            val hStr = retr.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: "1280"
            val height = hStr.toFloat()
            wStr.let { it.toFloat() / height }

        } catch (e: Throwable) {
            fallbackRatio
        } finally {
            // Runs on both the success and the failure path, so the retriever is always released.
            retr.release()
        }
    }

    private fun initADVideo(url: String?) {
        if (url == null) {
            return
        }

        // The suffix check is case-sensitive, so "MP4" takes the image path.
        if (!url.endsWith("mp4")) {
            ad_image.visibility = View.VISIBLE
            Glide.with(this).asDrawable().placeholder(R.color.white).load(
                url
            ).transition(DrawableTransitionOptions.withCrossFade()).into(ad_image)
            return
        }

            ad_player.setIsTouchWigetFull(false)
            val layoutParams =
                (video_container.layoutParams as ConstraintLayout.LayoutParams)
            val ratio = getVideoScaleRatio(url!!)
            val aspect = (ad_player.layoutParams as RelativeLayout.LayoutParams)
            // The width fills the screen minus the container's start and end margins, and the
            // height follows the ratio. For example, a 1080 px screen with no margins and a ratio
            // of 0.5625 gives 1080 / 0.5625 = 1920 px.
            aspect.width =
                ScreenUtils.getAppScreenWidth() - layoutParams.marginStart - layoutParams.marginEnd
            aspect.height =
                (aspect.width / ratio).toInt()
            ad_player.layoutParams = aspect
            ad_player.setPlayTag("splash_ad")
            ad_player.setLockLand(false)


            ad_player.setPlayPosition(0)
            ad_player.isLooping = false

            ad_player.setReleaseWhenLossAudio(false)
            ad_player.setUpLazy(url, true, null, null, "")
            ad_player.setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    TransitionManager.beginDelayedTransition(ad_player)
                }

                // A tap on the video marks the ad as clicked and navigates, unless a skip has
                // already triggered navigation.
                override fun onClickBlank(url: String?, vararg objects: Any) {
                    adClicked = true
                    if (!skiped) {
                        nextPage()
                    }
                }

                override fun onAutoComplete(url: String?, vararg objects: Any) {
                }

                override fun onPlayError(url: String?, vararg objects: Any) {
                    super.onPlayError(url, *objects)
                }
            })
            ad_player.startPlayLogic()
    }

    private fun initCountDownView() {
        updateSkipText()
        val timer = Timer()
        // The first tick fires after one second and then once every second on the Timer's own
        // thread. runOnUiThread moves the view updates to the main thread, and the timer cancels
        // itself once the activity is finishing or destroyed.
        timer.schedule(object : TimerTask() {
            override fun run() {
                this@SplashADVideoActivity.runOnUiThread {
                    if (isFinishing || isDestroyed) {
                        timer.cancel()
                        return@runOnUiThread
                    }
                    count_down_mill -= 1
                    updateSkipText()
                    // From 3, the label shows 3, 2 and 1. On the third tick the count reaches 0,
                    // so updateSkipText navigates, and the timer is then cancelled here.
                    if (count_down_mill <= 0) {
                        countdown_view.isEnabled = true
                        timer.cancel()
                    }
                }
            }
        }, 1000, 1000)
    }

    private fun initStatus() {
        // On API 21 and above, content is laid out behind a transparent status bar and the screen
        // stays on. Older versions only get a translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            var option: Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            decorView.systemUiVisibility = option
            window.statusBarColor = Color.TRANSPARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            val attributes: android.view.WindowManager.LayoutParams = window.attributes
            val flagTranslucentStatus =
                android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            attributes.flags = attributes.flags or flagTranslucentStatus
        }
    }

    private fun nextPage() {
        if (this.next_page == 2) {
            toMain()
        } else if (this.next_page == 3) {
            toWelcome();
        }
    }

    /**
     * Also called once from initCountDownView before the first tick, which shows the starting
     * count.
     */
    fun updateSkipText() {
        if (count_down_mill > 0) {
            val text = "$count_down_mill 跳过"
            countdown_view.text = text
        } else {
            countdown_view.text = "跳过"
            skiped = true
            nextPage()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseVideoPlayer()
    }

    override fun onPause() {
        super.onPause()
        // When leaving because of a click or a skip, the player is not paused here and is released
        // in onDestroy instead.
        if (adClicked || skiped) {

        } else {
            ad_player.onVideoPause()
        }
    }

    private fun releaseVideoPlayer() {
        ad_player.release()
        // Resets the player library's global display type to 0 so later players start with that
        // setting.
        GSYVideoType.setShowType(0)
        ad_player.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        if (video_auto_finish) {
            nextPage()
        } else {
            ad_player.onVideoResume()

        }
    }

    private fun toMain() {
        val intent = Intent(this, MainActivity::class.java)
        // Tells MainActivity, through the "source" extra set to 1, that it was opened from this
        // screen.
        intent.putExtra("source", 1)
        startActivity(intent)
        finish()
    }

    private fun toWelcome() {
        startActivity(Intent(this, WelcomeActivity::class.java))
        finish()
    }
}
