/*
 * Shows a full-screen popup with a promotional image, a close button and a pay button, and loads
 * one banner ad into it for users who are not VIP. The companion builds the popup through XPopup
 * and keeps the current instance so isShow can report on it. It also reads and writes a small JSON
 * record in SharedPreferences that holds a last show time, a show counter and a queue flag. A
 * popup built with isQueue updates that record when its content is set up. Ad loading is
 * asynchronous: the load callback stores the ad and renders it, the render callback puts its view
 * in the container, and onDismiss destroys the stored ad.
 */
package com.dravovel.mobileirdc.ui.dialog.common

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.databinding.PlayAdvertDialogLayoutBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import org.json.JSONObject

/**
 * payEntranceAppBean supplies the image url and the payKind passed back through listener, and
 * isQueue decides whether opening the popup updates the stored show record.
 */
@SuppressLint("ViewConstructor")
class PlayAdvertDialog(
    context: Context,
    private val payEntranceAppBean: PayEntranceAppBean,
    private val listener: OnClickListener,
    private val isQueue: Boolean
) : FullScreenPopupView(context) {

    /**
     * The close button reports onClick(0) and the pay button reports onCancel with the bean's
     * payKind, each before the popup dismisses itself.
     */
    interface OnClickListener {
        fun onClick(which: Int)

        fun onCancel(which: Int)
    }

    /**
     * Bound in initPopupContent, and the ad callbacks also use it, so they depend on that setup
     * having run first.
     */
    private lateinit var binding: PlayAdvertDialogLayoutBinding

    private lateinit var logViewModel: LogViewModel

    private lateinit var bannerCreateAdNative: TTAdNative

    /**
     * Set only once an ad has loaded and kept so onDismiss can destroy it; it stays null for VIP
     * users or when loading returns nothing.
     */
    private var ttNativeExpressAd: TTNativeExpressAd? = null

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var advertDialog: PlayAdvertDialog? = null

        /**
         * Key under which the whole record is stored as one JSON string.
         */
        private const val DIALOG_CONFIG_TAG = "PlayAdvertDialogConfig"

        const val KEY_LAST_SHOW_TIME = "lastShowTime"

        const val KEY_TODAY_SHOW_COUNT = "todayShowCount"

        const val CURRENT_QUEUE_IS_SHOW = "currentQueueIsShow"

        /**
         * Fallback used when nothing is stored, and what resetDialogConfigInfo writes, so a fresh
         * record has time 0, count 0 and the queue flag off.
         */
        private val defaultConfigInfo = JSONObject().apply {
            put(KEY_LAST_SHOW_TIME, 0)
            put(KEY_TODAY_SHOW_COUNT, 0)
            put(CURRENT_QUEUE_IS_SHOW, false)
        }

        /**
         * 显示
         */
        fun show(
            context: Context,
            payEntranceAppBean: PayEntranceAppBean,
            listener: OnClickListener,
            isQueue: Boolean = false
        ): PlayAdvertDialog {
            return init(context, payEntranceAppBean, listener, isQueue)
        }

        /**
         * 创建并弹出弹窗
         * @param context 上下文
         */
        fun init(context: Context, payEntranceAppBean: PayEntranceAppBean, listener: OnClickListener, isQueue : Boolean): PlayAdvertDialog {
            // Back press and outside touches are disabled, so within the popup only its two
            // buttons close it; isDestroyOnDismiss releases the view once it closes.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    PlayAdvertDialog(context, payEntranceAppBean, listener, isQueue)
                ).apply {
                    // Stored before show so that isShow can see the instance; the cast holds
                    // because asCustom was given a PlayAdvertDialog.
                    advertDialog = this as PlayAdvertDialog
                    show()
                } as PlayAdvertDialog
        }

        fun isShow(): Boolean {
            // advertDialog holds the popup created by init until it is dismissed.
            return advertDialog?.isShow == true
        }

        /**
         * Overwrites the stored record with the defaults and returns the shared default object
         * itself, not a copy.
         */
        fun resetDialogConfigInfo(): JSONObject {

            SPStaticUtils.put(DIALOG_CONFIG_TAG,defaultConfigInfo.toString())

            return defaultConfigInfo
        }

        /**
         * Turns off only the queue flag and keeps the stored time and count.
         */
        fun resetCurrentQueueShowState() {
            val configInfo = getDialogConfigInfo()

            configInfo.put(CURRENT_QUEUE_IS_SHOW, false)

            // 更新配置数据
            updateConfigInfo(configInfo)
        }

        fun getDialogConfigInfo(): JSONObject {

            // Parses a new object on each call, so changes to it are not saved until it is passed
            // to updateConfigInfo.
            return JSONObject(SPStaticUtils.getString(DIALOG_CONFIG_TAG, defaultConfigInfo.toString()))

        }

        fun updateConfigInfo(updateConfigInfo: JSONObject) {

            SPStaticUtils.put(DIALOG_CONFIG_TAG, updateConfigInfo.toString())

        }

    }

    /**
     * 该方法可进行初始化
     */
    override fun initPopupContent() {
        super.initPopupContent()

        logViewModel =
            (context.applicationContext as App).getAppViewModelProvider()
                .get(LogViewModel::class.java)


        binding = PlayAdvertDialogLayoutBinding.bind(contentView)

        // A queued show is counted: a stored count of 2 becomes 3, the time becomes now and the
        // flag turns on. getInt throws if the stored record has no count key.
        if (isQueue){
            // 更新配置文件
            val dialogConfigInfo = getDialogConfigInfo()

            // 更新配置数据
            dialogConfigInfo.put(KEY_LAST_SHOW_TIME,System.currentTimeMillis())
            dialogConfigInfo.put(KEY_TODAY_SHOW_COUNT,dialogConfigInfo.getInt(KEY_TODAY_SHOW_COUNT) + 1)
            dialogConfigInfo.put(CURRENT_QUEUE_IS_SHOW,true)

            // 更新配置数据
            updateConfigInfo(dialogConfigInfo)
        }

        Glide.with(binding.advertImage).load(payEntranceAppBean.url).into(binding.advertImage)

        // Debounced at 500 ms, so a double tap calls the listener once, and the listener runs
        // before dismiss.
        ClickUtils.applySingleDebouncing(binding.closeButton, 500L) {

            listener.onClick(0)

            this.dismiss()

        }

        ClickUtils.applySingleDebouncing(binding.payButton, 500L) {

            listener.onCancel(payEntranceAppBean.payKind)

            this.dismiss()
        }

        // The user record is read on the calling thread, and the ad is loaded only for users who
        // are not VIP.
        val userDao = AppDatabase.getInstance().userInfoDao()
        val userInfoData = userDao.getUserInfo()
        val isVip = ConditionCommon.checkUserIsVip(userInfoData)

        if (!isVip) {
            loadBannerTTAd()
        }
    }

    private fun loadBannerTTAd() {
        bannerCreateAdNative = AdManagerHolder.get().createAdNative(context)
        val codeId = AdManagerHolder.reserveAdSlotId
        // The screen width is converted from px to dp, so 1080 px at density 3.0 gives 360 dp.
        val expressViewWidth: Int = ConvertUtils.px2dp(ScreenUtils.getScreenWidth().toFloat())
        val expressViewHeight = 0
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setDownloadType(1)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setExpressViewAcceptedSize(
                expressViewWidth.toFloat(), expressViewHeight.toFloat()
            )
            .build()
        // Errors are only logged, and the container is left as it was laid out.
        bannerCreateAdNative.loadBannerExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(i: Int, s: String?) {
                    LogUtils.i("loadBannerTTAd errorCode: $i errorMessage: $s")
                }

                override fun onNativeExpressAdLoad(views: List<TTNativeExpressAd>?) {
                    // An empty result leaves ttNativeExpressAd null, so onDismiss has nothing to
                    // destroy.
                    if (views == null || views.isEmpty()) {
                        return
                    }
                    val loadedAd: TTNativeExpressAd =
                        views.firstOrNull() ?: return
                    ttNativeExpressAd = loadedAd
                    // 30 * 1000 gives 30000 ms, which is thirty seconds.
                    loadedAd.setSlideIntervalTime(30 * 1000)
                    bindAdListener(loadedAd)
                    // Rendering is asynchronous and the view arrives in onRenderSuccess, so the
                    // listeners must be bound before render is called.
                    loadedAd.render()
                }
            })
    }

    @SuppressLint("InflateParams")
    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
            }

            override fun onAdShow(view: View?, type: Int) {
            }

            override fun onRenderFail(
                view: View?,
                msg: String?,
                code: Int
            ) {
            }

            override fun onRenderSuccess(
                view: View?,
                width: Float,
                height: Float
            ) {
                // The container is cleared first so that a repeated render replaces the ad view
                // rather than stacking a second one.
                binding.adContainer.removeAllViews()
                binding.adContainer.addView(view)
            }
        })
        ad.setDislikeCallback(
            context as Activity,
            object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {
                }

                override fun onCancel() {
                }

                // When the user dismisses the ad, its view is removed and the container is set to
                // GONE so it takes no space.
                override fun onSelected(
                    position: Int,
                    value: String?,
                    enforce: Boolean
                ) {
                    binding.adContainer.removeAllViews()
                    binding.adContainer.visibility = View.GONE
                }
            })
    }

    override fun onDismiss() {
        super.onDismiss()
        // The ad is destroyed only if one loaded, and clearing the field stops a second dismiss
        // from destroying it again.
        ttNativeExpressAd?.destroy()
        ttNativeExpressAd = null
        // The closed popup is not kept, so it does not hold the activity.
        if (advertDialog === this) advertDialog = null
    }

    /**
     * XPopup inflates this layout as contentView, which initPopupContent binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.play_advert_dialog_layout
    }
}
