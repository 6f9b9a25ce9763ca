/*
 * A fragment that lists the day's welfare tasks and lets the user finish one by watching a
 * rewarded video ad from the bytedance ad SDK. A tap on a task loads and shows the ad. When the ad
 * closes after a verified reward, the view model is asked to finish that task. These view model
 * steps then run in order through the observers: finish result, then award, then a config reload,
 * and finally the list and header are redrawn. The ad objects and the reward flags are fragment
 * fields. They are reset for each loaded ad and released in onDestroyView. A separate banner ad
 * path loads, renders and removes an express banner in layoutAdBanner.
 */
package com.dravovel.mobileirdc.ui.fragment.sign

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.TaskCenterItem
import com.dravovel.mobileirdc.databinding.FragmentWelfareTaskCenterBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.activity.WelfareViewModel
import com.dravovel.mobileirdc.ui.adapter.WelfareTaskCenterAdapter
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager

class WelfareTaskCenterFragment : BaseFragment<WelfareViewModel, FragmentWelfareTaskCenterBinding>() {
    /**
     * Used as the log tag in the reward ad callbacks.
     */
    val TAG: String = WelfareTaskCenterFragment::class.java.simpleName

    private var ttAdManager: TTAdManager? = null

    private var ttNativeAd: TTAdNative? = null

    private lateinit var bannerTTAdNative: TTAdNative

    private var bannerTTNativeExpressAd: TTNativeExpressAd? = null

    private var welfareTaskCenterAdapter: WelfareTaskCenterAdapter? = null

    /**
     * Reset to false whenever a new reward ad loads, and set to true by both cache callbacks.
     */
    private var mIsLoaded = false //视频是否加载完成

    /**
     * Written only by onRewardVerify and read in onAdClose, where it decides whether closing the
     * ad finishes the task.
     */
    var isRewardVerify: Boolean = false // 奖励是否验证有效

    /**
     * Holds the latest loaded reward ad so onDestroyView can detach its interaction listener.
     */
    private var mttRewardVideoAd: TTRewardVideoAd? = null


    companion object {
        fun newInstance(): WelfareTaskCenterFragment {
            return WelfareTaskCenterFragment()
        }
    }

