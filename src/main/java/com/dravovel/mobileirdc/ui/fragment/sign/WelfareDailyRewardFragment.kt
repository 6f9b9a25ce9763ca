/*
 * Renders a seven-tile daily sign-in panel, runs the sign or supplementary-sign action behind one
 * button, and shows a banner ad and a rewarded video ad. Data moves in a chain: lazyLoadData sets
 * currentWeekIndex and calls getSignInfo. The signInfoData observer then derives size, todayCount,
 * type and week and requests the day config, and the signDayConfig observer picks a reward list by
 * week and calls intSignRewordInfo to paint the tiles. A button click chooses its action from
 * type, and a successful sign result calls getSignInfo again, which restarts the chain. Ad objects
 * are kept in fields and released in onDestroyView.
 */
package com.dravovel.mobileirdc.ui.fragment.sign

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.app.utils.DateUtil
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.WelfareSignBean
import com.dravovel.mobileirdc.databinding.FragmentWelfareDailyRewardBinding
import com.dravovel.mobileirdc.ext.WelfareRewardExt.toWelfareRewardList
import com.dravovel.mobileirdc.ui.activity.WelfareViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideIconBinder
import com.dravovel.mobileirdc.ui.dialog.SupplementarySignatureCardNoticeDialog
import com.dravovel.mobileirdc.ui.dialog.WelfareRewardAcquisitionDialog
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager

/**
 * Binds WelfareViewModel as mViewModel and FragmentWelfareDailyRewardBinding as mDatabind through
 * BaseFragment; shareViewModel and logViewModel are also used from the base.
 */
class WelfareDailyRewardFragment : BaseFragment<WelfareViewModel, FragmentWelfareDailyRewardBinding>() {
    /**
     * Assigned only inside initAdConfig when the banner code resource is not empty; being
     * lateinit, reading it before that throws.
     */
    private lateinit var bannerTTAdNative: TTAdNative
    /**
     * First banner ad returned by the last banner load; destroyed and cleared in onDestroyView.
     */
    private var bannerTTNativeExpressAd: TTNativeExpressAd? = null
    /**
     * Id of the first sign card from shareViewModel, passed to signLatest when type is 1.
     */
    private var cardId: Int = 0

    /**
     * Result of DateUtil.getWeekIndex plus one, set in lazyLoadData before getSignInfo. It is
     * compared with sort values 1..7 and with size, while getWeekList is indexed with sort minus
     * one.
     */
    private var currentWeekIndex: Int = 0
    /**
     * Reward groups for the current round, chosen by week in the signDayConfig observer;
     * intSignRewordInfo and the success dialog read it.
     */
    private var data: List<WelfareSignBean.WelfareSignGroup>? = null

    /***
     * 是否广告验证
     */
    var isRewardVerify: Boolean = false
    /**
     * Set to false when a reward video arrives and to true when either cache callback fires.
     */
    private var mIsLoaded: Boolean = false
    /**
     * Reward video from the last load; its interaction listener is detached in onDestroyView.
     */
    private var mttRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Zero-based index taken from size at click time. It selects the getWeekList date for sign and
     * supplementary signing, the log name, and the data entry whose rewards the success dialog
     * shows.
     */
    private var selectWeekIndex: Int = 0
    /**
     * Count of comma-separated entries in date, that is how many days are signed in this round; it
     * is not reset when date is empty.
     */
    private var size: Int = 0
    /**
     * todayCount from the last sign info; zero means today is not signed yet.
     */
    private var todayCount: Int = 0

    private var ttAdManager: TTAdManager? = null
    private var ttNativeAd: TTAdNative? = null
    /**
     * Button mode set by the signInfoData observer: 0 sign today, 1 supplementary sign with a
     * card, 3 already signed.
     */
    private var type: Int = 0
    /**
     * Round from sign info: 1 selects the first config list, 2 the second, and it also picks the
     * logged reward type.
     */
    private var week: Int = 0
    val TAG: String = WelfareDailyRewardFragment::class.java.simpleName
    /**
     * Raw comma-separated signed-date string from sign info; tiles look for a weekday's date
     * string inside it with contains.
     */
    private var date: String = ""
    /**
     * Date sent with a sign card, copied from weekDay only once cards are confirmed present.
     */
    private var signDate: String = ""
    /**
     * Date chosen for a supplementary sign, held until the sign cards finish loading.
     */
    private var weekDay: String = ""

