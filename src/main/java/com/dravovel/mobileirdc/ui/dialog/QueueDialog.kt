/*
 * Shows a full-screen queue popup that slides in from the bottom and follows a cloud connection
 * from fetching servers, through queueing, to entering the game. Callers open it with show() and
 * then push stage changes through setQueueEventConfig. initPopupContent wires the buttons, the
 * LiveData observers and the first render, and each queue update from the shared AppViewModel
 * redraws the rank through setQueueInfo. The user can quit, shrink the popup to a float view, or
 * skip the queue with a card or through a route picked by payKind. Non-VIP users see a banner ad
 * above the panel, and onDismiss stops the spinner, the observers, the timers and the ad.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketPingUtil
import com.dravovel.mobileirdc.app.manage.WebSocketMessages
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.app.utils.FloatViewUtils
import com.dravovel.mobileirdc.app.utils.observeOnce
import com.dravovel.mobileirdc.app.utils.viewModels
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.model.bean.HistoryQueueInfo
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.event.QueueViewModel
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.CountDownTimer
import com.dravovel.mobileirdc.ui.dialog.common.PlayAdvertDialog
import com.dravovel.mobileirdc.ui.view.QueueDialogLayout
import com.dravovel.mobileirdc.ui.view.QueueReminderDialog
import com.dravovel.mobileirdc.ui.view.UseFastQueueItemCardDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.interfaces.SimpleCallback

import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask

/**
 * The popup content is built in code by addInnerContent. queueEventConfig is the first stage
 * drawn. isFromFloatView is sent in tracking maps as status_now or is_ball. The listener receives
 * each user choice that closes or leaves the popup.
 */
