/*
 * Implements ADInterface on top of the TTAdSdk reward-video API. init starts the SDK once;
 * loadAdvertise lazily creates one shared TTAdNative and builds a vertical reward-video AdSlot
 * from the position id and the stored user id. It then requests the ad and shows it from the load
 * callback. SDK callbacks are forwarded to the caller's SimpleAdListener, and the shared
 * TTAdNative is dropped when the video completes or closes.
 */
package com.dravovel.mobileirdc.ext.advertise

import com.blankj.utilcode.util.LogUtils
import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import java.lang.ref.WeakReference

class SlotAdvertise : ADInterface {

    /**
     * Shared across loads: created lazily by loadAdvertise and reset to null in onVideoComplete
     * and onAdClose, so the next load builds a new one.
     */
    var adNativeInstance: TTAdNative? = null

    override fun getTag(): String = ADPlatform.PLATFORM_SLOT


    override fun init(context: Context) {
        // A successful start skips re-initialising, while a failed attempt leaves the flag false,
        // so a later init call tries again.
        if (!TTAdSdk.isInitSuccess()
        ) {
            //在获得广告之前，需要先调用init方法去初始化sdk，否则影响广告正常使用
            TTAdSdk.init(context, buildConfig(context), object : TTAdSdk.InitCallback {
                //使用回调方式，判断是否初始化成功
                override fun success() {
                    val init = TTAdSdk.isInitSuccess()
                }

                // Failure is only logged; no listener is told.
                override fun fail(code: Int, msg: String) {
                    LogUtils.i("TTAdManagerHolder init fail ${code} errorMessage: $msg")
                }
            })
        }
    }


    override fun registerCallback(listener: AdvertiseListener) {
    }

    override fun showAD() {
    }

    override fun loadAdvertise(
        context: Context,
        posId: String,
        listener: SimpleAdListener
    ) {
        // Only the context is held weakly; the callbacks read it back with get(), which returns
        // null once it has been collected.
        val activity = WeakReference(context)
        val userId = AppDatabase.getInstance().userInfoDao.getUserInfo().userId
        // An existing instance is reused, so a call with a different context keeps the TTAdNative
        // made from the earlier context until the field is reset.
        if (adNativeInstance == null) {
            adNativeInstance = TTAdSdk.getAdManager().createAdNative(activity.get())
        }

        //激励视频广告位
        val mAdSlot =
            AdSlot.Builder()
                .setCodeId(posId) //setCodeId为正式投放的pi，必填
                .setSupportDeepLink(true)
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP) //Android下载类型配置
                .setUserID(userId)
                .setMediaExtra(posId)
                .setOrientation(TTAdConstant.VERTICAL)
                .build()

        // Local to this request: set by onRewardVideoAdLoad and read by onRewardVideoCached.
        // Example: if the load callback runs first with a non-null ad, adShown becomes true and
        // the cached callback skips showing; with a null ad it stays false and the cached ad is
        // shown.
        var adShown = false
        adNativeInstance?.loadRewardVideoAd(mAdSlot, object : TTAdNative.RewardVideoAdListener {
            // SDK load errors pass their code and message straight to listener.onAdError.
            override fun onError(p0: Int, p1: String?) {
                LogUtils.i("TTAdNative onError $p1 bannerAdId: $posId")

                listener.onAdError(p0, p1)
            }

            // The cached video is shown under a custom scene unless the load already showed it.
            override fun onRewardVideoCached(p0: TTRewardVideoAd?) {
                showAD()
                LogUtils.i("onRewardVideoCached with param")

                if (!adShown) p0?.showRewardVideoAd(
                    activity.get() as Activity?,
                    TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                    "scenes_test"
                )
            }

            override fun onRewardVideoAdLoad(p0: TTRewardVideoAd?) {
                // The caller hears onAdLoaded before the show call, even when p0 is null.
                listener.onAdLoaded()

                p0?.showRewardVideoAd(
                    activity.get() as Activity?,
                )
                adShown = p0 != null
                p0?.setRewardAdInteractionListener(object :
                    TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onSkippedVideo() {
                        listener.onSkippedVideo()
                    }

                    // All five SDK arguments are discarded; the caller is only told that
                    // verification happened.
                    override fun onRewardVerify(
                        p0: Boolean,
                        p1: Int,
                        p2: String?,
                        p3: Int,
                        p4: String?
                    ) {
                        listener.onRewardVerify()
                    }

                    override fun onVideoComplete() {
                        listener.onVideoComplete()
                        // Clearing the field here and in onAdClose makes the next loadAdvertise
                        // create a new TTAdNative.
                        adNativeInstance = null
                    }

                    override fun onVideoError() {
                        // Playback errors carry no SDK code, so they reach the caller as code 0
                        // with a null message.
                        listener.onAdError(0, null)
                    }

                    override fun onAdVideoBarClick() {
                        listener.onAdClick()
                    }

                    override fun onAdShow() {
                        listener.onAdShow()
                    }

                    override fun onAdClose() {
                        listener.onAdClose()
                        adNativeInstance = null
                    }
                }
                )
            }

            // This no-argument variant only logs; showing is done in the overload that receives
            // the ad.
            override fun onRewardVideoCached() {
                LogUtils.i("onRewardVideoCached")
            }
        })

    }

    /**
     * Takes the app id from AdManagerHolder and the name from resources; direct downloads are
     * allowed only on Wi-Fi and 3G.
     */
    fun buildConfig(context: Context): TTAdConfig? {
        return TTAdConfig.Builder()
            .appId(AdManagerHolder.appId)
            .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .appName(context.getString(R.string.app_name))
            .debug(false)
            .directDownloadNetworkType(
                TTAdConstant.NETWORK_STATE_WIFI,
                TTAdConstant.NETWORK_STATE_3G
            ) //允许直接下载的网络状态集合
            .supportMultiProcess(true) //是否支持多进程
            .needClearTaskReset()
            .build()
    }

    companion object

}