    companion object {
        /**
         * Plain factory with no arguments; all state is filled in by lazyLoadData and the
         * observers.
         */
        fun newInstance(): WelfareDailyRewardFragment {
            return WelfareDailyRewardFragment()
        }
    }

    /**
     * Wires one banner ad: a successful render replaces whatever is in layoutAdBanner with the ad
     * view, and a dislike choice clears it; the other callbacks are empty.
     */
    private fun bindBannerAdListener(ttAd: TTNativeExpressAd) {
        ttAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {

            }

            override fun onAdShow(view: View?, type: Int) {
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {

            }

            // removeAllViews before addView keeps only one ad view in the container when a render
            // repeats.
            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                mDatabind?.layoutAdBanner?.removeAllViews()
                mDatabind?.layoutAdBanner?.addView(view)
            }
        })
        bindDislike(ttAd)
        val interactionType = ttAd.interactionType
    }

    /**
     * requireActivity throws when the fragment is detached, so the dislike callback is only set
     * while isAdded is true.
     */
    private fun bindDislike(ttAd: TTNativeExpressAd) {
        if (isAdded) {
            ttAd.setDislikeCallback(requireActivity(), object : TTAdDislike.DislikeInteractionCallback {
                override fun onCancel() {
                }

                // Any dislike choice empties the banner container, whatever the position or value.
                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    mDatabind?.layoutAdBanner?.removeAllViews()
                }

                override fun onShow() {
                }
            })
        }
    }

    /**
     * Loads one express banner sized to the full screen width. Width is the screen width converted
     * from px to dp, and height is width divided by 2.4; for example 1080 px at density 3 gives
     * 360 dp by 150 dp. Nothing is requested when the SIGN_DIALOG_BANNER_ID string is empty.
     */
    private fun initAdConfig() {
        val bannerAdCode = getString(R.string.SIGN_DIALOG_BANNER_ID)
        if (bannerAdCode.isNotEmpty()) {
            bannerTTAdNative = AdManagerHolder.get().createAdNative(requireContext())
            val expressViewWith = SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat())
            val expressViewHeight = (expressViewWith / 2.4f);
            val adSlot = AdSlot.Builder().setCodeId(bannerAdCode).setDownloadType(1).setAdCount(1).setExpressViewAcceptedSize(expressViewWith.toFloat(), expressViewHeight).build()
            // Logs event 1 before the request, then -1 with code and message on error or 2 when
            // ads arrive.
            logViewModel.logAdEvent(1, bannerAdCode)
            bannerTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    logViewModel.logAdEvent(-1, bannerAdCode, code, message)
                    LogUtils.i("id: $bannerAdCode loadBannerTTAd errorCode: $code errorMessage: $message")
                }

                // Only the first ad in the list is used; a null or empty list leaves the banner
                // untouched.
                override fun onNativeExpressAdLoad(ttAds: MutableList<TTNativeExpressAd>?) {
                    logViewModel.logAdEvent(2, bannerAdCode)
                    if (ttAds == null || ttAds.isEmpty()) {
                        return
                    }
                    bannerTTNativeExpressAd = ttAds[0]
                    // Slide interval is given in milliseconds, so 30 * 1000 is thirty seconds.
                    bannerTTNativeExpressAd?.setSlideIntervalTime(30 * 1000)
                    bindBannerAdListener(bannerTTNativeExpressAd!!)

                    // render runs after the listener is bound, so onRenderSuccess can place the
                    // view in layoutAdBanner.
                    bannerTTNativeExpressAd?.render()
                }

            })
        }
    }

    /**
     * Paints the reward header and all seven day tiles from data, size, todayCount,
     * currentWeekIndex and date. It requires data to be set by the signDayConfig observer first,
     * since it uses data!!. Each group is matched to a tile by its sort value, not by its position
     * in the list.
     */
    private fun intSignRewordInfo() {
        data!!.forEach {
            // The header shows the reward of group sort == size when today's position is already
            // reached (currentWeekIndex == size), else the next group to sign, sort == size + 1.
            // For example, currentWeekIndex 4 and size 2 show group 3, while size 4 shows group 4.
            if (currentWeekIndex == size) {
                if (it.sort != null && it.sort == size) {
                    val welfareRewardList = it.welfareList?.let { data ->
                        toWelfareRewardList(
                            data
                        )
                    }
                    // This local data shadows the field and holds the first reward entry of the
                    // matched group; when it is null the text becomes empty and the icon is left
                    // unchanged.
                    val data = welfareRewardList?.get(0)
                    if (data != null) {
                        mDatabind.awardsIcon.setImageResource(data.rewardIcon)
                    }
                    mDatabind.numberAwards.text = data?.rewardDes ?: ""
                }
            } else {
                if (it.sort != null && it.sort == size + 1) {
                    val welfareRewardList = it.welfareList?.let { data1 ->
                        toWelfareRewardList(
                            data1
                        )
                    }
                    val data = welfareRewardList?.get(0)
                    if (data != null) {
                        mDatabind.awardsIcon.setImageResource(data.rewardIcon)
                    }
                    mDatabind.numberAwards.text = data?.rewardDes ?: ""
                }
            }


            // Tile rules, applied to each sort: sort <= size is signed; sort > currentWeekIndex is
            // locked with ashImg; otherwise sort == size + 1 with todayCount 0 is the pending
            // sign. Any other tile shows signed if date contains that weekday's date, else it is
            // marked for supplementary signing. Example with currentWeekIndex 5, size 2 and
            // todayCount 0: tiles 1-2 signed, 3 pending, 4-5 checked against date, 6-7 locked.
            when (it.sort) {
                1 -> {
                    if (size >= 1) {
                        mDatabind.firstWelfareSignStatus.setImageResource(R.mipmap.welfare_signed)
                        mDatabind.firstDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                        mDatabind.firstSignTips.setImageResource(R.mipmap.first_day)
                        GuideIconBinder.bindIcon(mDatabind.firstRewardIcon, it.welfareImg)
                    } else {
                        if (currentWeekIndex < 1) {
                            mDatabind.firstWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_lock)
                            mDatabind.firstDay.setImageResource(R.mipmap.welfare_sign_default_icon)
                            mDatabind.firstSignTips.setImageResource(R.mipmap.to_be_unlocked)
                            GuideIconBinder.bindIcon(mDatabind.firstRewardIcon, it.ashImg)
                        } else {
                            // The tile right after the signed run, while today is unsigned: it
                            // gets the lock status with a highlighted day icon and its normal day
                            // label.
                            if (size == it.sort!! - 1 && todayCount == 0) {
                                mDatabind.firstWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_lock)
                                mDatabind.firstDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                mDatabind.firstSignTips.setImageResource(R.mipmap.first_day)
                            } else {
                                // Index 0 of getWeekList matches sort 1; the date string is
                                // matched as a substring of the comma-separated date.
                                if (date.contains(DateUtil.getWeekList(shareViewModel.currentDate().value)[0].toString())) {
                                    mDatabind.firstWelfareSignStatus.setImageResource(R.mipmap.welfare_signed)
                                    mDatabind.firstDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                    mDatabind.firstSignTips.setImageResource(R.mipmap.first_day)
                                } else {
                                    mDatabind.firstWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_tag)
                                    mDatabind.firstDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                    mDatabind.firstSignTips.setImageResource(R.mipmap.supplementary_signature)
                                }
                            }
                            // Every tile at or before currentWeekIndex shows the colored
                            // welfareImg, whatever status it got above.
                            GuideIconBinder.bindIcon(mDatabind.firstRewardIcon, it.welfareImg)
                        }
                    }
                }
                // Same rules as sort 1, using getWeekList index 1 and the second-day images.
                2 -> {
                    if (size >= 2) {
                        mDatabind.secondWelfareSignStatus.setImageResource(R.mipmap.welfare_signed)
                        mDatabind.secondDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                        mDatabind.secondSignTips.setImageResource(R.mipmap.second_day)
                        GuideIconBinder.bindIcon(mDatabind.secondRewardIcon, it.welfareImg)
                    } else {
                        if (currentWeekIndex < 2) {
                            mDatabind.secondWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_lock)
                            mDatabind.secondDay.setImageResource(R.mipmap.welfare_sign_default_icon)
                            mDatabind.secondSignTips.setImageResource(R.mipmap.to_be_unlocked)
                            GuideIconBinder.bindIcon(mDatabind.secondRewardIcon, it.ashImg)
                        } else {
                            if (size == it.sort!! - 1 && todayCount == 0) {
                                mDatabind.secondWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_lock)
                                mDatabind.secondDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                mDatabind.secondSignTips.setImageResource(R.mipmap.second_day)
                            } else {
                                if (date.contains(DateUtil.getWeekList(shareViewModel.currentDate().value)[1].toString())) {
                                    mDatabind.secondWelfareSignStatus.setImageResource(R.mipmap.welfare_signed)
                                    mDatabind.secondDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                    mDatabind.secondSignTips.setImageResource(R.mipmap.second_day)
                                } else {
                                    mDatabind.secondWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_tag)
                                    mDatabind.secondDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                    mDatabind.secondSignTips.setImageResource(R.mipmap.supplementary_signature)
                                }
                            }
                            GuideIconBinder.bindIcon(mDatabind.secondRewardIcon, it.welfareImg)
                        }
                    }
                }
                // Same rules as sort 1, using getWeekList index 2 and the third-day images.
                3 -> {
                    if (size >= 3) {
                        mDatabind.thirdWelfareSignStatus.setImageResource(R.mipmap.welfare_signed)
                        mDatabind.thirdDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                        mDatabind.thirdSignTips.setImageResource(R.mipmap.third_day)
                        GuideIconBinder.bindIcon(mDatabind.thirdRewardIcon, it.welfareImg)
                    } else {
                        if (currentWeekIndex < 3) {
                            mDatabind.thirdWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_lock)
                            mDatabind.thirdDay.setImageResource(R.mipmap.welfare_sign_default_icon)
                            mDatabind.thirdSignTips.setImageResource(R.mipmap.to_be_unlocked)
                            GuideIconBinder.bindIcon(mDatabind.thirdRewardIcon, it.ashImg)
                        } else {
                            if (size == it.sort!! - 1 && todayCount == 0) {
                                mDatabind.thirdWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_lock)
                                mDatabind.thirdDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                mDatabind.thirdSignTips.setImageResource(R.mipmap.third_day)
                            } else {
                                if (date.contains(DateUtil.getWeekList(shareViewModel.currentDate().value)[2].toString())) {
                                    mDatabind.thirdWelfareSignStatus.setImageResource(R.mipmap.welfare_signed)
                                    mDatabind.thirdDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                    mDatabind.thirdSignTips.setImageResource(R.mipmap.third_day)
                                } else {
                                    mDatabind.thirdWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_tag)
                                    mDatabind.thirdDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                    mDatabind.thirdSignTips.setImageResource(R.mipmap.supplementary_signature)
                                }
                            }
                            GuideIconBinder.bindIcon(mDatabind.thirdRewardIcon, it.welfareImg)
                        }
                    }
                }
                // Same rules as sort 1, using getWeekList index 3 and the fourth-day images.
                4 -> {
                    if (size >= 4) {
                        mDatabind.fourthWelfareSignStatus.setImageResource(R.mipmap.welfare_signed)
                        mDatabind.fourthDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                        mDatabind.fourthSignTips.setImageResource(R.mipmap.fourth_day)
                        GuideIconBinder.bindIcon(mDatabind.fourthRewardIcon, it.welfareImg)
                    } else {
                        if (currentWeekIndex < 4) {
                            mDatabind.fourthWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_lock)
                            mDatabind.fourthDay.setImageResource(R.mipmap.welfare_sign_default_icon)
                            mDatabind.fourthSignTips.setImageResource(R.mipmap.to_be_unlocked)
                            GuideIconBinder.bindIcon(mDatabind.fourthRewardIcon, it.ashImg)
                        } else {
                            if (size == it.sort!! - 1 && todayCount == 0) {
                                mDatabind.fourthWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_lock)
                                mDatabind.fourthDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                mDatabind.fourthSignTips.setImageResource(R.mipmap.fourth_day)
                            } else {
                                if (date.contains(DateUtil.getWeekList(shareViewModel.currentDate().value)[3].toString())) {
                                    mDatabind.fourthWelfareSignStatus.setImageResource(R.mipmap.welfare_signed)
                                    mDatabind.fourthDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                    mDatabind.fourthSignTips.setImageResource(R.mipmap.fourth_day)
                                } else {
                                    mDatabind.fourthWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_tag)
                                    mDatabind.fourthDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                    mDatabind.fourthSignTips.setImageResource(R.mipmap.supplementary_signature)
                                }
                            }
                            GuideIconBinder.bindIcon(mDatabind.fourthRewardIcon, it.welfareImg)
                        }
                    }
                }

                // Same rules as sort 1, using getWeekList index 4 and the fifth-day images.
                5 -> {
                    if (size >= 5) {
                        mDatabind.fifthWelfareSignStatus.setImageResource(R.mipmap.welfare_signed)
                        mDatabind.fifthDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                        mDatabind.fifthSignTips.setImageResource(R.mipmap.fifth_day)
                        GuideIconBinder.bindIcon(mDatabind.fifthRewardIcon, it.welfareImg)
                    } else {
                        if (currentWeekIndex < 5) {
                            mDatabind.fifthWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_lock)
                            mDatabind.fifthDay.setImageResource(R.mipmap.welfare_sign_default_icon)
                            mDatabind.fifthSignTips.setImageResource(R.mipmap.to_be_unlocked)
                            GuideIconBinder.bindIcon(mDatabind.fifthRewardIcon, it.ashImg)
                        } else {
                            if (size == it.sort!! - 1 && todayCount == 0) {
                                mDatabind.fifthWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_lock)
                                mDatabind.fifthDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                mDatabind.fifthSignTips.setImageResource(R.mipmap.fifth_day)
                            } else {
                                if (date.contains(DateUtil.getWeekList(shareViewModel.currentDate().value)[4].toString())) {
                                    mDatabind.fifthWelfareSignStatus.setImageResource(R.mipmap.welfare_signed)
                                    mDatabind.fifthDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                    mDatabind.fifthSignTips.setImageResource(R.mipmap.fifth_day)
                                } else {
                                    mDatabind.fifthWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_tag)
                                    mDatabind.fifthDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                    mDatabind.fifthSignTips.setImageResource(R.mipmap.supplementary_signature)
                                }
                            }
                            GuideIconBinder.bindIcon(mDatabind.fifthRewardIcon, it.welfareImg)
                        }
                    }
                }

                // Same rules as sort 1, using getWeekList index 5 and the sixth-day images.
                6 -> {
                    if (size >= 6) {
                        mDatabind.sixthWelfareSignStatus.setImageResource(R.mipmap.welfare_signed)
                        mDatabind.sixthDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                        mDatabind.sixthSignTips.setImageResource(R.mipmap.sixth_day)
                        GuideIconBinder.bindIcon(mDatabind.sixthRewardIcon, it.welfareImg)
                    } else {
                        if (currentWeekIndex < 6) {
                            mDatabind.sixthWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_lock)
                            mDatabind.sixthDay.setImageResource(R.mipmap.welfare_sign_default_icon)
                            mDatabind.sixthSignTips.setImageResource(R.mipmap.to_be_unlocked)
                            GuideIconBinder.bindIcon(mDatabind.sixthRewardIcon, it.ashImg)
                        } else {
                            if (size == it.sort!! - 1 && todayCount == 0) {
                                mDatabind.sixthWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_lock)
                                mDatabind.sixthDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                mDatabind.sixthSignTips.setImageResource(R.mipmap.sixth_day)
                            } else {
                                if (date.contains(DateUtil.getWeekList(shareViewModel.currentDate().value)[5].toString())) {
                                    mDatabind.sixthWelfareSignStatus.setImageResource(R.mipmap.welfare_signed)
                                    mDatabind.sixthDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                    mDatabind.sixthSignTips.setImageResource(R.mipmap.sixth_day)
                                } else {
                                    mDatabind.sixthWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_tag)
                                    mDatabind.sixthDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                    mDatabind.sixthSignTips.setImageResource(R.mipmap.supplementary_signature)
                                }
                            }
                            GuideIconBinder.bindIcon(mDatabind.sixthRewardIcon, it.welfareImg)
                        }
                    }
                }

                // Same rules as sort 1, using getWeekList index 6; this tile's label view is
                // seventhDayTips.
                7 -> {
                    if (size >= 7) {
                        mDatabind.seventhWelfareSignStatus.setImageResource(R.mipmap.welfare_signed)
                        mDatabind.seventhDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                        mDatabind.seventhDayTips.setImageResource(R.mipmap.seventh_day)
                        GuideIconBinder.bindIcon(mDatabind.seventhRewardIcon, it.welfareImg)
                    } else {
                        if (currentWeekIndex < 7) {
                            mDatabind.seventhWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_lock)
                            mDatabind.seventhDay.setImageResource(R.mipmap.welfare_sign_default_icon)
                            mDatabind.seventhDayTips.setImageResource(R.mipmap.to_be_unlocked)
                            GuideIconBinder.bindIcon(mDatabind.seventhRewardIcon, it.ashImg)
                        } else {
                            if (size == it.sort!! - 1 && todayCount == 0) {
                                mDatabind.seventhWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_lock)
                                mDatabind.seventhDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                mDatabind.seventhDayTips.setImageResource(R.mipmap.seventh_day)
                            } else {
                                if (date.contains(DateUtil.getWeekList(shareViewModel.currentDate().value)[6].toString())) {
                                    mDatabind.seventhWelfareSignStatus.setImageResource(R.mipmap.welfare_signed)
                                    mDatabind.seventhDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                    mDatabind.seventhDayTips.setImageResource(R.mipmap.seventh_day)
                                } else {
                                    mDatabind.seventhWelfareSignStatus.setImageResource(R.mipmap.welfare_sign_tag)
                                    mDatabind.seventhDay.setImageResource(R.mipmap.welfare_sign_selected_icon)
                                    mDatabind.seventhDayTips.setImageResource(R.mipmap.supplementary_signature)
                                }
                            }
                            GuideIconBinder.bindIcon(mDatabind.seventhRewardIcon, it.welfareImg)
                        }
                    }
                }
            }
        }

    }

    /**
     * Registers the four observers that carry the flow: sign info, then day config, then tile
     * painting; sign results; and sign-card loading for supplementary signing. All are bound to
     * the fragment itself as lifecycle owner.
     */
    override fun createObserver() {
        mViewModel.signInfoData.observe(this,
            Observer {
                date = it.date
                if (date.isNotEmpty()) {
                    // Trimmed and split on commas, so "a,b,c" gives size 3; an empty date keeps
                    // the previous size.
                    val days = date.trim().split(",")
                    size = days.size
                }
                // Builds "连续<size>/7天签到" with only the size part in color #FFE325, for example
                // 连续3/7天签到.
                SpanUtils.with(mDatabind.continuousCheckInDays).append("连续").append(size.toString())
                    .setForegroundColor(Color.parseColor("#FFE325")).append("/7天签到").create()
                val supplementarySignatureNumber = shareViewModel.currentDate().value
                todayCount = it.todayCount
                // type is chosen here: unsigned today gives 0 ("立即签到", sign now). When signed,
                // currentWeekIndex equal to size gives 3 ("已签到", signed); otherwise it gives 1
                // ("立即补签", supplementary sign now). Types 1 and 3 hide the video tag. This relies
                // on currentWeekIndex being set in lazyLoadData before getSignInfo.
                if (it.todayCount == 0) {
                    type = 0
                    mDatabind.welfareSignButtonDes.text = "立即签到"
                } else {
                    if (currentWeekIndex == size) {
                        type = 3
                        mDatabind.welfareSignVideoTag.visibility = View.GONE;
                        mDatabind.welfareSignButtonDes.text = "已签到"
                    } else {
                        type = 1
                        mDatabind.welfareSignVideoTag.visibility = View.GONE;
                        mDatabind.welfareSignButtonDes.text = "立即补签"
                    }
                }

                // week is saved before the config request so the signDayConfig observer can pick
                // the matching list.
                week = it.week
                mViewModel.getSignDayConfigParams()
            })

        mViewModel.signDayConfig.observe(this, Observer {
            // Only rounds 1 and 2 assign data; any other week keeps whatever data held before.
            when (week) {
                1 -> {
                    data = it.first
                }

                2 -> {
                    data = it.second
                }
            }
            intSignRewordInfo()
        })
        mViewModel.signLatestResult.observe(this, Observer {
            // Code 0 counts as success: shared state is told, sign info is fetched again to
            // repaint the tiles, and the menu tab gets a refresh event over the event bus.
            if (it.code == 0) {
                shareViewModel.onSignSuccess()
                mViewModel.getSignInfo()
                EventBusManager.postBoolean("refresh_sign_welfare_menu_tab_event")
                if (isAdded) {
                    // Rewards come from data by list position selectWeekIndex, which is size at
                    // click time; the dialog is only shown while the fragment is attached.
                    val welfareRewardList = data?.get(selectWeekIndex)?.welfareList?.let { it1 ->
                        toWelfareRewardList(
                            it1
                        )
                    }
                    WelfareRewardAcquisitionDialog(welfareRewardList!!).show(requireActivity().supportFragmentManager, "WelfareRewardAcquisitionDialog")
                }
            } else {
                // Any non-zero code only shows the server's info text as a short toast.
                ToastUtils.showShort("" + it.info)
            }
        })
        // Fires after requestSignCards from supplementarySignature. When cards exist, the first
        // card's id and the pending weekDay are stored before sign(); with no cards a notice
        // dialog is shown instead.
        shareViewModel.signCardsLoaded().observe(this, Observer {
            if (shareViewModel.signCards().value!!.isNotEmpty()) {
                signDate = weekDay
                cardId = shareViewModel.signCards().value!![0].id!!
                sign()
            } else {
                if (isAdded) {
                    SupplementarySignatureCardNoticeDialog().show(requireActivity().supportFragmentManager, "SupplementarySignatureCardNoticeDialog")
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_welfare_daily_reward
    }

    /**
     * Sets up the debounced button handler, loads Config, computes currentWeekIndex and then
     * requests sign info. That order makes currentWeekIndex ready before the signInfoData observer
     * compares it with size.
     */
    override fun lazyLoadData() {
        if (isAdded) {
            ClickUtils.applySingleDebouncing(mDatabind.welfareSignButton) {
                // size is the zero-based index of the next unsigned tile, so it picks that day's
                // date from getWeekList.
                selectWeekIndex = size
                // this.type reads the field that picks the action, while the local type is the log
                // code: field 0 gives 1 (reward ad), 1 gives 2 (supplementary sign), and 3 or any
                // other value gives 3 with no action.
                val type = when (this.type) {
                    0 -> {
                        loadAdvertising()
                        1
                    }

                    1 -> {
                        supplementarySignature(DateUtil.getWeekList(shareViewModel.currentDate().value)[selectWeekIndex])
                        2
                    }

                    3 -> 3
                    else -> {
                        3
                    }
                }
                var signName: String = ""
                var reward_type: String = ""

                // Index 0..6 maps to a sign-count name; any other index leaves signName empty.
                when (selectWeekIndex) {
                    0 -> {
                        signName = "一次签到"
                    }

                    1 -> {
                        signName = "二次签到"
                    }

                    2 -> {
                        signName = "三次签到"
                    }

                    3 -> {
                        signName = "四次签到"
                    }

                    4 -> {
                        signName = "五次签到"
                    }

                    5 -> {
                        signName = "六次签到"
                    }

                    6 -> {
                        signName = "七次签到"
                    }
                }

                when (week) {
                    1 -> reward_type = "首轮"
                    2 -> reward_type = "非首轮"
                }
                // Runs after the action starts, so a click is logged even when the ad or the card
                // request fails later.
                logViewModel.logSignClick(signName, reward_type, type)
            }
            Config.load()
            // Must precede getSignInfo, because the signInfoData observer reads currentWeekIndex
            // to choose type.
            currentWeekIndex = DateUtil.getWeekIndex(shareViewModel.currentDate().value) + 1
            mViewModel.getSignInfo()
        }
    }

    /**
     * 展示激励广告
     */
    private fun loadAdvertising() {
        // Returns without a loading indicator when the SIGN_REWARD_ID string is empty.
        val rewordAdCode = getString(R.string.SIGN_REWARD_ID)
        if (rewordAdCode.isEmpty()) {
            return
        }
        showLoading("广告加载中...")
        val adSlot = AdSlot.Builder()
            .setDownloadType(1)
            .setCodeId(rewordAdCode)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        // Manager and ad native are created on first use and reused; onDestroyView clears them, so
        // the next call recreates them.
        if (ttAdManager == null) ttAdManager = AdManagerHolder.get()
        if (ttNativeAd == null) ttNativeAd = ttAdManager?.createAdNative(requireActivity())
        ttNativeAd?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener{
            // A load error only logs and dismisses the loading indicator; no sign is attempted.
            override fun onError(code: Int, message: String?) {
                LogUtils.i(TAG, "loadRewardVideoAd onError code: $code message: $message")
                dismissLoading()
            }

            // Resets both flags for the new ad and attaches an interaction listener and a download
            // listener that both get this fragment.
            override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
                mIsLoaded = false
                isRewardVerify = false
                mttRewardVideoAd = ttRewardVideoAd
                mttRewardVideoAd?.setRewardAdInteractionListener(RewardVideoInteractionListener(this@WelfareDailyRewardFragment))
                mttRewardVideoAd?.setDownloadListener(AppDownloadListener(this@WelfareDailyRewardFragment))
            }

            override fun onRewardVideoCached() {
                LogUtils.i(TAG, "onRewardVideoCached1")
                mIsLoaded = true
            }

            // The ad is shown from this cache callback, and only while attached, since
            // requireActivity throws otherwise.
            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?) {
                LogUtils.i("onRewardVideoCached2")
                mIsLoaded = true
                if (isAdded) {
                    ttRewardVideoAd?.showRewardVideoAd(requireActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test")
                }
            }

        })
    }

    /**
     * Sends the sign request. Type 1 uses the stored signDate and cardId, while every other type
     * signs getWeekList[selectWeekIndex] with no card. It is public and reads type, signDate,
     * cardId and selectWeekIndex, which must already be set.
     */
    fun sign() {
        if (type == 1) {
            mViewModel.signLatest(signDate, cardId)
        } else {
            mViewModel.signLatest(DateUtil.getWeekList(shareViewModel.currentDate().value)[selectWeekIndex], null)
        }
    }

    /**
     * Only stores the date and asks for sign cards; the signing itself happens in the
     * signCardsLoaded observer.
     */
    private fun supplementarySignature(weekDay: String) {
        this.weekDay = weekDay
        shareViewModel.requestSignCards()
    }


    /**
     * Detaches the reward listener, destroys the banner and drops the ad references after the view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd?.setRewardAdInteractionListener(null)
            mttRewardVideoAd = null
        }
        bannerTTNativeExpressAd?.destroy()
        bannerTTNativeExpressAd = null
        ttAdManager = null
        ttNativeAd = null
    }
}