@SuppressLint("ViewConstructor")
class QueueDialog(
    context: Context,
    private var queueEventConfig: QueueEventConfig,
    private val queueDialogClickListener: QueueDialogClickListener? = null,
    private val isFromFloatView: Boolean
) :
    FullScreenPopupView(context) {
    /**
     * Assigned in initData from the App's provider. It is lateinit, so reading it before
     * initPopupContent has run would throw.
     */
    private lateinit var appViewModel: AppViewModel
    /**
     * Comes from the project's viewModels() delegate. It holds the fast-queue card list, the
     * ad-space result, the card-use result and the queue event stream that createObservable
     * observes.
     */
    private val queueViewModel: QueueViewModel by viewModels()
    /**
     * Sends queue logs, ad exposure and tracking events. uploadQueueLog codes follow the call
     * sites: 10 when the popup opens, 11 on shrink, 12 on the fast-queue button, and 3 on a
     * confirmed quit.
     */
    private val logViewModel: LogViewModel by viewModels()
    /**
     * Created in addInnerContent. setQueueEventConfig returns early until it exists, because
     * callers may push a stage before the content is built.
     */
    private lateinit var queueDialogLayout: QueueDialogLayout
    /**
     * The long-queue reminder. Its confirm callback clears this field, and dismissLongQueueDialog
     * closes it together with the popup.
     */
    private var longQueueRemindDialog: LongQueueRemindDialog? = null
    /**
     * Makes setGameLogInfo load the dimmed game icon only the first time it gets a non-empty logo.
     */
    private var setGameInfo = false
    /**
     * task and timer are cancelled and cleared by onClickFastQueue and by dismissLongQueueDialog.
     */
    private var task: TimerTask? = null
    private var timer: Timer? = null
    /**
     * The leave-or-stay confirmation. beforeDismiss closes it if it is still showing, so it does
     * not outlive this popup.
     */
    private var queueQuitStayDialog: QueueQuitStayDialog? = null
    /**
     * The banner ad that was loaded, kept so that onDismiss can destroy it.
     */
    private var ttNativeExpressAd: TTNativeExpressAd? = null
    /**
     * The 20-second timer started by initPlayAdvertDialog. onDismiss cancels it so play_advert is
     * not posted after the popup is gone.
     */
    private var playAdvertDialogCountDownTimer: CountDownTimer? = null
    /**
     * Kept so that getSignData does not open a second sign dialog while one is still on screen.
     */
    private var signDialog: SignDialog? = null
    /**
     * The reconnect countdown. While it is non-null, a countdown is running and
     * threeSecondCountDownTimerStart will not start another.
     */
    private var tenMinutesCountDownTimer: CountDownTimer? = null

    /**
     * Null when the popup's context is not a LifecycleOwner. In that case no observers are
     * registered, and getSignData only sends its request.
     */
    private val lifecycleOwner: LifecycleOwner? by lazy { context as? LifecycleOwner }

    companion object {
        /**
         * Values emitted by queueViewModel.getQueueEvent(). Each of the three ends in
         * useFastQueueItemCard.
         */
        const val EVENT_USE_FAST_QUEUE_ITEM_CARD = "use_fast_queue_item_card"
        const val EVENT_BUY_VIP = "buy_vip"
        const val EVENT_BUY_SVIP = "buy_svip"
        /**
         * Shared by all instances. setQueueInfo sets it to true only when the user is neither SVIP
         * nor VIP, and to false otherwise.
         */
        var userState = false

        /**
         * Builds and shows the popup with back press, outside touch and drag dismissal all turned
         * off. It therefore closes only through its own buttons or through code that calls
         * dismiss. The cast works because asCustom returns the QueueDialog passed in and show()
         * returns that same view.
         */
        fun show(
            context: Context,
            queueEventConfig: QueueEventConfig,
            queueDialogClickListener: QueueDialogClickListener? = null,
            isFromFloatView: Boolean,
        ): QueueDialog {
            return XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .isLightStatusBar(true)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .setPopupCallback(object : SimpleCallback() {
                    // Runs after every dismissal, including the ones the dialog starts itself, so
                    // the listener hears about each close.
                    override fun onDismiss(popupView: BasePopupView?) {
                        queueDialogClickListener?.onDismiss()
                    }
                })
                .asCustom(
                    QueueDialog(
                        context,
                        queueEventConfig,
                        queueDialogClickListener,
                        isFromFloatView,
                    )
                ).show() as QueueDialog
        }
    }

    /**
     * Created again on each loadBannerTTAd call from the shared ad manager.
     */
    private lateinit var bannerCreateAdNative: TTAdNative
    /**
     * The banner container placed directly above the queue panel. It is filled and shown only when
     * an ad renders, and emptied and hidden when the user dislikes the ad.
     */
    private lateinit var layoutAdBanner: FrameLayout


    /**
     * Only two callbacks change the UI. A successful render swaps the rendered view into
     * layoutAdBanner, and a dislike selection removes it. The dislike callback casts context to
     * Activity, so the popup has to be shown from an Activity context.
     */
    private fun bindAdListener(ttNativeExpressAd: TTNativeExpressAd) {
        ttNativeExpressAd.setExpressInteractionListener(object :
            TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
            }

            override fun onAdShow(view: View?, type: Int) {
            }

            override fun onRenderFail(view: View?, message: String?, code: Int) {
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                layoutAdBanner.visibility = View.VISIBLE
                layoutAdBanner.removeAllViews()
                layoutAdBanner.addView(view)
            }
        })

        ttNativeExpressAd.setDislikeCallback(context as Activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onCancel() {
            }

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                layoutAdBanner.removeAllViews()
                layoutAdBanner.visibility = View.GONE
            }

            override fun onShow() {
            }

        })

    }

    /**
     * Asks for one express banner as wide as the screen in dp, with height 0 so the SDK picks the
     * height. For example, 1080 px at density 3 gives a width of 360. Errors are only logged. The
     * view is added later, in bindAdListener, once rendering succeeds.
     */
    private fun loadBannerTTAd() {
        bannerCreateAdNative = AdManagerHolder.get().createAdNative(context)

        val width =
            ConvertUtils.px2dp(ScreenUtils.getScreenWidth().toFloat())

        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(AdManagerHolder.reserveAdSlotIdAlt)
            .setDownloadType(1)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setExpressViewAcceptedSize(width.toFloat(), 0f)
            .build()

        bannerCreateAdNative.loadBannerExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    LogUtils.i("loadBannerTTAd errorCode: $code errorMessage: $message")
                }

                override fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>?) {
                    // A null or empty result leaves the banner container untouched.
                    if (list == null) return
                    val ad = list.firstOrNull() ?: return

                    ttNativeExpressAd = ad
                    // 30 * 1000 sets 30000 ms between banner slides.
                    ad.setSlideIntervalTime(30 * 1000)
                    bindAdListener(ad)
                    ad.render()
                }

            }
        )

    }

    /**
     * VIP means the stored user has a positive vipTime. With no stored user the result is false.
     * The query runs on the calling thread.
     */
    private fun userIsVip(): Boolean {
        return (AppDatabase.getInstance().userInfoDao().getUserInfo()?.vipTime ?: 0) > 0
    }

    /**
     * SVIP means the stored user has a positive freeTime. With no stored user the result is false.
     */
    private fun userIsSVip(): Boolean {
        return (AppDatabase.getInstance().userInfoDao()
            .getUserInfo()?.freeTime ?: 0L) > 0L
    }

    /**
     * Registers the observers on the context's lifecycle. Ad-space data uploads an exposure. A
     * card-use result refreshes the cards and sends the fast-queue messages. Queue info redraws
     * the rank. Any of the three queue events also sends the fast-queue messages. onDismiss later
     * removes the card-use, queue-event and queue-info observers.
     */
    private fun createObservable() {
        lifecycleOwner?.let {

            queueViewModel.fastQueueAdvertisingSpaceResultData.observe(it, { payData ->

                if (payData != null) {
                    // An exposure is reported each time non-null ad-space data arrives.
                    logViewModel.uploadAdExposure(payData.position, payData.id)
                }

            })

            // Code 0 means success. The card count is refreshed first, and then the server is told
            // that the fast-queue prop is in use. Any other code only shows a failure toast.
            queueViewModel.autoUseCardLiveData.observe(it, { response ->

                if (response.code == 0) {
                    // 秒进卡使用成功
                    ToastUtils.showShort("秒进卡使用成功")

                    queueViewModel.getUserFastQueueItemCard()

                    useFastQueueItemCard()

                } else {

                    ToastUtils.showShort("秒进卡使用失败")
                }
            })

            // Each queue position the shared AppViewModel publishes flows into setQueueInfo while
            // the popup is open.
            appViewModel.queueInfoEventData.observe(it) { queueInfoEvent ->

                queueInfoEvent?.let {
                    setQueueInfo(queueInfoEvent)
                }
            }

            queueViewModel.getQueueEvent().observe(it) {

                when (it) {
                    EVENT_USE_FAST_QUEUE_ITEM_CARD -> {
                        useFastQueueItemCard()
                    }
                    EVENT_BUY_VIP -> {
                        useFastQueueItemCard()
                    }
                    EVENT_BUY_SVIP -> {
                        useFastQueueItemCard()
                    }
                }
            }

        }
    }

    /**
     * Sends two WebSocket messages in this order: the fast-queue prop use for the current queue id
     * and user, then the on-trial message. If no user is stored, the user id sent is an empty
     * string.
     */
    private fun useFastQueueItemCard() {

        val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()

        val userId = userInfo?.userId ?: ""

        val queueId = Config.getQueueId()

        val mWebSocketManage = MobileirdcWebSocketManage.getInstance()

        mWebSocketManage.sendMessage(
            WebSocketMessages.buildUseFastQueuePropMessage(
                queueId,
                userId
            )
        )

        mWebSocketManage.sendMessage(WebSocketMessages.buildOntrialMessage())

    }

    /**
     * Loads the logo circle-cropped, with a dark colour filter, into the game icon. An empty logo
     * leaves the flag unset, so a later call can still load one.
     */
    private fun setGameLogInfo(gameLogo: String) {

        if (setGameInfo) return

        if (gameLogo.isNotEmpty()) {

            setGameInfo = true

            val color = ContextCompat.getColor(context, R.color.color_60_black)
            val gaussianFilter = jp.wasabeef.glide.transformations.ColorFilterTransformation(color)
            val circleCrop: CircleCrop =
                CircleCrop()

            val multiTransformation =
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        circleCrop,
                        gaussianFilter
                    )
                )

            Glide.with(context)
                .load(gameLogo).apply(multiTransformation).into(
                    queueDialogLayout.gameIconImageView
                )
        }
    }

    /**
     * Redraws the whole queue panel from one update. It hides the stage text, picks the tier
     * colour and status, formats the rank, and fills in the counts. It may then open the
     * long-queue reminder, updates the cached history entry, and hides the float view.
     */
    @SuppressLint("SetTextI18n")
    private fun setQueueInfo(queueInfoEvent: QueueInfoEvent) {

        LogUtils.i("queueInfoEvent: ${GsonUtils.toJson(queueInfoEvent)}")

        // Hidden because queue numbers take the place of the stage text. setQueueEventConfig shows
        // it again for the next stage.
        if (queueDialogLayout.centerConnectConfigTextView.visibility != GONE) {
            queueDialogLayout.centerConnectConfigTextView.visibility = GONE
        }

        // A non-zero svipQueueFlag marks an SVIP queue, even when the stored user is not SVIP.
        val isSvip = queueInfoEvent.svipQueueFlag != 0

        // Branch order sets priority. An SVIP event or SVIP user gives status 3, a VIP user gives
        // status 2, and everyone else gives status 1. Each branch also sets userState and returns
        // the colour used for the rank number.
        val color = when {
            isSvip || userIsSVip() -> {
                userState = false
                queueDialogLayout.setQueueStatus(3)
                ContextCompat.getColor(context, R.color.color_67c0b0)
            }
            !isSvip && userIsVip() -> {
                userState = false
                queueDialogLayout.setQueueStatus(2)
                ContextCompat.getColor(context, R.color.color_d19626)
            }
            else -> {
                userState = true
                queueDialogLayout.setQueueStatus(1)
                ContextCompat.getColor(context, R.color.color_f7a000)
            }
        }

        // 用户当前排位
        val index = queueInfoEvent.queueIndex + 1

        // queueIndex is zero-based, so index is the one-based position the user sees.
        var userQueueDetail = ""

        // White text when a game is selected, because the game artwork sits behind it. Grey
        // otherwise.
        val textColor =
            if (getCurrentConnectCloudGame() != null) {
                ContextCompat.getColor(context, R.color.white)
            } else {
                ContextCompat.getColor(context, R.color.color_64)
            }

        // Pads to three digits and caps the value. For example, index 7 shows 007, index 42 shows
        // 042, and 999 or more shows 999.
        userQueueDetail = if (index < 999) {
            DecimalFormat("000").format(index)
        } else {
            "999"
        }

        // The rank is one span: a small label, then the large bold number in the tier colour, then
        // another small label.
        queueDialogLayout.userCurrentQueueView.let {
            SpanUtils.with(it)
                .append("排")
                .setFontSize(12, true)
                .setForegroundColor(textColor)
                .setTypeface(Typeface.create("PingFangTC-Medium, sans-serif;", Typeface.NORMAL))
                .append(userQueueDetail)
                .setFontSize(43, true)
                .setForegroundColor(color)
                .setTypeface(Typeface.create("PingFangTC-Medium, sans-serif;", Typeface.BOLD))
                .append("位")
                .setFontSize(12, true)
                .setForegroundColor(textColor)
                .setTypeface(Typeface.create("PingFangTC-Medium, sans-serif;", Typeface.NORMAL))
                .create()
        }

        // 共多少人排队
        val totalQueueCount = queueInfoEvent.queueTotal

        queueDialogLayout.currentQueueTotalView.text = "共${totalQueueCount}人排队"
        queueDialogLayout.currentQueueTotalView.setTextColor(textColor)

        // 当前服务器排队人数

        val currentVipQueueCount = queueInfoEvent.vipQueueCount

        val currentFastQueueCount = queueInfoEvent.fastQueueCount

        queueDialogLayout.vipUserQueueCountTitleView.text =
            "${currentVipQueueCount}人排队中"

        queueDialogLayout.fastQueueCountTitleView.text =
            "${currentFastQueueCount}人排队中"

        // A connected time of 0 means no connection and skips the check. Otherwise, if the socket
        // has been connected for 30000 ms or more, each update tries the reminder. For example,
        // 45000 ms qualifies. The reminder itself appears only while its preference allows it.
        val connectedTime = MobileirdcWebSocketManage.getInstance().getConnectedTime()
        if (connectedTime > 0) {

            val time = System.currentTimeMillis()

            val totalTime = time - connectedTime

            if (totalTime >= (30 * 1000)) {

                showLongQueueRemindDialog()

            }
        }

        // A cached HistoryQueueInfo is used once to show the queue reminder, which moves
        // remindState from 0 to 1. After that, each update records the tier. An SVIP queue sets
        // userType 0 and vipType 1, VIP sets userType 0 and vipType 2, and others set userType 1
        // with vipType unchanged. The entry is written back in every case.
        val historyQueueInfo =
            CacheDiskStaticUtils.getSerializable("history_queue_info", null)

        if (historyQueueInfo != null && historyQueueInfo is HistoryQueueInfo) {

            if (historyQueueInfo.remindState == 0) {

                historyQueueInfo.remindState = 1

                QueueReminderDialog.show(
                    context,
                    historyQueueInfo.vipQueueNum,
                    historyQueueInfo.queueState
                )

            } else {
                if (isSvip) {
                    historyQueueInfo.userType = 0
                    historyQueueInfo.vipType = 1
                } else {
                    if (userIsVip()) {
                        historyQueueInfo.userType = 0
                        historyQueueInfo.vipType = 2
                    } else {
                        historyQueueInfo.userType = 1
                    }
                }
            }

            CacheDiskStaticUtils.put("history_queue_info", historyQueueInfo)
        }

        // The full popup takes the place of the float view once queue info arrives.
        if (FloatViewUtils.isShowing()) {
            FloatViewUtils.hideFloatView()
        }

    }

    /**
     * Must run before createObservable and before any other appViewModel use. The application
     * context is cast to App, so the app must be that class. It also starts fetching the user's
     * fast-queue cards and the ad-space state that the fast-queue button reads.
     */
    private fun initData() {
        appViewModel = context.applicationContext
            .run {
                this as App
                getAppViewModelProvider()
            }[AppViewModel::class.java]

        queueViewModel.getUserFastQueueItemCard()

        queueViewModel.getFastQueueAdvertisingSpaceState()

    }

    /**
     * Only for users who are not VIP. It reads the ad dialog config and resets it when
     * lastShowTime is not today. If the dialog has not been shown for this queue and today's count
     * is below 3, it posts play_advert after 20 seconds. For example, count 2 with
     * currentQueueIsShow false starts the timer, while count 3 does not.
     */
    private fun initPlayAdvertDialog() {

        val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()

        val isUserVip = ConditionCommon.checkUserIsVip(userInfo)

        if (!isUserVip) {

            var json = PlayAdvertDialog.getDialogConfigInfo()

            if (!TimeUtils.isToday(json.optLong("lastShowTime"))) {

                json = PlayAdvertDialog.resetDialogConfigInfo()
            }

            val isShowed = json.optBoolean("currentQueueIsShow")

            val count = json.optInt("todayShowCount")

            if (!isShowed && count < 3) {
                playAdvertDialogCountDownTimer =
                    object : CountDownTimer(20000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {

                        }

                        override fun onFinish() {

                            // Posted for any subscriber to play_advert. The field is then cleared,
                            // so onDismiss has nothing left to cancel.
                            EventBusManager.postBoolean("play_advert")

                            playAdvertDialogCountDownTimer = null
                        }
                    }
                playAdvertDialogCountDownTimer?.start()
            }
        }
    }

    /**
     * Spins the outer ring around its own centre at a constant rate, one turn per duration in ms.
     * repeatCount -1 repeats it without end, and onDismiss cancels the animation.
     */
    private fun startRotateAnimation(duration: Long) {

        val rotateAnimation = RotateAnimation(
            0f, 359f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )

        // 设置匀速旋转多少度
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = duration
        rotateAnimation.repeatCount = -1
        rotateAnimation.fillAfter = true

        queueDialogLayout.queueDialogCenterImageViewOuter.animation =
            rotateAnimation
    }

    /**
     * The persisted flag is flipped before the reminder is shown, so it appears only while
     * show_long_queue_remind is true. Its confirm action runs the same skip route as the
     * fast-queue button when the user holds no cards.
     */
    private fun showLongQueueRemindDialog() {

        val showLongQueueRemind =
            SPStaticUtils.getBoolean("show_long_queue_remind", true)

        if (showLongQueueRemind) {

            SPStaticUtils.put("show_long_queue_remind", false)

            longQueueRemindDialog = LongQueueRemindDialog.show(context) {
                longQueueRemindDialog = null

                onClickFastQueue()

            }

        }

    }

    /**
     * The shrink button. It logs code 11, closes the popup, and asks the listener to show the
     * float view.
     */
    private fun onTitleRightClick(view: View) {

        logViewModel.uploadQueueLog(11, connectLogInfo = MobileirdcWebSocketManage.getInstance().getConnectLogInfo())

        dismiss()

        queueDialogClickListener?.onShowQueueFloatView()
    }

    /**
     * call() runs before the request, presumably to clear the previous value so a stale one does
     * not open the dialog at once. The observer takes only the first non-null answer, so a
     * dismissed dialog does not react to sign data asked for later.
     */
    fun getSignData() {

        appViewModel.signData.call()

        appViewModel.requestSignData()

        val owner = lifecycleOwner

        if (owner != null) {
            owner.let {

                appViewModel.signData.observeOnce(it) {

                    if (it != null) {

                        if (signDialog?.isShow == true) {
                            return@observeOnce
                        }

                        // The !! holds because this branch runs only when owner, read from
                        // lifecycleOwner, was non-null.
                        signDialog = SignDialog.show(context, it, appViewModel, lifecycleOwner!!)

                    }
                }
            }
        }
    }

    /**
     * If the user holds cards, confirming in the card dialog spends the first one through
     * autoUseCard, and createObservable handles the result. With no cards, it goes straight to the
     * ad or payment route.
     */
    private fun onFastQueueClick(view: View) {

        logViewModel.uploadQueueLog(12, connectLogInfo = MobileirdcWebSocketManage.getInstance().getConnectLogInfo())

        val data = queueViewModel.getFastQueueCardListData().value ?: listOf()

        if (data.isNotEmpty()) {

            UseFastQueueItemCardDialog.show(context, data) {

                queueViewModel.autoUseCard(data.first())
            }

        } else {
            onClickFastQueue()
        }
    }

    /**
     * Stops the timers, dismisses, posts close_timer_queue_dialog with 1, and logs the ad click,
     * using -1 or an empty string for missing fields. With no ad-space data it opens the
     * listener's default web page. Otherwise payKind 6 requests sign data, 2 and 3 go to
     * onClickFastQueueItem, 1 calls toWebPage with the data, and any other kind does nothing more.
     */
    private fun onClickFastQueue() {

        task?.let {
            it.cancel()
            task = null
        }

        timer?.let {
            it.cancel()
            timer = null
        }

        val payData = queueViewModel.fastQueueAdvertisingSpaceResultData.value

        dismiss()

        EventBusManager.post("close_timer_queue_dialog", 1)

        logViewModel.uploadEventLog(
            "ad_click", 0, mapOf(
                "position_id" to (payData?.position ?: -1),
                "ad_id" to (payData?.id ?: -1),
                "payKind" to (payData?.payKind ?: -1),
                "payUrl" to (payData?.payUrl ?: ""),
            )
        )

        if (payData == null) {
            queueDialogClickListener?.toWebPage()
            return
        }

        when (payData.payKind) {

            // 签到
            6 -> {
                // Runs after dismiss. The sign observer is bound to the context's lifecycle, not
                // to this popup.
                getSignData()
            }
            3 -> {
                queueDialogClickListener?.onClickFastQueueItem(payData)
            }
            2 -> {
                queueDialogClickListener?.onClickFastQueueItem(payData)
            }
            1 -> {
                queueDialogClickListener?.toWebPage(payData)
            }
        }
    }

    /**
     * The exit button. Users who are not SVIP, either by account or by the current queue flag, get
     * the leave-or-stay dialog. Leaving dismisses, disconnects, logs code 3 with the cached queue
     * info and posts close_timer_queue_dialog with 0. Staying runs the skip route. SVIP users go
     * straight to the listener's cancel dialog.
     */
    private fun onTitleLeftClick(view: View) {

        val queueInfoEvent = appViewModel.queueInfoEventData.value

        // 用户是否超级VIP 或者 SVIP
        val isSVipUser = (queueInfoEvent?.svipQueueFlag ?: 0) != 0

        if (!userIsSVip() && !isSVipUser) {

            queueQuitStayDialog = QueueQuitStayDialog.show(context,
                {

                    // 退出排队, 退出当前连接
                    dismiss()

                    queueDialogClickListener?.disconnect()

                    val queueInfoEvent =
                        CacheDiskStaticUtils.getParcelable("queue_info", CacheKeys.queueInfoCreator)

                    logViewModel.uploadQueueLog(
                        3,
                        queueInfoEvent, MobileirdcWebSocketManage.getInstance().getConnectLogInfo()
                    )

                    EventBusManager.post("close_timer_queue_dialog", 0)

                }) {

                // 进行广告或者秒进卡
                onClickFastQueue()
            }

        } else {

            dismiss()

            queueDialogClickListener?.onShowQueueCancelDialog()
        }

    }

    /**
     * Order matters here. initData sets appViewModel, which createObservable and the tracking
     * below both read. The method then logs queue_show, hides the float view while the app is in
     * the foreground, wires the buttons, starts the spinner, sets the tier status, renders the
     * first stage, loads the game icon, replays cached queue info, and loads the banner for users
     * who are not VIP.
     */
    override fun initPopupContent() {
        super.initPopupContent()

        initData()

        createObservable()

        val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()

        // With a saved connection config: gametype is 1 for a cloud PC, and 3 or 2 for platform
        // types 3 or 1. A null dispatchData is reported as a reconnection.
        if (config != null) {

            val map = hashMapOf<String, Any>()
            map["source"] = appViewModel.sourceData.value.toString()
            map["game_id"] = config.cloudGameId
            map["gameName"] = ""

            if (!config.isCloudGame) {
                map["gametype"] = "1"
                map["element"] = "云电脑"

            } else {
                map["element"] = "云游戏"

                if (config.gamePlatformType == 3) {
                    map["gametype"] = "3"
                } else if (config.gamePlatformType == 1) {
                    map["gametype"] = "2"
                }
            }

            map["is_reconnection"] = (config.dispatchData == null).toString()
            map["status_now"] = isFromFloatView.toString()
            logViewModel.trackEvent("queue_show", map)

        } else {
            // Without a config, tracking uses the selected game and sets is_reconnection to true.
            // Platform type 0 maps to gametype 1, and game_id is added only when the reconnect
            // state holds a non-zero id.
            val currentConnectCloudGame = getCurrentConnectCloudGame()

            if (currentConnectCloudGame != null) {

                val map = hashMapOf<String, Any>()
                map["element"] = "排队弹窗"
                map["source"] = appViewModel.sourceData.value.toString()
                map["gameName"] = ""
                if (currentConnectCloudGame.gamePlatformType == 0) {
                    map["gametype"] = "1"
                } else if (currentConnectCloudGame.gamePlatformType ==3) {
                    map["gametype"] = "3"
                }else if (currentConnectCloudGame.gamePlatformType == 1) {
                    map["gametype"] = "2"
                }

                val reconnectState = appViewModel.cloudGameReconnectState.value
                if (reconnectState != null && reconnectState.gameId != 0) {
                    map["game_id"] = reconnectState.gameId
                }
                map["is_reconnection"] = "true"
                map["is_ball"] = isFromFloatView.toString()
                logViewModel.trackEvent("queue_show", map)
            }
        }

        logViewModel.uploadQueueLog(10, connectLogInfo = MobileirdcWebSocketManage.getInstance().getConnectLogInfo())

        if (com.blankj.utilcode.util.AppUtils.isAppForeground()) {
            FloatViewUtils.hideFloatView()
        }

        // 退出按钮
        queueDialogLayout.titleLeftImageView.setOnClickListener {
            onTitleLeftClick(it)
        }

        // 缩小按钮
        queueDialogLayout.titleRightImageView.setOnClickListener {
            onTitleRightClick(it)
        }

        // 中间转圈球，匀速
        startRotateAnimation(2000)

        // 秒进排队按钮
        queueDialogLayout.fastQueueRightButtonView
            .setOnClickListener {
                onFastQueueClick(it)
            }

        // The VIP queue row stays hidden here; only the tier status below changes the look.
        queueDialogLayout.setVipQueueItemLayoutVisibly(GONE)

        // The starting tier comes from the stored user. setQueueInfo can later raise it to 3 when
        // an event carries the SVIP flag.
        if (userIsSVip()) {
            queueDialogLayout.setQueueStatus(3)
        } else if (userIsVip()) {
            queueDialogLayout.setQueueStatus(2)
        } else {
            queueDialogLayout.setQueueStatus(1)
        }

        // The layout exists at this point, so this call draws the stage passed to the constructor.
        setQueueEventConfig(queueEventConfig)

        // Uses the game's logo field, while setGameLogInfo, called from setQueueEventConfig, loads
        // logoDetail. This request is issued later into the same view, so Glide replaces the
        // earlier request with this one.
        val currentConnectCloudGame = getCurrentConnectCloudGame()

        if (currentConnectCloudGame != null) {

            val dimColor = ContextCompat.getColor(context, R.color.color_60_black)
            val gaussianFilter = jp.wasabeef.glide.transformations.ColorFilterTransformation(dimColor)
            val circleCrop: CircleCrop = CircleCrop()

            val multiTransformation =
                RequestOptions.bitmapTransform(MultiTransformation(circleCrop, gaussianFilter))

            Glide.with(context)
                .load(currentConnectCloudGame.logo).apply(multiTransformation).into(
                    queueDialogLayout.gameIconImageView
                )
        }

        // Replays the last queue info cached on disk, so the rank shows before the next live
        // update.
        val queueInfo = getQueueInfo()

        if (queueInfo != null) {
            // 设置排队信息
            setQueueInfo(queueInfo)
        }

        // This VIP check, which decides whether the banner loads, uses ConditionCommon rather than
        // userIsVip.
        val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()

        val isUserVip = ConditionCommon.checkUserIsVip(userInfo)

        if (!isUserVip) {
            // 加载广告
            loadBannerTTAd()
        }


    }

    /**
     * Cancels the spinner, removes three observers, stops the reconnect countdown, destroys the
     * banner ad and cancels the play-advert timer. Nothing started in initPopupContent keeps
     * running after dismissal, apart from the ad-space observer.
     */
    override fun onDismiss() {
        super.onDismiss()

        queueDialogLayout.queueDialogCenterImageViewOuter.let {
            if (it.animation != null) {
                it.animation.cancel()
            }
        }

        lifecycleOwner?.let {
            queueViewModel.autoUseCardLiveData.removeObservers(it)
            queueViewModel.getQueueEvent().removeObservers(it)
            appViewModel.queueInfoEventData.removeObservers(it)
        }

        threeSecondCountDownTimerStop()

        ttNativeExpressAd?.let {
            it.destroy()
        }

        ttNativeExpressAd = null

        playAdvertDialogCountDownTimer?.let {
            it.cancel()
        }

        playAdvertDialogCountDownTimer = null

    }

    /**
     * Builds a ConstraintLayout with the queue panel pinned to the bottom and the banner frame
     * stretched across, directly above it, all filling the popup container. The panel gets a
     * generated id because the banner's bottomToTop constraint refers to it. The cast needs
     * QueueDialogLayout to already carry ConstraintLayout.LayoutParams.
     */
    override fun addInnerContent() {

        val constraintLayout = ConstraintLayout(context)

        queueDialogLayout = QueueDialogLayout(context)

        val adContentId = View.generateViewId()

        queueDialogLayout.id = adContentId

        val layoutParams = queueDialogLayout.layoutParams

        layoutParams as ConstraintLayout.LayoutParams

        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

        layoutAdBanner = FrameLayout(context)

        val adLayoutParam =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT)

        adLayoutParam.bottomToTop = adContentId
        adLayoutParam.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        adLayoutParam.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

        constraintLayout.addView(queueDialogLayout, layoutParams)

        constraintLayout.addView(layoutAdBanner, adLayoutParam)

        fullPopupContainer.addView(
            constraintLayout,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Also closes the long-queue reminder and its timers, so the reminder does not stay open after
     * the popup is gone.
     */
    override fun dismiss() {
        super.dismiss()
        dismissLongQueueDialog()
    }

    /**
     * Public, so callers can close the reminder without closing the popup. Each part checks for
     * null, so repeated calls cause no harm.
     */
    fun dismissLongQueueDialog() {

        task?.let {
            it.cancel()
            task = null
        }

        timer?.let {
            it.cancel()
            timer = null
        }

        longQueueRemindDialog?.dismiss()

    }

    /**
     * Closes the leave-or-stay dialog only if it is still showing, before the popup's own exit.
     */
    override fun beforeDismiss() {
        super.beforeDismiss()
        if (queueQuitStayDialog?.isShow == true) {
            queueQuitStayDialog?.dismiss()
        }
    }

    /**
     * The public entry point for stage changes, ignored until the layout exists. Each stage sets
     * the title, the centre text and button visibility. Several stages also set the socket connect
     * state to 1 or 3, or remove queue_info from the double cache. CONNECT_GAME also sends the
     * end-of-queue tracking events.
     */
    fun setQueueEventConfig(queueEventConfig: QueueEventConfig) {

        if (!this::queueDialogLayout.isInitialized) {
            return
        }

        // Made visible for every stage, and hidden again by setQueueInfo once queue numbers
        // arrive.
        queueDialogLayout.centerConnectConfigTextView.visibility = VISIBLE

        val currentConnectCloudGame = getCurrentConnectCloudGame()

        val textColor = if (currentConnectCloudGame != null) {
            setGameLogInfo(currentConnectCloudGame.logoDetail)
            ContextCompat.getColor(context, R.color.white)
        } else {
            ContextCompat.getColor(context, R.color.color_64)
        }

        when (queueEventConfig) {

            QueueEventConfig.GET_SERVER_LIST -> {

                CacheDoubleStaticUtils.remove("queue_info")

                queueDialogLayout.titleLeftImageView
                    .visibility = GONE

                queueDialogLayout.titleTextView
                    .text = "连接服务器"

                queueDialogLayout.centerConnectConfigTextView
                    .let {
                        it.text = "获取机房列表"
                        it.setTextColor(textColor)
                        it.typeface = Typeface.create(
                            "PingFangSC-Medium, sans-serif;",
                            Typeface.BOLD
                        )
                        it.textSize = 17f
                    }
            }
            QueueEventConfig.GET_IDLE_SERVER_LIST -> {

                MobileirdcWebSocketManage.getInstance().setConnectState(1)

                queueDialogLayout.fastQueueRightButtonView
                    .visibility = GONE

                queueDialogLayout.titleTextView
                    .text = "连接服务器"

                queueDialogLayout.centerConnectConfigTextView
                    .let {
                        it.text = "获取空闲机房"
                        it.setTextColor(textColor)
                        it.typeface = Typeface.create(
                            "PingFangSC-Medium, sans-serif;",
                            Typeface.BOLD
                        )
                        it.textSize = 17f
                    }

            }
            QueueEventConfig.GET_IDLE_SERVER_SUCCESS -> {

                queueDialogLayout.titleTextView
                    .text = "连接服务器"

                queueDialogLayout.centerConnectConfigTextView
                    .let {
                        it.text = "找到空闲机房"
                        it.setTextColor(textColor)
                        it.typeface = Typeface.create(
                            "PingFangSC-Medium, sans-serif;",
                            Typeface.BOLD
                        )
                        it.textSize = 17f
                    }

            }
            // Increments the shared failure count. Failures 1 to 3 show a 4-second countdown and
            // then reconnect. A count above 3 closes the connection with code 0. For example, a
            // stored count of 3 becomes 4 and closes.
            QueueEventConfig.GET_SERVER_LIST_FAILED -> {

                val mWebSocketManage = MobileirdcWebSocketManage.getInstance()

                mWebSocketManage.setConnectState(3)

                queueDialogLayout.titleLeftImageView
                    .visibility = GONE

                queueDialogLayout.fastQueueRightButtonView
                    .visibility = GONE

                queueDialogLayout.titleTextView
                    .text = "连接服务器"

                mWebSocketManage.setServerListFailedCount(mWebSocketManage.getServerListFailedCount() + 1)

                if (mWebSocketManage.getServerListFailedCount() <= 3) {
                    getServerListFailed()
                } else {
                    mWebSocketManage.closeConnect(0)
                }

            }
            // The only stage that shows both the exit button and the fast-queue button. It also
            // starts the play-advert timer and replays the current queue info from the view model.
            QueueEventConfig.START_QUEUE -> {
                initPlayAdvertDialog()

                queueDialogLayout.titleLeftImageView
                    .visibility = VISIBLE

                queueDialogLayout.fastQueueRightButtonView
                    .visibility = VISIBLE

                // 设置排队信息
                val queueInfo = appViewModel.queueInfoEventData.value

                if (queueInfo != null) {
                    setQueueInfo(queueInfo)
                }

            }
            // Clears the rank text and shows the prepare-game text. For a cloud game config it
            // sends queue_over, queue_finished and queue_stay. is_need_to_queue is true when queue
            // info is cached on disk. queue_stay carries start_time and end_time only when
            // App.queueStartTime is set.
            QueueEventConfig.CONNECT_GAME -> {
                queueDialogLayout.titleLeftImageView
                    .visibility = GONE

                queueDialogLayout.userCurrentQueueView
                    .text = ""

                queueDialogLayout.currentQueueTotalView
                    .text = ""

                queueDialogLayout.titleTextView
                    .text = "进入游戏"

                queueDialogLayout.centerConnectConfigTextView
                    .let {
                        it.text = "准备连接游戏"
                        it.setTextColor(textColor)
                        it.typeface = Typeface.create(
                            "PingFangSC-Medium, sans-serif;",
                            Typeface.BOLD
                        )
                        it.textSize = 17f
                    }

                val currentConnectCloudGame = AppDatabase.getInstance()
                    .currentConnectConfigDao().getCurrentConnectConfig()

                // Tracking runs only for cloud games. With a cloud PC config, or no config, none
                // of the three events is sent.
                if (currentConnectCloudGame != null && currentConnectCloudGame.isCloudGame) {
                    val map = hashMapOf<String, Any>()
                    map["source"] = appViewModel.sourceData.value.toString()
                    map["game_id"] = currentConnectCloudGame.cloudGameId
                    map["gameName"] = ""

                    if (!currentConnectCloudGame.isCloudGame) {

                        map["gametype"] = "1"
                        map["element"] = "云电脑"

                    } else {
                        map["element"] = "云游戏"
                        if (currentConnectCloudGame.gamePlatformType == 3) {
                            map["gametype"] = "3"
                        } else if (currentConnectCloudGame.gamePlatformType == 1) {
                            map["gametype"] = "2"
                        }
                    }
                    map["is_reconnection"] =
                        (currentConnectCloudGame.dispatchData == null).toString()
                    map["status_now"] = isFromFloatView.toString()

                    logViewModel.trackEvent("queue_over", map)

                    val connectedGameInfoMap = hashMapOf<String, Any>()
                    connectedGameInfoMap["is_reconnect"] =
                        currentConnectCloudGame.dispatchData == null
                    connectedGameInfoMap["game_id"] =
                        currentConnectCloudGame.cloudGameId

                    val queueInfo =
                        CacheDiskStaticUtils.getParcelable("queue_info", CacheKeys.queueInfoCreator)

                    connectedGameInfoMap["is_need_to_queue"] = (queueInfo != null).toString()
                    LogUtils.d("QueueEventConfig", "排队弹窗成功")
                    logViewModel.trackEvent("queue_finished", connectedGameInfoMap)

                    val queueStayMap = hashMapOf<String, Any>()
                    queueStayMap["source"] = appViewModel.sourceData.value.toString()
                    queueStayMap["game_id"] =
                        currentConnectCloudGame.cloudGameId
                    if (!currentConnectCloudGame.isCloudGame) {
                        queueStayMap["gametype"] = "1"
                    } else {
                        if (currentConnectCloudGame.gamePlatformType == 3) {
                            queueStayMap["gametype"] = "3"
                        } else if (currentConnectCloudGame.gamePlatformType == 1) {
                            queueStayMap["gametype"] = "2"
                        }
                    }
                    queueStayMap["is_reconnection"] =
                        (currentConnectCloudGame.dispatchData == null).toString()
                    queueStayMap["status_now"] = isFromFloatView.toString()

                    if (App.queueStartTime != null) {
                        queueStayMap["start_time"] =
                            App.queueStartTime!!
                        queueStayMap["end_time"] =
                            System.currentTimeMillis()
                    }
                    logViewModel.trackEvent("queue_stay", queueStayMap)
                }
            }
            QueueEventConfig.START_CONNECT_SERVER -> {

                MobileirdcWebSocketManage.getInstance().setConnectState(1)

                CacheDoubleStaticUtils.remove("queue_info")

                queueDialogLayout.titleLeftImageView
                    .visibility = GONE

                queueDialogLayout.fastQueueRightButtonView
                    .visibility = GONE

                queueDialogLayout.titleTextView
                    .text = "连接服务器"

                queueDialogLayout.centerConnectConfigTextView
                    .let {
                        it.text = "正在连接中..."
                        it.setTextColor(textColor)
                        it.typeface = Typeface.create(
                            "PingFangSC-Medium, sans-serif;",
                            Typeface.BOLD
                        )
                        it.textSize = 17f
                    }

            }
            QueueEventConfig.GET_CONNECT_CONFIG -> {

                LogUtils.d(
                    "queueEventConfig", "触发GET_CONNECT_CONFIG"
                )

                val mWebSocketManage = MobileirdcWebSocketManage.getInstance()

                mWebSocketManage.setConnectState(1)

                CacheDoubleStaticUtils.remove("queue_info")

                queueDialogLayout.fastQueueCountTitleView
                    .let {
                        it.text = "正在连接中..."
                    }

                queueDialogLayout.titleLeftImageView
                    .visibility = GONE

                queueDialogLayout.fastQueueRightButtonView
                    .visibility = GONE

                queueDialogLayout.titleTextView
                    .text = "正在获取连接配置"

                queueDialogLayout.centerConnectConfigTextView
                    .let {
                        it.text = "正在获取连接配置"
                        it.setTextColor(textColor)
                        it.typeface = Typeface.create(
                            "PingFangSC-Medium, sans-serif;",
                            Typeface.BOLD
                        )
                        it.textSize = 17f
                    }
            }
            // Only reveals the control view. The title and texts keep whatever the previous stage
            // set.
            QueueEventConfig.START_PLAY_GAME -> {

                val mWebSocketManage = MobileirdcWebSocketManage.getInstance()

                mWebSocketManage.setConnectState(3)

                queueDialogLayout.mQueueControlView
                    .visibility = VISIBLE
            }
        }
    }

    /**
     * Centres the failure text and starts a 4-second reconnect countdown.
     */
    private fun getServerListFailed() {
        queueDialogLayout.centerConnectConfigTextView.gravity =
            Gravity.CENTER
        queueDialogLayout.centerConnectConfigTextView.lineSpacingExtra
        threeSecondCountDownTimerStart(4)
    }

    /**
     * Takes seconds, not milliseconds: 4 becomes a 4000 ms timer that ticks each second. It does
     * nothing while a countdown is already running. Each tick redraws two lines with the remaining
     * whole seconds; for example, 2600 ms left shows 2. On finish it clears itself before
     * reconnecting, so a later failure can start a new countdown.
     */
    private fun threeSecondCountDownTimerStart(remainingControlMinuteByMillis: Long) {
        if (tenMinutesCountDownTimer == null) {
            tenMinutesCountDownTimer =
                object : CountDownTimer(remainingControlMinuteByMillis * 1000, 1000) {

                    override fun onTick(millisUntilFinished: Long) {
                        val secondsLeft = millisUntilFinished / (1000)
                        SpanUtils.with(
                            queueDialogLayout.centerConnectConfigTextView
                        )
                            .appendLine("连接失败")
                            .setForegroundColor(ContextCompat.getColor(context, R.color.white))
                            .setFontSize(17, true)
                            .setTypeface(Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD))
                            .append("${secondsLeft}秒后重连")
                            .setForegroundColor(ContextCompat.getColor(context, R.color.color_80_white))
                            .setFontSize(12, true)
                            .setTypeface(Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL))
                            .create()
                    }

                    override fun onFinish() {
                        threeSecondCountDownTimerStop()
                        MobileirdcWebSocketManage.getInstance().reconnect()
                    }
                }
            tenMinutesCountDownTimer?.start()
        }
    }

    /**
     * Cancels and clears the countdown. When none is running it only writes null.
     */
    private fun threeSecondCountDownTimerStop() {
        tenMinutesCountDownTimer?.cancel()
        tenMinutesCountDownTimer = null
    }

    /**
     * The selected game, read from the double cache under SELECT_CLOUD_GAME. Null means no
     * selection, which turns the text grey and skips loading the icon.
     */
    private fun getCurrentConnectCloudGame(): SpareadGame? =
        CacheDoubleStaticUtils.getParcelable(
            "SELECT_CLOUD_GAME", CacheKeys.currentCloudGameCreator, null
        )

    /**
     * The last queue info cached on disk, or null when there is none.
     */
    private fun getQueueInfo(): QueueInfoEvent? =
        CacheDiskStaticUtils.getParcelable(
            "queue_info", CacheKeys.queueInfoCreator, null
        )

    /**
     * Clears every socket registered with the ping utility once the popup view is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        MobileirdcWebSocketPingUtil.instance.removeAllSocket()
    }

    /**
     * Callbacks with empty defaults, so a caller overrides only what it needs. toWebPage with null
     * is the route used when no ad-space data has loaded.
     */
    open class QueueDialogClickListener {
        open fun disconnect() {}
        open fun onClickFastQueueItem(payEntranceAppBean: PayEntranceAppBean) {}
        open fun onDismiss() {}
        open fun onShowQueueCancelDialog() {}
        open fun onShowQueueFloatView() {}
        open fun toWebPage(payEntranceAppBean: PayEntranceAppBean? = null) {}
    }

}
