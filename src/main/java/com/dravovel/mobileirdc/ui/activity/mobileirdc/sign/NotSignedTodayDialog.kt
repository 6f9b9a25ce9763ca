/*
 * Shows a top-anchored daily sign-in dialog that builds a reward list and progress text from
 * sign-in counts, logs show and click events, and runs banner and reward-video ads. initData gets
 * the counts from SharedPreferences when isNoLogin is set, or from SignViewModel otherwise; the
 * observers set in createObserver then feed initSignReward. Clicking the sign button either raises
 * the shared sign-after-login flag and opens login, or loads a reward video. A later initData call
 * that sees a token and that flag signs in, and the sign result opens SignInSucceededDialog. Both
 * dismiss and onDestroyView detach the ad listeners and destroy the banner.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign

import android.text.Html
import android.view.Gravity
import android.view.View
import androidx.databinding.ObservableArrayList
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.databinding.DialogNotSignedTodayBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.mvvm.util.DensityUtils
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.adapter.SignInRewardSecondAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignCountBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignResultBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SingleSignRewardBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.helper.SignRewardBuilder
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.viewmodel.SignViewModel
import kotlin.math.roundToInt

class NotSignedTodayDialog(
    private val isNoLogin: Boolean,
    private val onConfirmListener: OnConfirmListener?
) : BaseVmDialog<SignViewModel, DialogNotSignedTodayBinding>() {

    /**
     * Set to false when a reward video loads and to true once a cached callback fires.
     */
    var isRewardVerify = false

    /**
     * 广告奖励类
     */
    private var mttRewardVideoAd: TTRewardVideoAd? = null

    /**
     * 全屏广告是否加载完成
     */
    private var mIsLoaded = false

    /***
     * 广告管理对象
     */
    private var ttAdManager: TTAdManager? = null

    /***
     * 用于加载广告
     */
    private var ttNativeAd: TTAdNative? = null

    // Banner广告对象
    private lateinit var bannerTTAdNative: TTAdNative
    private var bannerTTNativeExpressAd: TTNativeExpressAd? = null
    /**
     * Resolved on first access through the BaseApp view-model provider, so every screen shares one
     * AppViewModel; it throws if the application is not a BaseApp, and requireActivity() fails if
     * no activity is attached yet.
     */
    val shareViewModel: AppViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(AppViewModel::class.java)
    }
    val logViewModel: LogViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(LogViewModel::class.java)
    }

    /**
     * Null until initSignReward runs; the sign_time click handler dereferences it with !!, so
     * counts must have loaded before that click.
     */
    var signRewardForCount: ObservableArrayList<SingleSignRewardBean>? = null
    var currentTotal = 0
    var total = 0

    private val TAG = NotSignedTodayDialog::class.java.simpleName
    private fun loadBannerAd() {
        // The screen width in px is converted to dp, so a 1080 px screen at density 3 requests a
        // 360 dp wide view; height 0 leaves the height to the template.
        val expressAdWidth = ConvertUtils.px2dp(ScreenUtils.getScreenWidth().toFloat())
        val adSlot = AdSlot.Builder()
            .setCodeId(AdManagerHolder.fullVideoAdSlotId)
            .setDownloadType(1)
            .setAdCount(1)
            .setExpressViewAcceptedSize(expressAdWidth.toFloat(), 0f) //期望模板广告view的size,单位dp
            .build()

        bannerTTAdNative.loadBannerExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    LogUtils.i("TTAdNative onError $message")
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                    // A null or empty list returns without keeping an ad.
                    if (ads == null) return
                    val ad = ads.firstOrNull() ?: return
                    bannerTTNativeExpressAd = ad
                    // 30 * 1000 gives a 30000 ms carousel interval.
                    ad.setSlideIntervalTime(30 * 1000)
                    bindBannerAdListener(ad)
                    // Rendering triggers onRenderSuccess, which is where the banner view enters
                    // the layout.
                    bannerTTNativeExpressAd?.render()
                }
            })
    }

    private fun bindBannerAdListener(ttNativeExpressAd: TTNativeExpressAd) {
        //设置广告互动监听回调
        ttNativeExpressAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {}

            override fun onAdShow(view: View?, type: Int) {}

            override fun onRenderFail(view: View?, msg: String?, code: Int) {}

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                // Clearing first keeps at most one banner view in the container when render
                // succeeds again.
                mBinding?.layoutAdBanner?.removeAllViews()
                mBinding?.layoutAdBanner?.addView(view)
            }
        })
        bindDislike(ttNativeExpressAd)
        if (ttNativeExpressAd.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {}
    }

    private fun bindDislike(ttNativeExpressAd: TTNativeExpressAd) {
        ttNativeExpressAd.setDislikeCallback(requireActivity(), object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                // Any dislike choice removes the banner from the layout.
                mBinding?.layoutAdBanner?.removeAllViews()
            }

            override fun onCancel() {}
            override fun onShow() {}
        })
    }


    private fun onSignCountLoaded(model: SignCountBean) {
        // curent_total is the count already signed in the current cycle and drives the reward list
        // and the days text.
        initSignReward(model.total, model.curent_total)
    }

    private fun onSignResult(model: SignResultBean) {
        signRewardForCount?.let {
            // The tag carries the current time in milliseconds, so each success dialog gets its
            // own tag; this dialog is dismissed even when no reward list exists.
            SignInSucceededDialog(it).show(
                requireActivity().supportFragmentManager,
                "SignInSucceededDialog${System.currentTimeMillis()}"
            )
        }
        dismiss()
    }

    private fun initSignReward(total: Int, currentTotal: Int) {
        this.total = total
        this.currentTotal = currentTotal
        // Counts are also stored in fields so the click logging can rebuild the "day total + 1"
        // label.
        signRewardForCount = SignRewardBuilder.getSignRewardForCount(currentTotal, shareViewModel.getSignRewardConfig())
        // Checked in order: any earlier sign-in wins, then the registered flag stored in
        // SharedPreferences, then the fallback text.
        if (total > 0) {
            mBinding.tips.text = "今日奖励还没领噢！"
        } else if (SPStaticUtils.getBoolean("is_register", false)) {
            mBinding.tips.text = "签到领大奖!"
        } else {
            mBinding.tips.text = "注册领畅玩会员!"
        }
        mBinding.signInSucceededRewardListSecond.adapter = SignInRewardSecondAdapter(requireContext(), signRewardForCount!!)

        // The number shown is 7 - currentTotal: 0 signed gives 7, 6 signed gives the last-day text
        // with 1, and 3 signed gives 4.
        val txtStr = when (currentTotal) {
            0 -> "- 签到满<font color='#FA6400'><big> ${7 - currentTotal} </big></font>天赠送畅玩会员！-"
            6 -> "- 就差<font color='#FA6400'><big> ${7 - currentTotal} </big></font>天了，加油！-"
            else -> "- 还差<font color='#FA6400'><big> ${7 - currentTotal} </big></font>天领取畅玩会员 -"
        }

        // Html.fromHtml turns the font and big tags into an orange, enlarged day count.
        mBinding.days.text = Html.fromHtml(txtStr)

        // With two or more rewards the first two descriptions are joined with a comma; otherwise
        // only the first is logged, which needs the list to have at least one entry.
        if (signRewardForCount!!.size > 1) {
            logViewModel.logSignDialogShow(
                mBinding.tips.text.toString(),
                signRewardForCount!![0].rewardDes + "," + signRewardForCount!![1].rewardDes,
                mBinding.days.text.toString(),
                "第${total + 1}天签到"
            )
        } else {
            logViewModel.logSignDialogShow(
                mBinding.tips.text.toString(),
                signRewardForCount!![0].rewardDes,
                mBinding.days.text.toString(),
                "第${total + 1}天签到"
            )
        }
    }

    private fun initTADBanner() {
        bannerTTAdNative = AdManagerHolder.get().createAdNative(requireActivity())
        loadBannerAd()
    }

    /**
     * Bound to the layout through data binding in initView; the layout routes clicks to onClick by
     * view id.
     */
    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            when (v.id) {
                R.id.sign_time -> {
                    if (signRewardForCount!!.size > 1) {
                        logViewModel.logSignDialogClick(
                            mBinding.tips.text.toString(),
                            signRewardForCount!![0].rewardDes + "," + signRewardForCount!![1].rewardDes,
                            mBinding.days.text.toString(),
                            "第${total + 1}天签到"
                        )
                    } else {
                        logViewModel.logSignDialogClick(
                            mBinding.tips.text.toString(),
                            signRewardForCount!![0].rewardDes,
                            mBinding.days.text.toString(),
                            "第${total + 1}天签到"
                        )
                    }
                    // Without login the flag is set to true before login opens, so a later
                    // initData with a token performs the sign-in; the reward video is loaded only
                    // for logged-in users.
                    if (isNoLogin) {
                        shareViewModel.getSignAfterLogin().value = true
                        (requireActivity() as? BaseActivity<*, *>)?.let { activity ->
                            activity.showLogin()
                        }
                        dismiss()
                    } else {
                        loadAdvertising()
                    }
                }
                R.id.sign_close -> {
                    // Closing clears the flag so no pending sign-in runs after a later login.
                    shareViewModel.getSignAfterLogin().value = false
                    onConfirmListener?.signClose()
                    dismiss()
                }
            }
        }
    }

    /**
     * signTime is called just before an automatic sign-in after login, and signClose when the user
     * closes the dialog.
     */
    abstract class OnConfirmListener {
        abstract fun signTime()
        abstract fun signClose()
    }

    override fun getDialogBackground(): Int = R.color.transparent
    /**
     * Converts 108.5 dp to px and rounds it, e.g. 217 px at density 2.
     */
    override fun getDialogMarginTop(): Int = DensityUtils.dip(requireContext(), 108.5f).roundToInt()
    override fun getDialogGravity(): Int = Gravity.TOP

    override fun isCancelableOutside(): Boolean = false

    override fun createObserver() {
        super.createObserver()
        // Observers are tied to this dialog's lifecycle, so results stop arriving once it is gone.
        mViewModel.getSignCountData().observe(this) {
            onSignCountLoaded(it)
        }

        mViewModel.getSignResultData().observe(this) {
            onSignResult(it)
        }
    }

    override fun initData() {
        if (isNoLogin) {
            // The not-logged-in path shows counts previously saved under these keys instead of
            // asking the server.
            val current = SPStaticUtils.getInt("current_total")
            val total = SPStaticUtils.getInt("total")
            initSignReward(total, current)
        } else {
            mViewModel.requestSignCount()
        }

        // Runs only when a token exists and the shared flag is true, then resets the flag so the
        // sign-in happens once.
        if (Config.getToken().isNotEmpty() && shareViewModel.getSignAfterLogin().value == true) {
            onConfirmListener?.signTime()
            mViewModel.signIn()
            shareViewModel.getSignAfterLogin().value = false
        }

        // Created only when null; dismiss clears both, so the next initData creates them again.
        if (ttAdManager == null) {
            ttAdManager = AdManagerHolder.get()
        }

        if (ttNativeAd == null) {
            ttNativeAd = ttAdManager?.createAdNative(requireActivity())
        }
        // The user record is read from the database on the calling thread, and the banner is
        // loaded only when that user is not a VIP.
        val data = AppDatabase.getInstance().userInfoDao().getUserInfo()
        if (!ConditionCommon.checkUserIsVip(data)) {
            initTADBanner()
        }
    }

    override fun initView() {
        mBinding.eventListener = OnClickViewEventListener()
    }

    private fun loadAdvertising() {
        //激励视频广告加载类
        val adSlot = AdSlot.Builder()
            .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
            .setCodeId(AdManagerHolder.splashAdSlotId)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        // The safe call means nothing loads if ttNativeAd was cleared by dismiss.
        ttNativeAd?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.i(TAG, "loadRewardVideoAd onError code: $code message: $message")
                // A failure is reported to the shared view model both as an error and as state -1
                // with the SDK code and message.
                shareViewModel.onRewardAdError()
                shareViewModel.updateRewardAdState(-1, code, message)
            }

            override fun onRewardVideoCached() {
                LogUtils.i(TAG, "onRewardVideoCached1")
                isRewardVerify = true
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                LogUtils.i("onRewardVideoCached2")
                isRewardVerify = true
                // The video is shown only while the dialog is attached to an activity; otherwise
                // the dialog dismisses itself.
                if (isAdded) {
                    ad?.showRewardVideoAd(
                        requireActivity(),
                        TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                        "scenes_test"
                    )
                } else {
                    dismiss()
                }
            }

            // Loading resets the verify flag, and the cached callbacks set it to true again. Both
            // listeners receive this dialog, so dismiss detaches both listeners to
            // release it.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                // State 2 is reported to the shared view model when a video ad arrives, before it
                // is cached.
                shareViewModel.updateRewardAdState(2)
                isRewardVerify = false
                mttRewardVideoAd = ad
                mttRewardVideoAd?.setRewardAdInteractionListener(RewardVideoInteractionListener(this@NotSignedTodayDialog))
                mttRewardVideoAd?.setDownloadListener(RewardVideoDownloadListener(this@NotSignedTodayDialog))
            }
        })
    }

    override fun dismiss() {
        super.dismiss()
        // Detaching both listeners drops the ad's references to this dialog before the field is
        // cleared.
        mttRewardVideoAd?.apply {
            setRewardAdInteractionListener(null)
            setDownloadListener(null)
            mttRewardVideoAd = null
        }

        bannerTTNativeExpressAd?.apply {
            // The banner is destroyed and cleared, so a later render cannot reach this dialog.
            destroy()
            bannerTTNativeExpressAd = null
        }
        // Clearing these makes any later loadAdvertising call a no-op until initData runs again.
        ttAdManager = null
        ttNativeAd = null
    }

    override fun onBindLayout(): Int = R.layout.dialog_not_signed_today

    /**
     * Repeats the listener release and banner destroy for a view destroyed without dismiss, but
     * leaves the manager and loader as they are.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mttRewardVideoAd?.apply {
            setRewardAdInteractionListener(null)
            setDownloadListener(null)
            mttRewardVideoAd = null
        }
        bannerTTNativeExpressAd?.apply {
            destroy()
            bannerTTNativeExpressAd = null
        }
    }
}
