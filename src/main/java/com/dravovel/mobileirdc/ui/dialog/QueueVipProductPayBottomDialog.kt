/*
 * Shows a bottom sheet where the user picks a VIP queue product and pays for it with WeChat or
 * Alipay. initPopupContent builds the views, attaches LiveData observers and then starts the
 * product and ad-slot requests. Tapping pay runs toPay, which can stop at real-name authentication
 * dialogs and otherwise calls buyProduct. The order result observer hands the returned PayDto to
 * the payment SDK chosen by currentPayType. SDK callbacks go through payResult, which logs the
 * outcome and, on success, starts the order-state query whose observer finishes the purchase and
 * closes the sheet. dismiss detaches every observer and drops the listener.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.app.utils.DecimalUtils
import com.dravovel.mobileirdc.app.utils.viewModels
import com.dravovel.mobileirdc.pay.AliPayTask
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.HistoryQueueInfo
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.event.QueueViewModel
import com.dravovel.mobileirdc.ui.adapter.QueueVipProductPayBottomRecyclerViewAdapter
import com.dravovel.mobileirdc.ui.view.ItemCardPayBottomDialogLayout
import com.dravovel.mobileirdc.wxapi.WxPayHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.timmy.customlayout.LEFT_RIGHT
import com.timmy.customlayout.LINEAR_GRADIENT
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class QueueVipProductPayBottomDialog(
    context: AppCompatActivity,
    private var queueVipProductPayBottomDialogListener: QueueVipProductPayBottomDialogListener? = null,
    private val payEntranceAppBean: PayEntranceAppBean
) : BottomPopupView(context) {
    /**
     * Both view models come from the app's own viewModels() delegate. Their LiveData carries the
     * request results that createObservable listens to.
     */
    private val queueViewModel: QueueViewModel by viewModels()
    private val logViewModel: LogViewModel by viewModels()

    /**
     * Created in addInnerContent and used by almost every other method, so none of them may run
     * before that call.
     */
    private lateinit var itemCardPayBottomDialogLayout: ItemCardPayBottomDialogLayout

    /**
     * Assigned in initRecyclerView. The observers in createObservable and the code in toPay and
     * payResult read it, so initView has to run before them.
     */
    private lateinit var queueVipProductPayBottomRecyclerViewAdapter: QueueVipProductPayBottomRecyclerViewAdapter
    private lateinit var appViewModel: AppViewModel

    /**
     * Resolves to the AppCompatActivity passed to the constructor, not to the dialog. Observers
     * registered with it therefore outlive the popup unless dismiss removes them.
     */
    private val lifecycleOwner: LifecycleOwner? by lazy {
        context
    }

    /**
     * Read from payEntranceAppBean on every access and sent with each buyProduct call.
     */
    private val adId get() = payEntranceAppBean.id
    private val positionId get() = payEntranceAppBean.position

    companion object {
        /**
         * Back press, dragging and touches outside cannot close the sheet, so it closes only
         * through the close icon, the ad slot or a successful payment.
         */
        fun show(
            context: AppCompatActivity,
            queueVipProductPayBottomDialogListener: QueueVipProductPayBottomDialogListener? = null,
            payEntranceAppBean: PayEntranceAppBean

        ): QueueVipProductPayBottomDialog {
            // Built as a bottom popup that slides up from the bottom, then shown right away. show()
            // returns this same instance, hence the cast.
            return XPopup.Builder(context).dismissOnBackPressed(false).enableDrag(false).dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(
                    QueueVipProductPayBottomDialog(
                        context,
                        queueVipProductPayBottomDialogListener,
                        payEntranceAppBean
                    )
                ).show() as QueueVipProductPayBottomDialog
        }

        /**
         * Values for currentPayType. changeSelectPayType and the order observer compare against
         * them.
         */
        const val PAY_TYPE_WEI_XIN = 1
        const val PAY_TYPE_ALIPAY = 2

    }

    /**
     * 当前支付类型
     *
     * @see PAY_TYPE_WEI_XIN
     * @see PAY_TYPE_ALIPAY
     */
    private var currentPayType: Int = PAY_TYPE_ALIPAY

    /**
     * 保存历史队列信息
     */
    private fun saveHistoryQueueInfo() {
        // 保存历史队列信息
        val historyQueueInfo = CacheDiskStaticUtils.getSerializable("history_queue_info", null)
        (historyQueueInfo as? HistoryQueueInfo)?.let {
            // The entry is rewritten only when the cache holds a HistoryQueueInfo. A missing entry
            // or an object of another type leaves the cache unchanged.
            it.remindState = 0
            it.queueState = 2
            CacheDiskStaticUtils.put("history_queue_info", it)
        }

    }

    /**
     * Adds the entrance and pay-type fields to the caller's map before uploading. Any keys of the
     * same name the caller set are overwritten, and payResult passes a map that already holds
     * product fields.
     */
    private fun sendLog(eventId: String, eventType: Int, eventContext: HashMap<String, Any?>) {
        eventContext["position_id"] = payEntranceAppBean.position
        eventContext["payKind"] = payEntranceAppBean.payKind
        eventContext["payActiveId"] = payEntranceAppBean.activeId
        eventContext["payUrl"] = payEntranceAppBean.payUrl
        eventContext["ad_id"] = payEntranceAppBean.id

        eventContext["currentPayType"] = currentPayType
        logViewModel.uploadLog(eventId, eventType, eventContext)
    }

    /**
     * Updates both pay-type rows on every call, so only the row that matches currentPayType is
     * shown as selected.
     */
    private fun changeSelectPayType() {
        itemCardPayBottomDialogLayout.weiXinPayTypeLayout.setPayTypeState(currentPayType == PAY_TYPE_WEI_XIN)
        itemCardPayBottomDialogLayout.alipayTypeLayout.setPayTypeState(currentPayType == PAY_TYPE_ALIPAY)
    }

    private fun createObservable() {
        lifecycleOwner?.let { owner ->
            // 套餐的可支付信息
            queueViewModel.getVipProductData().observe(
                owner
            ) {
                // Replaces the adapter list each time the product LiveData emits.
                queueVipProductPayBottomRecyclerViewAdapter.setList(it.toMutableList())
            }
            queueViewModel.getAppPayData().observe(owner) {
                // Code 0 means the order was created. data is cast to PayDto, and its resignData
                // is the payload passed to the payment SDK.
                if (it.code == 0) {
                    // 下单成功
                    val payDto = it.data as PayDto
                    sendLog("ad_create_order", 0, hashMapOf("order_no" to payDto.orderNumber))


                    // The SDK is picked from currentPayType as it is when the response arrives.
                    if (currentPayType == PAY_TYPE_WEI_XIN) {
                        doWXPay(payDto, payDto.resignData)
                    } else if (currentPayType == PAY_TYPE_ALIPAY) {
                        doAlipay(payDto, payDto.resignData)
                    }
                } else {
                    val tag = it.info
                    // A numeric info value on a failed order is treated as an age and opens the
                    // minor consumption notice. For example, info "16" shows the notice with 16.
                    // toIntOrNull still returns null for a numeric string outside the Int range,
                    // and in that case no notice is shown. The failure is logged in every case.
                    if (tag != null && tag.isNotEmpty() && DecimalUtils.isNumeric(tag)) {
                        val age = tag.toIntOrNull()
                        if (age != null) {
                            MinorConsumptionProtectionNoticeDialog(age).show(
                                (context as AppCompatActivity).supportFragmentManager,
                                "MinorConsumptionProtectionNoticeDialog"
                            )
                        }
                    }
                    // 下单失败
                    sendLog(
                        "ad_create_order",
                        0,
                        hashMapOf("message" to it.message, "info" to it.info)
                    )

                }
            }

            // 查询订单支付是否成功
            queueViewModel.getQueryOrderIsPaySuccess().observe(owner) {
                // true means the query confirmed payment. Any false emission only shows a toast
                // and leaves the sheet open.
                if (it) {
                    // 支付成功
                    saveHistoryQueueInfo()
                    // The listener is called before dismiss because dismiss sets it to null.
                    appViewModel.onBuyVipSuccess()
                    queueViewModel.setQueueEvent("buy_vip")
                    queueVipProductPayBottomDialogListener?.buyProductSuccess()
                    dismiss()
                } else {
                    ToastUtils.showShort("查询支付信息失败，请联系客服")
                }
            }

        }
    }


    private fun doAlipay(pd: PayDto, payInfo: String) {
        // The Alipay task receives pd.resignData. Every callback except onProcessing passes
        // through payResult, so only success, cancel and error are logged.
        AliPayTask(context, pd.resignData,
            object : AliPayTask.AliPayCallback {
                override fun onSuccess() {
                    payResult(
                        payType = 1,
                        payCode = PayStatusCode.success(),
                        payDto = pd
                    )
                    ToastUtils.showShort(R.string.pay_success)
                }

                override fun onCancel() {
                    payResult(
                        payType = 1,
                        payCode = PayStatusCode.cancel(),
                        payDto = pd
                    )
                    ToastUtils.showShort("支付取消")
                }

                override fun onError(code: Int) {
                    payResult(
                        payType = 1,
                        payCode = PayStatusCode.failure(),
                        errorCode = code,
                        payDto = pd
                    )
                    // Maps the task's error codes to messages. Any code other than 1, 2 or 3 shows
                    // a generic error.
                    when (code) {
                        1 -> ToastUtils.showShort("支付失败:支付结果解析错误")
                        2 -> ToastUtils.showShort("支付错误:支付码支付失败")
                        3 -> ToastUtils.showShort("支付失败:网络连接错误")
                        else -> ToastUtils.showShort("支付错误")
                    }
                }

                // No payResult is sent here, so no log entry is written and no order query starts
                // for the processing state.
                override fun onProcessing() {
                    ToastUtils.showShort("支付处理中...")
                }
            }).pay()
    }

    private fun doWXPay(pd: PayDto, payInfo: String) {
        // Gets a helper from WxPayHelper for the given app id and pays with the same resignData
        // payload as the Alipay path.
        val manager =
            WxPayHelper.getInstance(context, "YOUR_WECHAT_APP_ID")
        manager.pay(pd.resignData, object : WxPayHelper.WxPayCallback {
            override fun onSuccess() {
                payResult(
                    payType = 2,
                    payCode = PayStatusCode.success(),
                    payDto = pd
                )
                ToastUtils.showShort(R.string.pay_success)
            }

            override fun onCancel() {
                payResult(
                    payType = 2,
                    payCode = PayStatusCode.cancel(),
                    payDto = pd
                )
                ToastUtils.showShort("支付取消")
            }

            override fun onError(code: Int) {
                payResult(
                    payType = 2,
                    payCode = PayStatusCode.failure(),
                    errorCode = code,
                    payDto = pd
                )
                // The when has no else branch, so an error code other than 1, 2 or 3 shows no
                // toast. payResult has already logged it as a failure.
                when (code) {
                    1 -> ToastUtils.showShort("未安装微信或微信版本过低")
                    2 -> ToastUtils.showShort("参数错误")
                    3 -> ToastUtils.showShort(R.string.pay_failure)
                }
            }
        })
    }

    /**
     * An open class whose methods are all empty, so a caller overrides only the events it needs.
     */
    open class QueueVipProductPayBottomDialogListener {
        /**
         * 关闭弹窗
         */
        open fun closeDialog() {}
        /**
         * 跳转到web页面
         */
        open fun toWebPage(payEntranceAppBean: PayEntranceAppBean?) {}

        /**
         * 购买商品成功
         */
        open fun buyProductSuccess() {}

        /**
         * 点击了高级vip队列广告位
         */
        open fun onClickSVipQueue(payEntranceAppBean: PayEntranceAppBean) {}

    }

    /**
     * 实名认证弹窗的回调（身份证信息为空时）
     */
    private class VipAuthDismissCallbackOne : SimpleCallback()

    /**
     * 实名认证弹窗的回调（生日信息为空时）
     */
    private class VipAuthDismissCallbackTwo : SimpleCallback()

    /**
     * Calls initView first because it creates the adapter that the observers write to. The
     * observers are attached next, so they are in place before initData fires the requests whose
     * results they handle.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        appViewModel =
            (context.applicationContext as App).getAppViewModelProvider()
                .get(AppViewModel::class.java)

        initView()
        createObservable()
        initData()

        /**
         * Title text comes straight from the entrance bean.
         */
        itemCardPayBottomDialogLayout.setTitle(payEntranceAppBean.payName)

        itemCardPayBottomDialogLayout.topImageView.setOnClickListener {
            // 点击了广告位
            onClickSVipQueue()
        }
        /**
         * Logs the close click and tells the listener before dismiss clears it.
         */
        itemCardPayBottomDialogLayout.closeImageView.setOnClickListener {
            // 关闭弹窗
            sendLog("ad_click", 1, hashMapOf())
            queueVipProductPayBottomDialogListener?.closeDialog()
            dismiss()
        }

        // 取消显示增值服务
        itemCardPayBottomDialogLayout.goldPayTypeLayout.visibility = View.GONE
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Loads the products for the entrance's activeId. The result reaches the adapter through
        // the getVipProductData observer.
        queueViewModel.getQueueVipProductData(payEntranceAppBean.activeId)
        // Fills the ad-slot LiveData that onClickSVipQueue reads later.
        queueViewModel.getSVipQueueAdvertisingSpaceState()
    }

    private fun initView() {

        // 关闭微信支付
        val cache_close_weixin_pay = SPStaticUtils.getInt("close_weixin_pay", 0)
        // A stored flag of 1 hides the WeChat row and forces Alipay. Any other value, including
        // the default 0, keeps both rows.
        if (cache_close_weixin_pay == 1) {
            currentPayType = PAY_TYPE_ALIPAY
            itemCardPayBottomDialogLayout.weiXinPayTypeLayout.visibility = View.GONE
        }
        // 支付方式被点击了
        itemCardPayBottomDialogLayout.weiXinPayTypeLayout.setOnClickListener {
            currentPayType = PAY_TYPE_WEI_XIN
            changeSelectPayType()
        }
        itemCardPayBottomDialogLayout.alipayTypeLayout.setOnClickListener {
            currentPayType = PAY_TYPE_ALIPAY
            changeSelectPayType()
        }


        // The pay button's rounded background with a left-to-right gradient is built in code.
        itemCardPayBottomDialogLayout.payButton.background =
            GradientDrawable().apply {
                shape = shape_rectangle
                cornerRadius = AutoSizeUtils.dp2px(itemCardPayBottomDialogLayout.payButton.context, 25f).toFloat()
                gradientType = LINEAR_GRADIENT
                orientation = LEFT_RIGHT
                // Two colours, from left to right.
                colors = listOf("#FAE2BA", "#E4BF7A").map { Color.parseColor(it) }.toIntArray()
            }

        // Global debouncing drops repeated taps within its window, so one quick double tap does
        // not send two buyProduct calls.
        ClickUtils.applyGlobalDebouncing(itemCardPayBottomDialogLayout.payButton) {
            // 真正支付
            toPay()
        }

        // Syncs the rows with the initial currentPayType (Alipay, or the value forced above).
        changeSelectPayType()
        initRecyclerView()
    }

    /**
     * 点击了高级vip队列
     */
    private fun onClickSVipQueue() {

        // Reads the ad-slot LiveData's current value. It is null if the request from initData has
        // not returned yet.
        val strategyContentItem =
            queueViewModel.getSVipQueueAdvertisingSpaceResultData().value
        // 点击了广告位
        if (strategyContentItem != null && strategyContentItem.payKind == 2) {
            // Only payKind 2 goes to onClickSVipQueue. A null value or any other kind goes to
            // toWebPage, which may receive null.
            queueVipProductPayBottomDialogListener?.onClickSVipQueue(strategyContentItem)
        } else {
            // 跳转到web页面
            queueVipProductPayBottomDialogListener?.toWebPage(strategyContentItem)
        }
        // Closes the sheet on either branch, after the listener has been called.
        dismiss()
    }

    private fun initRecyclerView() {

        itemCardPayBottomDialogLayout.itemCardInfoRecyclerView.run {
            // 去掉滚动的阴影
            overScrollMode = View.OVER_SCROLL_NEVER
            // 添加item 上下分割线
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every item gets 10dp top and bottom and 8dp on the right. Only the first
                    // item also gets 10dp on the left, so the row starts 10dp in and neighbouring
                    // items sit 8dp apart.
                    val position = parent.getChildLayoutPosition(view)
                    val dialogContext = this@QueueVipProductPayBottomDialog.context
                    outRect.run {
                        top = AutoSizeUtils.dp2px(dialogContext, 10f)
                        bottom = AutoSizeUtils.dp2px(dialogContext, 10f)
                        right = AutoSizeUtils.dp2px(dialogContext, 8f)
                        if (position == 0) {
                            left = AutoSizeUtils.dp2px(dialogContext, 10f)
                        }
                    }
                }
            })

            // Products scroll horizontally in one row.
            layoutManager = LinearLayoutManager(
                this@QueueVipProductPayBottomDialog.context,
                RecyclerView.HORIZONTAL,
                false
            )
            queueVipProductPayBottomRecyclerViewAdapter =
                QueueVipProductPayBottomRecyclerViewAdapter()
            adapter = queueVipProductPayBottomRecyclerViewAdapter
            // Stores the tapped position in the adapter. toPay and payResult read the chosen
            // product from it through getSelectProductData.
            queueVipProductPayBottomRecyclerViewAdapter.setOnItemClickListener { _, _, position ->
                queueVipProductPayBottomRecyclerViewAdapter.setCurrentSelectIndex(position)
            }
        }

    }

    /**
     * 真正点击支付
     */
    fun toPay() {
        // The authentication gate applies only when authSwitchState is 1 and authCheckType is 3.
        // In every other case the code skips to the plain purchase path at the end.
        if (appViewModel.authSwitchState.value == 1 && appViewModel.authCheckType.value == 3) {
            // The user row is read synchronously when pay is tapped.
            val userInfo = AppDatabase.instance.userInfoDao.getUserInfo()
            // An empty ID card field opens the authentication dialog and stops. The user must tap
            // pay again after verifying.
            if (StringUtils.isEmpty(userInfo.idCardClient)) {
                val verificationDialog = AuthenticationDialog(
                    context
                )
                (XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(
                        VipAuthDismissCallbackOne()
                    )
                    .isDestroyOnDismiss(true)
                    .asCustom(verificationDialog) as AuthenticationDialog)
                    .show()
                return
            } else {
                // With an ID card but no birthday, the same dialog opens with the second callback
                // and the purchase stops.
                if (userInfo.birthday.isEmpty()) {
                    if (appViewModel.authSwitchState.value == 1) {
                        val verificationDialog = AuthenticationDialog(
                            context
                        )
                        (XPopup.Builder(context)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .setPopupCallback(
                                VipAuthDismissCallbackTwo()
                            )
                            .isDestroyOnDismiss(true)
                            .asCustom(verificationDialog) as AuthenticationDialog)
                            .show()
                        return
                    }
                }
            }
            // This branch is only entered when authSwitchState is 1, so the flag is true here and
            // 1 is sent. The path after this block always sends 0.
            val UserSubscriptionsActivity = appViewModel.authSwitchState.value != 2
            // With an empty product list no order is placed and a toast is shown instead.
            if (queueVipProductPayBottomRecyclerViewAdapter.data.isNotEmpty()) {
                val currentSelectIndex =
                    queueVipProductPayBottomRecyclerViewAdapter.getSelectProductData()

                // currentPayType   wxpay alipay
                when (currentPayType) {
                    (PAY_TYPE_WEI_XIN) -> queueViewModel.buyProduct(
                        "wxpay",
                        currentSelectIndex.id,
                        if (UserSubscriptionsActivity) 1 else 0,
                        adId,
                        positionId
                    )

                    (PAY_TYPE_ALIPAY) -> queueViewModel.buyProduct(
                        "alipay",
                        currentSelectIndex.id,
                        if (UserSubscriptionsActivity) 1 else 0,
                        adId,
                        positionId
                    )

                }
                return
            }
            ToastUtils.showShort("没有套餐信息")
            return
        }

        // This path is used when the authentication gate does not apply. It places the order with
        // the flag set to 0.
        if (queueVipProductPayBottomRecyclerViewAdapter.data.isNotEmpty()) {
            val currentSelectIndex =
                queueVipProductPayBottomRecyclerViewAdapter.getSelectProductData()
            when (currentPayType) {
                (PAY_TYPE_WEI_XIN) -> queueViewModel.buyProduct(
                    "wxpay",
                    currentSelectIndex.id,
                    0,
                    adId,
                    positionId
                )

                (PAY_TYPE_ALIPAY) -> queueViewModel.buyProduct(
                    "alipay",
                    currentSelectIndex.id,
                    0,
                    adId,
                    positionId
                )
            }
        } else {
            ToastUtils.showShort("没有套餐信息")
        }

    }

    /**
     * Creates the content layout and adds it to the bottom container that BottomPopupView
     * provides.
     */
    override fun addInnerContent() {
        itemCardPayBottomDialogLayout = ItemCardPayBottomDialogLayout(context)
        bottomPopupContainer.addView(itemCardPayBottomDialogLayout)
    }


    /**
     * Caps the sheet at 398dp, converted with AutoSizeUtils.
     */
    override fun getMaxHeight() =
        AutoSizeUtils.dp2px(context, 398f)

    /**
     * The observers are tied to the activity, so without this removal an earlier sheet's observers
     * would keep reacting to new order and query results. Clearing the listener also stops later
     * callbacks from reaching the caller.
     */
    override fun dismiss() {
        super.dismiss()
        lifecycleOwner?.let { owner ->
            queueViewModel.getVipProductData().removeObservers(owner)
            queueViewModel.getAppPayData().removeObservers(owner)
            queueViewModel.getQueryOrderIsPaySuccess().removeObservers(owner)
        }
        queueVipProductPayBottomDialogListener = null
    }

    /**
     * 处理支付结果
     * @param payType 支付类型
     * @param payCode 支付结果 [PayStatusCode.success] [PayStatusCode.cancel]  [PayStatusCode.failure]
     * @param errorCode 错误码
     * @param payDto 支付信息
     */
    fun payResult(payType: Int, payCode: Int, errorCode: Int = -1, payDto: PayDto) {
        // The log map is built from the product selected at callback time. If converting it to a
        // map throws, an empty map is used and only the pay fields below are logged.
        val get =
            queueVipProductPayBottomRecyclerViewAdapter.getSelectProductData()
        val currentSelectIndex = runCatching {
            CloudPcUtils.getObjectToMap(
                get
            )
        }.getOrElse {
            hashMapOf()
        }
        // These keys overwrite any product field with the same name.
        currentSelectIndex["payType"] = payType
        currentSelectIndex["payCode"] = payCode
        currentSelectIndex["payErrorCode"] = errorCode
        currentSelectIndex["order_no"] = payDto.orderNumber
        // Only success is logged with event type 1, reported to the channel and followed by
        // rotationQueryOrderState. Cancel and failure are logged with -1 and nothing more happens.
        if (payCode == PayStatusCode.success()) {
            sendLog("pay_result_web", 1, currentSelectIndex)
            reportProductPurchase(
                get
            )
            queueViewModel.rotationQueryOrderState(payDto)
        } else {
            sendLog("pay_result_web", -1, currentSelectIndex)
        }
    }


    private fun reportProductPurchase(productData: ProductData) {
        // 支付成功了
        if (ChannelSdk.getInstance().isEnabled) {
            // Scales the price by 100 and truncates it to an Int. For example, 12.5 becomes 1250,
            // and any fraction left after scaling is dropped.
            val price = (productData.product_price * 100).toInt()
            appViewModel.reportPayAmount(price)
        } else {
            // When ChannelSdk reports it is not enabled, the purchase is reported through
            // ChannelSdk.reportPayResult with the local user record instead.
            val userInfoData = AppDatabase.instance.userInfoDao.getUserInfo()
            val userId = userInfoData.userId
            val isNewUser = ConditionCommon.checkUserAlreadyPay(userInfoData)
            ChannelSdk.getInstance().reportPayResult(
                "cloudpay",
                productData.product_name,
                productData.id.toString(),
                "unknow",
                productData.product_price,
                true,
                userId,
                isNewUser
            )
        }

    }

}
