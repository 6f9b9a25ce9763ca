/*
 * Shows a full-screen dialog that asks the user to confirm ending control of the current machine.
 * It displays the elapsed control time from the MobileirdcViewModel, and shows a banner ad for
 * users who are not VIP. The listener and view model are lateinit fields, so
 * setGetOffDialogListener must run before initData, createObserver or a click uses them.
 * Confirming caches the time, hands it to the listener and reports a "machine_over" event.
 * Cancelling only notifies the listener. Dismissing detaches the observer and destroys any loaded
 * ad.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.ConvertUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.databinding.DialogOffMachineSettlementBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.event.MobileirdcViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class OffMachineSettlementDialog : BaseVmDialog<BaseViewModel, DialogOffMachineSettlementBinding>() {

    private lateinit var getOffDialogListener: GetOffDialogListener
    private lateinit var mobileirdcViewModel: MobileirdcViewModel
    private lateinit var mTTAdNative: TTAdNative
    private var mTTAd: TTNativeExpressAd? = null
    /**
     * Shared by the live display and the confirm report. initData sets it to UTC so that a seconds
     * count formats as a duration; for example, 3725 s becomes 3725000 ms, which shows as
     * "01:02:05". HH wraps at 24 hours.
     */
    private val defaultFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    /**
     * Resolved lazily from the application-scoped provider, so each screen gets the same instance.
     * It throws a NullPointerException if the Application is not a BaseApp.
     */
    private val logViewModel: LogViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("\u4f60\u7684Application\u6ca1\u6709\u7ee7\u627f\u6846\u67b6\u81ea\u5e26\u7684BaseApp\u7c7b\uff0c\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528getAppViewModel\u8be5\u65b9\u6cd5")
        app.getAppViewModelProvider().get(LogViewModel::class.java)
    }

    /**
     * Of the interaction callbacks, only a successful render does anything here: it replaces
     * whatever is in the banner container with the rendered ad view.
     */
    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
            }

            override fun onAdShow(view: View?, type: Int) {
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                binding.bannerContainer.removeAllViews()
                binding.bannerContainer.addView(view)
            }
        })
        bindDislike(ad, false)
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
    }

    /**
     * 设置广告的不喜欢回调
     */
    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        // Choosing a dislike reason clears the container, so the ad disappears at once.
        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                //选择不喜欢后移除广告视图
                binding.bannerContainer.removeAllViews()
            }

            override fun onCancel() {

            }

            override fun onShow() {

            }
        })
    }

    /**
     * Passed to the layout through data binding in initListener, and dispatches on the clicked
     * view's id.
     */
    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            when (v.id) {
                R.id.cancel -> {
                    // Log code 3 marks cancel, 2 marks confirm and 1 marks opening (sent in
                    // initData).
                    getOffDialogListener.sendLog(3)
                    getOffDialogListener.dissmiss()
                    dismiss()
                }

                R.id.confirm -> {
                    getOffDialogListener.sendLog(2)
                    // The time is in seconds and falls back to 0 when the view model has no data
                    // yet. It is cached as a string before the listener is told.
                    val controlTime = mobileirdcViewModel.getUseDetailData().value?.timeValue ?: 0
                    CacheDoubleStaticUtils.put("mobileirdc_time", controlTime.toString())
                    getOffDialogListener.getOff(controlTime)
                    // When there is no current connection config, the event carries only gameName
                    // and playgame_time.
                    val currentConnectConfig =
                        AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
                    val expand = hashMapOf<String, Any>()
                    if (currentConnectConfig != null)
                        expand["game_id"] = currentConnectConfig.cloudGameId
                    expand["gameName"] = ""
                    if (currentConnectConfig != null) {
                        // A non-cloud game maps to "1" and a cloud game maps to "2".
                        expand["gametype"] =
                            if (!currentConnectConfig.isCloudGame) "1" else "2"
                    }
                    if (currentConnectConfig != null) {
                        expand["computer_room"] = currentConnectConfig.serverName
                    }
                    if (currentConnectConfig != null) {
                        expand["machine_name"] = currentConnectConfig.hostname
                    }
                    if (currentConnectConfig != null) {
                        // The flag is "true" when the config has no dispatchData.
                        expand["is_reconnection"] =
                            (currentConnectConfig.dispatchData == null).toString()
                    }
                    val timeValue = TimeUtils.millis2String(controlTime * 1000L, defaultFormat)
                    expand["playgame_time"] = timeValue
                    logViewModel.reportEvent("machine_over", expand)
                    dismiss()
                }
            }
        }
    }

    override fun createObserver() {
        // A null value resets the label to "00:00:00". Otherwise the seconds are multiplied by
        // 1000 and formatted with the UTC format.
        mobileirdcViewModel.getUseDetailData().observe(this, { data ->
            data?.let {
                binding.currentControlOnlineTime.text = TimeUtils.millis2String(it.timeValue * 1000L, defaultFormat)
            } ?: binding.currentControlOnlineTime.setText("00:00:00")
        })
    }

    override fun initData() {
        getOffDialogListener.sendLog(1)
        // Without UTC, the device's zone offset would be added to the duration. For example, at
        // UTC+8, 0 seconds would read "08:00:00".
        defaultFormat.timeZone = TimeZone.getTimeZone("UTC")
        val userInfoData = AppDatabase.getInstance().userInfoDao().getUserInfo()
        // VIP users never trigger an ad request, so mTTAd stays null for them.
        if (!ConditionCommon.checkUserIsVip(userInfoData)) {
            initTADBanner()
        }
    }

    private fun initTADBanner() {
        mTTAdNative = AdManagerHolder.get().createAdNative(context)
        // The container's width and height are still 0 before layout. The listener removes itself
        // on the first layout pass, so the ad is requested only once.
        binding.bannerContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 布局完成后才能拿到容器尺寸
                binding.bannerContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                loadBannerAd()
            }
        })
    }

    /**
     * 加载Bannerad
     */
    private fun loadBannerAd() {
        //创建广告请求参数AdSlot
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(AdManagerHolder.expressAdSlotId)
            .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
            .setAdCount(1) //请求广告数量
            .setExpressViewAcceptedSize(
                ConvertUtils.px2dp(binding.bannerContainer.width.toFloat()).toFloat(),
                ConvertUtils.px2dp(binding.bannerContainer.height.toFloat()).toFloat()
            )
            .build()


        //请求广告，对回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.i("TTAdNative onError $message")
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // A null or empty result leaves the container empty. Only the first ad is used.
                if (ads == null || ads.isEmpty()) {
                    return
                }
                mTTAd = ads[0]
                // 30 * 1000 = 30000 ms between carousel slides.
                mTTAd?.setSlideIntervalTime((30 * 1000).toInt()) //轮播间隔，单位ms
                mTTAd?.apply {
                    bindAdListener(this)
                    render()
                }
            }
        })
    }

    override fun initListener() {
        binding.setListener(OnClickViewEventListener())
    }

    /**
     * Observers are removed explicitly in case the dialog outlives its dismissal. The safe call
     * skips destroy when no ad was loaded.
     */
    override fun dismiss() {
        super.dismiss()
        mobileirdcViewModel.getUseDetailData().removeObservers(this)
        mTTAd?.destroy()
    }

    /**
     * Both values are held until the dialog is dismissed. Every path that uses them assumes this
     * was called first.
     */
    fun setGetOffDialogListener(
        getOffDialogListener: GetOffDialogListener,
        mobileirdcViewModel: MobileirdcViewModel,
    ) {
        this.getOffDialogListener = getOffDialogListener
        this.mobileirdcViewModel = mobileirdcViewModel
    }

    override fun getDialogBackground(): Int {
        return R.color.transparent
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Touches outside the dialog do not close it, so the user must pick cancel or confirm.
     */
    override fun isCancelableOutside(): Boolean {
        return false
    }

    /**
     * getOff receives the play time in seconds. sendLog receives 1, 2 or 3 as described at the
     * click handler.
     */
    interface GetOffDialogListener {
        fun dissmiss()
        fun getOff(playTime: Long)
        fun sendLog(code: Int)
    }

    override fun onBindLayout(): Int {
        return R.layout.dialog_off_machine_settlement
    }

}
