/*
 * Shows a paged help banner where each page is either an image or a lazily set-up video, built
 * from the view model's help list each time the help-loaded signal emits. Video views are recorded
 * by page position as pages are bound. Leaving a page resets that page's video, and pausing the
 * fragment resets every recorded video. The left and right buttons move the banner and send the
 * stored connection's cloud game id to the log view model.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.databinding.FragmentOperationTutorialBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.ImageLoader
import com.dravovel.mobileirdc.ui.view.SampleCoverVideo
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class OperationTutorialFragment :
    BaseFragment<GameHelpCenterViewModel, FragmentOperationTutorialBinding>() {
    /**
     * Maps each banner position to the video view bound there. A later bind at the same position
     * replaces the entry, and entries are never removed here.
     */
    private var maps: LinkedHashMap<Int, SampleCoverVideo> = LinkedHashMap()

    /**
     * Starts at 0, the banner's first page, so the first page change resets page 0's video if it
     * has one.
     */
    private var lastViewPagerIndex: Int = 0

    companion object {
        fun newInstance(): OperationTutorialFragment {
            return OperationTutorialFragment()
        }

        const val BANNER_VIDEO_TAG = "banner_video_tag"
    }

    override fun layoutId(): Int = R.layout.fragment_operation_tutorial

    private fun initBanner() {
        binding.guideContent.setBannerData(R.layout.item_help_layout, viewModel.getHelpInfoList())
    }

    override fun createObserver() {
        // The emitted value is ignored; every emission reloads the whole banner from the view
        // model's list.
        viewModel.getHelpInfoLoaded().observe(this) {
            initBanner()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.listener = OnClickViewEventListener()

        // Runs as each page is bound. The item is cast to HelpInfoBean, so any other item type
        // throws ClassCastException.
        binding.guideContent.loadImage { helpBanner, item, parentView, position ->
            val data = item as HelpInfoBean
            val helpImage = parentView.findViewById<ImageView>(R.id.help_image)
            val helpVideo = parentView.findViewById<SampleCoverVideo>(R.id.help_video)

            // Only type 1 is an image. Every other value is handled as a video, whose url serves
            // as both the cover image and the stream.
            when (data.type) {
                1 -> {
                    helpVideo.visibility = View.GONE
                    ImageLoader.getInstance()
                        .loadImageNoCrossFade(activity, data.url, helpImage)
                }
                else -> {
                    // Stored before the player is configured so the page-change and pause handlers
                    // can reset this player later.
                    maps[position] = helpVideo

                    helpImage.visibility = View.GONE

                    helpVideo.setCoverImage(data.url, R.drawable.img_video_place_holder)
                    helpVideo.setUpLazy(data.url, true, null, null, "")
                    helpVideo.backButton.visibility = View.GONE
                    helpVideo.fullscreenButton.visibility = View.GONE
                    helpVideo.setIsTouchWigetFull(false)
                    // The shared tag together with the page position identifies this player among
                    // all the banner's players.
                    helpVideo.setPlayTag(BANNER_VIDEO_TAG)

                    helpVideo.isLockLand = true
                    helpVideo.setPlayPosition(position)

                    helpVideo.setIsTouchWiget(false)
                    helpVideo.isReleaseWhenLossAudio = false
                    helpVideo.setVideoAllCallBack(object : GSYSampleCallBack() {

                        override fun onPrepared(url: String?, vararg objects: Any?) {
                            super.onPrepared(url, *objects)
                            // Mutes the video as soon as it is prepared, so banner videos play
                            // silently.
                            helpVideo.setVolumeSwitchStatus(false)
                            helpVideo.setVolumeSwitch(false)
                        }

                        override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                            LogUtils.i("onClickStartIcon: $url objects: $objects")
                            for (any in objects) {
                                LogUtils.i("any: $any")
                            }
                        }
                    })
                }
            }

        }

        binding.guideContent
            .setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Reset the video of the page being left
                    val fmpPlayer = maps[lastViewPagerIndex]
                    // Looks up the index of the page being left. When that page was an image, the
                    // lookup returns null and nothing is reset.
                    fmpPlayer?.onVideoReset()

                    // Updated only after the reset. Updating it first would reset the newly
                    // selected page's video instead of the old one.
                    lastViewPagerIndex = position
                }
            })
    }

    override fun lazyLoadData() {
        viewModel.b()
    }

    override fun onPause() {
        super.onPause()

        // Resets every video bound so far, not only the visible one.
        maps.entries.forEach {
            it.value.onVideoReset()
        }
    }

    inner class OnClickViewEventListener {
        fun onClick(view: View) {
            when (view.id) {
                R.id.help_switch_left -> {
                    binding.guideContent.setBannerCurrentItem(binding.guideContent.bannerCurrentItem - 1, true)
                    var config =
                        AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
                    // Reads the current connect config from the database on each click. Nothing is
                    // sent when the config or its cloudGameId is null.
                    config?.cloudGameId?.let { logViewModel().sendGameId("", it.toInt()) }
                }
                R.id.help_switch_right -> {
                    // Advances only while the current item is before the last real page, so the
                    // right button stops at the end.
                    if (binding.guideContent.bannerCurrentItem < binding.guideContent.realCount - 1) {
                        binding.guideContent.setBannerCurrentItem(binding.guideContent.bannerCurrentItem + 1, true)
                    }
                    var config =
                        AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
                    config?.cloudGameId?.let { logViewModel().sendGameId("", it.toInt()) }
                }
            }
        }
    }
}