    /**
     * The observers form a chain. A finish result starts the award, and award success reloads the
     * config, which fires taskConfigLoaded again.
     */
    override fun createObserver() {
        // Each config load redraws the list and rebuilds both header texts from the view model's
        // totals.
        mViewModel.taskConfigLoaded.observe(this) {
            welfareTaskCenterAdapter?.notifyDataSetChanged()
            var completedCount = mViewModel.totalProgress.value
            var allTask = "/" + mViewModel.totalTarget.value
            // For example, with progress 2 and target 5 the header reads "今日任务已完成：2/5". Only the
            // "2" is coloured #EBFF5F, because setForegroundColor applies to the span appended
            // just before it.
            SpanUtils.with(mDatabind.topDes).append("今日任务已完成：").append(completedCount.toString())
                .setForegroundColor(Color.parseColor("#EBFF5F")).append(allTask).create()
            mDatabind.des.text = "已拥有${mViewModel.totalCost.value}分钟免费时长(每日刷新)"
        }
        // The loading dialog opened in onAdClose stays visible through finish and award. It is
        // closed only here on failure, or in the award success observer.
        mViewModel.taskCenterFinishResult.observe(this) {
            if (it.code == 0) {
                //广告任务成功后请求完成任务接口
                mViewModel.taskCenterAward(mViewModel.taskCenterFinishId.value)
            } else {
                dismissLoading()
                ToastUtils.showShort(it.info)
            }
        }
        // The event lets the other welfare tab refresh as well. The config reload then updates
        // this list through taskConfigLoaded.
        mViewModel.taskCenterAwardSuccess.observe(this) {
            mViewModel.taskConfigCenterConfig()
            EventBusManager.postBoolean("refresh_task_center_welfare_menu_tab_event")
            dismissLoading()
            ToastUtils.showShort("完成任务！")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun layoutId(): Int {
        return R.layout.fragment_welfare_task_center
    }

    /**
     * The isAdded guard matters because requireContext throws when the fragment is detached. The
     * first isFastClickView call's result is discarded.
     */
    override fun lazyLoadData() {
        if (isAdded) {
            Config.isFastClickView()
            // The adapter is given the view model's own list, so notifyDataSetChanged in the
            // config observer shows whatever that list holds at that moment.
            welfareTaskCenterAdapter =
                WelfareTaskCenterAdapter(requireContext(), mViewModel.taskCenterItems)
            welfareTaskCenterAdapter?.setOnItemClickListener { any, i ->
                val item = any as TaskCenterItem
                // The fast click check drops rapid repeat taps, so two ad loads do not start for
                // one task.
                if (Config.isFastClickView()) loadAdvertising(item.taskId)
            }
            mDatabind.taskCenterList.adapter = welfareTaskCenterAdapter
            // The loaded config comes back through the taskConfigLoaded observer, not as a return
            // value.
            mViewModel.taskConfigCenterConfig()
        }

    }

    /**
     * banner
     */
    private fun initAdConfig() {
        // If the banner id resource is empty, no ad native is created and nothing is requested.
        val bannerTTAdBannerId = getString(R.string.SIGN_DIALOG_BANNER_ID)
        if (bannerTTAdBannerId.isNotEmpty()) {
            bannerTTAdNative =
                AdManagerHolder.get().createAdNative(requireContext())
            // The screen width is converted to dp, and the height is width / 2.4. For example, 360
            // dp wide gives a 150 dp tall banner slot.
            val phoneWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat())
            val adSlot = AdSlot.Builder()
                .setCodeId(bannerTTAdBannerId)
                .setDownloadType(1)
                .setAdCount(1)
                .setExpressViewAcceptedSize(
                    phoneWidth.toFloat(),
                    phoneWidth.toFloat() / 2.4f
                )
                .build()
            // Load stages are logged as 1 before the request, 2 when ads arrive, and -1 with the
            // SDK's code and message on error.
            logViewModel.logAd(1, bannerTTAdBannerId)
            bannerTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(i: Int, s: String) {
                    logViewModel.logAd(-1, bannerTTAdBannerId, i, s)
                    LogUtils.i("id: $bannerTTAdBannerId loadBannerTTAd errorCode: $i errorMessage: $s")
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    logViewModel.logAd(2, bannerTTAdBannerId)
                    ads?.let {
                        // Only the first returned ad is kept. It rotates every 30 000 ms, and
                        // listeners are bound before render so onRenderSuccess is delivered.
                        it.firstOrNull()?.let { ad ->
                            this@WelfareTaskCenterFragment.bannerTTNativeExpressAd = ad
                            ad.setSlideIntervalTime(30 * 1000)
                            bindBannerAdListener(ad)
                            bannerTTNativeExpressAd?.render()
                        }
                    }
                }
            })
        }
    }

    private fun bindBannerAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdShow(view: View?, type: Int) {}
            override fun onAdClicked(view: View?, type: Int) {}
            // Any previous banner view is removed first, so the container holds at most the one
            // rendered view.
            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                mDatabind?.layoutAdBanner?.removeAllViews()
                mDatabind?.layoutAdBanner?.addView(view)
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {}
        })
        bindDislike(ad)
        ad.interactionType
    }

    /**
     * 设置广告的不喜欢回调
     */
    private fun bindDislike(ad: TTNativeExpressAd) {
        // Skipped when detached, because requireActivity would throw.
        if (isAdded) {
            ad.setDislikeCallback(requireActivity(), object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {}

                // Whatever dislike reason is picked, the banner is removed from its container.
                override fun onSelected(i: Int, s: String?, b: Boolean) {
                    mDatabind?.layoutAdBanner?.removeAllViews()
                }

                override fun onCancel() {}

            })
        }
    }

    /**
     * 激励视频
     */
    private fun loadAdvertising(taskId: Int?) {
        // An empty reward id returns before showLoading, so no dialog is left open.
        var rewardId = getString(R.string.SIGN_REWARD_ID)
        if (rewardId.isEmpty()) return
        // This dialog is closed on load error or when the ad starts showing.
        showLoading("广告加载中...")
        var adSlot = AdSlot.Builder()
            .setDownloadType(1)//影响apk下载过程
            .setCodeId(rewardId)
            .setOrientation(1)
            .build()
        // The manager and the ad native are created on first use and reused across taps until
        // onDestroyView clears them.
        if (ttAdManager == null) ttAdManager = AdManagerHolder.get()
        if (ttNativeAd == null) ttNativeAd = ttAdManager?.createAdNative(requireActivity())

        ttNativeAd?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.i(TAG, "loadRewardVideoAd onError code: $code message: $message")
                dismissLoading()
            }

            // Both flags are reset for each new ad, so a verification from an earlier ad cannot
            // finish this task.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                mIsLoaded = false
                isRewardVerify = false
                mttRewardVideoAd = ad
                mttRewardVideoAd?.setRewardAdInteractionListener(object :
                    TTRewardVideoAd.RewardAdInteractionListener {

                    override fun onAdShow() {
                        dismissLoading()
                        LogUtils.i(TAG, "onAdShow")
                    }

                    override fun onAdVideoBarClick() {
                        LogUtils.i(TAG, "onAdVideoBarClick")
                    }

                    // A close without a verified reward does nothing further. A verified one
                    // reopens loading and finishes the taskId captured from the tapped item.
                    override fun onAdClose() {
                        LogUtils.i(TAG, "onAdClose")
                        if (isRewardVerify) {
                            showLoading()
                            mViewModel.taskCenterFinish(taskId)
                        }
                    }

                    //视频播放完成回调
                    override fun onVideoComplete() {
                        LogUtils.i(TAG, "onVideoComplete")
                    }

                    override fun onVideoError() {
                        LogUtils.i(TAG, "onVideoError")
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String,
                        errorCode: Int,
                        errorMsg: String
                    ) {
                        // The value is stored here and acted on only later in onAdClose.
                        isRewardVerify = rewardVerify
                        LogUtils.i(TAG, "rewardVerify: $rewardVerify rewardAmount: $rewardAmount rewardName: $rewardName")
                    }

                    override fun onSkippedVideo() {
                        LogUtils.i(TAG, "onSkippedVideo")
                    }
                })

                // The download callbacks only log and do not change any state.
                mttRewardVideoAd?.setDownloadListener(object : TTAppDownloadListener {

                    override fun onIdle() {
                        LogUtils.i(TAG, "TTAppDownloadListener:onIdle")
                    }

                    override fun onDownloadActive(
                        totalBytes: Long, currBytes: Long, fileName: String?, appName: String?
                    ) {
                        LogUtils.i(TAG, "TTAppDownloadListener:onDownloadActive")
                    }

                    override fun onDownloadPaused(
                        totalBytes: Long, currBytes: Long, fileName: String?, appName: String?
                    ) {
                        LogUtils.i(TAG, "TTAppDownloadListener:onDownloadPaused")
                    }

                    override fun onDownloadFailed(
                        totalBytes: Long, currBytes: Long, fileName: String?, appName: String?
                    ) {
                        LogUtils.i(TAG, "TTAppDownloadListener:onDownloadFailed")
                    }

                    override fun onDownloadFinished(
                        totalBytes: Long, fileName: String?, appName: String?
                    ) {
                        LogUtils.i(TAG, "TTAppDownloadListener:onDownloadFinished")
                    }

                    override fun onInstalled(fileName: String?, appName: String?) {
                        LogUtils.i(TAG, "TTAppDownloadListener:onInstalled")
                    }
                })

            }

            // This no-argument variant only marks the ad as loaded. The one-argument variant below
            // also shows it.
            override fun onRewardVideoCached() {
                LogUtils.i(TAG, "onRewardVideoCached1")
                mIsLoaded = true
            }

            // The ad is shown as soon as it is cached, but only if the fragment is still attached
            // and the SDK passed an ad.
            override fun onRewardVideoCached(p0: TTRewardVideoAd?) {
                LogUtils.i("onRewardVideoCached2")
                mIsLoaded = true
                if (isAdded && p0 != null) {
                    p0.showRewardVideoAd(
                        requireActivity(),
                        TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                        "scenes_test"
                    )
                }
            }
        })
    }


    /**
     * The listener is detached so later ad callbacks cannot reach this destroyed view. The manager
     * and native are nulled so the next loadAdvertising builds them against the current activity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mttRewardVideoAd?.let {
            it.setRewardAdInteractionListener(null)
            mttRewardVideoAd = null
        }
        bannerTTNativeExpressAd?.destroy()
        bannerTTNativeExpressAd = null
        ttAdManager = null
        ttNativeAd = null
    }

}
