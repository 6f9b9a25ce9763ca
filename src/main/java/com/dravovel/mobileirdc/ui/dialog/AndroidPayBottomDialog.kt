/*
 * Shows a bottom-sheet popup where the user picks a VIP product and pays for it with WeChat or
 * Alipay. After the popup is built, it loads the product list for payEntrance.activeId and
 * observes three QueueViewModel streams: products, order creation and the paid-order check. A pay
 * tap runs the account checks and calls buyProduct. A successful order response opens the chosen
 * wallet, the wallet's result is logged through reportPayResult, and a success starts polling the
 * order state. A confirmed payment updates the cached queue info, refreshes the user, notifies the
 * listener and closes the popup.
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
import callback.SimplePopupCallback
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
import com.dravovel.mobileirdc.app.utils.StringUtil
import com.dravovel.mobileirdc.app.utils.lifecycleOwner
import com.dravovel.mobileirdc.app.utils.viewModels
import com.dravovel.mobileirdc.data.common.UserHelper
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
import com.dravovel.mobileirdc.pay.AliPayTask
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.LEFT_RIGHT
import com.timmy.customlayout.LINEAR_GRADIENT
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Because the dialog is created through XPopup in create, it must be built with the hosting
 * AppCompatActivity; the observers in observeViewModels cast context back to that type.
 */
@SuppressLint("ViewConstructor")
class AndroidPayBottomDialog(
    context: AppCompatActivity,
    private var listener: PayListener? = null,
    private val payEntrance: PayEntranceAppBean,
) : BottomPopupView(context) {


    /**
     * Callback base with empty bodies, so a caller overrides only the events it needs; onSuccess2
     * runs once the paid-order check reports success, and onAdClick runs when the close button is
     * tapped.
     */
    open class PayListener {
        open fun onSuccess2() {}
        open fun onAdClick() {}
        open fun onPayEntrance(payEntrance: PayEntranceAppBean?) {}
    }

    /**
     * 重置历史排队信息状态
     */
    private fun resetHistoryQueueInfo() {
        (CacheDiskStaticUtils.getSerializable("history_queue_info", null) as? HistoryQueueInfo)?.let {
            // Does nothing when no HistoryQueueInfo is cached under this key or the cached object
            // has another type; otherwise the changed object is written back under the same key.
            it.queueState = 0
            it.userType = 2
            CacheDiskStaticUtils.put("history_queue_info", it)
        }
    }

    /**
     * 处理商品购买的统一逻辑
     */
    private fun handleProductPurchase(selectedData: ProductData) {
        // Channel builds are sent to the channel's own order call with the price in whole cents,
        // truncated by toInt, so a price of 12.5 becomes 1250; other builds only report the
        // finished purchase to the channel SDK.
        if (ChannelSdk.getInstance().isChannelPay()) {
            // 渠道下单
            val productAmount = (selectedData.product_price * 100).toInt()
            appViewModel.requestChannelPay(productAmount)
        } else {
            // 上报购买信息
            val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
            // Reads the stored user synchronously on the calling thread, here the main thread that
            // delivers the wallet callback.
            val userId = userInfo.userId
            val isValidUser = UserHelper.isValidUser(userInfo)

            ChannelSdk.getInstance().reportPayResult(
                "cloudpay",
                selectedData.product_name,
                selectedData.id.toString(),
                "unknow",
                selectedData.product_price,
                true,
                userId,
                isValidUser
            )
        }
    }

    /**
     * 记录支付相关事件的统一入口
     */
    private fun logPayEvent(eventName: String, allowCount: Int, extraParams: HashMap<String, Any?>) {
        // 在额外参数中加入基础参数
        val allParams = extraParams.apply {
            // The caller's map is changed in place, and these keys overwrite any entries with the
            // same names, so entity data from reportPayResult cannot replace the entrance fields.
            put("position_id", payEntrance.position)
            put("payKind", payEntrance.payKind)
            put("payActiveId", payEntrance.activeId)
            put("payUrl", payEntrance.payUrl)
            put("ad_id", payEntrance.id)
            put("currentPayType", payType)
        }

        // 调用实际的记录方法
        logViewModel.reportEvent(eventName, allowCount, allParams)
    }

    companion object {

        /**
         * Back press, dragging and outside touches are all disabled, so the popup closes only
         * through the close button or a confirmed payment; the cast works because asCustom and
         * show return the same custom popup.
         */
        fun create(
            context: AppCompatActivity,
            listener: PayListener? = null,
            payEntrance: PayEntranceAppBean
        ): AndroidPayBottomDialog {
            return XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(AndroidPayBottomDialog(context, listener, payEntrance)).show() as AndroidPayBottomDialog
        }


        /**
         * These values are kept in payType and choose the branch in startPay and in the
         * order-response observer.
         */
        const val PAY_TYPE_WECHAT = 1
        const val PAY_TYPE_ALIPAY = 2
    }

    //VIP商品列表适配器
    private lateinit var vipProductAdapter: QueueVipProductPayBottomRecyclerViewAdapter

    /**
     * Assigned in addInnerContent; any member that reads it before then throws because it is
     * lateinit.
     */
    private lateinit var itemCardPayBottomDialogLayout: ItemCardPayBottomDialogLayout

    private lateinit var appViewModel: AppViewModel

    /**
     * Both getters read payEntrance on every access and pass its values to buyProduct as the ad
     * and position of the order.
     */
    private val adId: Int
        get() = payEntrance.id

    private val positionId: Int
        get() = payEntrance.position

    // viewModel
    private val lifecycleOwnerLazy by lazy { context.lifecycleOwner() }

    /**
     * Resolved once, on first use; when it is null, observeViewModels registers nothing and
     * dismiss removes nothing.
     */
    private val lifecycleOwner: LifecycleOwner?
        get() = lifecycleOwnerLazy


    /**
     * Each view model is created lazily and is fetched only when its getter is first read.
     */
    private val queueViewModelLazy = viewModels<QueueViewModel>()
    private val queueViewModel: QueueViewModel
        get() = queueViewModelLazy.value

    private val logViewModelLazy = viewModels<LogViewModel>()
    private val logViewModel: LogViewModel
        get() = logViewModelLazy.value



    //支付方式
    private var payType: Int = PAY_TYPE_ALIPAY

    /**
     * Exactly one of the two rows is marked as selected when payType is 1 or 2; any other value
     * would leave both rows unselected.
     */
    private fun updatePayTypeSelection() {
        itemCardPayBottomDialogLayout.weiXinPayTypeLayout.setPayTypeState(payType == PAY_TYPE_WECHAT)
        itemCardPayBottomDialogLayout.alipayTypeLayout.setPayTypeState(payType == PAY_TYPE_ALIPAY)
    }

    // 初始化控件
    private fun setupViews() {
        // 关闭微信支付
        val closeWeixinPay = SPStaticUtils.getInt("close_weixin_pay", 0)
        // When the stored flag is 1, the WeChat row is hidden and Alipay is forced, so that row
        // can never be tapped afterwards.
        if (closeWeixinPay == 1) {
            payType = AndroidPayBottomDialog.PAY_TYPE_ALIPAY
            itemCardPayBottomDialogLayout.weiXinPayTypeLayout.visibility = GONE
        }

        // Each tap only records the wallet choice and refreshes both rows; no request is sent
        // until the pay button is pressed.
        itemCardPayBottomDialogLayout.weiXinPayTypeLayout.setOnClickListener {
            payType = AndroidPayBottomDialog.PAY_TYPE_WECHAT
            updatePayTypeSelection()
        }
        itemCardPayBottomDialogLayout.alipayTypeLayout.setOnClickListener {
            payType = AndroidPayBottomDialog.PAY_TYPE_ALIPAY
            updatePayTypeSelection()
        }


        // The button gets a rounded pill shape with a left-to-right two-color gradient, with a 25
        // dp corner radius scaled by AutoSize.
        itemCardPayBottomDialogLayout.payButton.also { button ->
            button.background = GradientDrawable().apply {
                shape = shape_rectangle
                cornerRadius = AutoSizeUtils.dp2px(button.context, 25f).toFloat()
                gradientType = LINEAR_GRADIENT
                orientation = LEFT_RIGHT
                colors = listOf("#FAE2BA", "#E4BF7A")
                    .map(Color::parseColor)
                    .toIntArray()
            }
            // Debouncing drops rapid repeat taps, so one press creates at most one order request
            // through startPay.
            ClickUtils.applySingleDebouncing(button) { startPay() }
        }
        // Draws the initial selection after the close_weixin_pay flag may have changed payType.
        updatePayTypeSelection()
        setupProductList()
    }

    private fun observeViewModels() {
        // All three observers are bound to the owner's lifecycle and are removed again in dismiss.
        lifecycleOwner?.let { owner ->
            queueViewModel.getVipProductData().observe(owner) {
                //设置套餐列表
                vipProductAdapter.setList(it.toMutableList())
            }

            // Code 0 means the order was created; the same order number is later sent with the
            // wallet result in reportPayResult.
            queueViewModel.getAppPayData().observe(owner) { result ->
                when (result.code) {
                    // The wallet is chosen from the current payType, not from the request, so
                    // switching rows after pressing pay changes which SDK receives the signed
                    // data.
                    0 -> {
                        // 请求成功
                        val payDto = result.data
                        // 记录支付信息
                        val map = hashMapOf<String, Any?>("order_no" to payDto.orderNumber)
                        logPayEvent("ad_create_order", 0, map)

                        // 处理支付逻辑
                        when (payType) {
                            PAY_TYPE_WECHAT -> {
                                payWithWeChat(payDto, payDto.resignData)
                            }
                            PAY_TYPE_ALIPAY -> {
                                payWithAlipay(payDto, payDto.resignData)
                            }
                        }
                    }
                    else -> {
                        //未成年提示
                        val info = result.info
                        // Only a purely numeric info string opens the minor-protection notice,
                        // with that number as its type, for example "2" becomes type 2; in every
                        // case the failure is logged afterwards.
                        if (!info.isNullOrEmpty() && StringUtil.isNumber(info)) {
                            info.toIntOrNull()?.let { type ->
                               val activity = context as AppCompatActivity
                                val dialog = MinorConsumptionProtectionNoticeDialog(type)
                                dialog.show(activity.supportFragmentManager, "MinorConsumptionProtectionNoticeDialog")
                            }
                        }
                        // 请求失败
                        logPayEvent(
                            "ad_create_order", 0,
                            hashMapOf<String, Any?>(
                                "message" to result.message,
                                "info" to result.info
                            )
                        )
                    }
                }
            }

            // 检查支付状态
            queueViewModel.getQueryOrderIsPaySuccess().observe(owner) { isSuccess ->
                if (isSuccess) {

                    // 重置历史排队信息
                    resetHistoryQueueInfo()
                    // Runs only after polling confirms the payment, so the user data and the queue
                    // event reflect the completed purchase before the listener is called.
                    appViewModel.refreshUserInfo()
                    queueViewModel.setQueueEvent("buy_vip")

                    // Called before dismiss, because dismiss sets listener to null.
                    listener?.onSuccess2()
                    // 支付成功后关闭弹窗
                    dismiss()

                } else {
                    // A false result leaves the popup open, so the user can try again or close it.
                    ToastUtils.showShort("查询支付信息失败，请联系客服")
                }
            }
        }
    }

    private fun payWithWeChat(payDto: PayDto, resignData: String) {
        // The WeChat helper is given only the signed order string; the result comes back through
        // the callback below.
        WxPayHelper.getInstance(context, "YOUR_WECHAT_APP_ID")
            .pay(payDto.resignData, object : WxPayHelper.WxPayCallback {
                // Every error is logged as a failure with its code; only codes 1, 2 and 3 show a
                // toast, so other codes fail silently for the user.
                override fun onError(payErrorCode: Int) {
                    reportPayResult(
                        2,
                        PayStatusCode.failure(),
                        payErrorCode,
                        payDto = payDto
                    )
                    when (payErrorCode) {
                        1 -> ToastUtils.showShort("未安装微信或微信版本过低")
                        2 -> ToastUtils.showShort("参数错误")
                        3 -> ToastUtils.showShort(R.string.pay_failure)
                    }
                }

                override fun onCancel() {
                    reportPayResult(2, PayStatusCode.cancel(), payDto = payDto)
                    ToastUtils.showShort("支付取消")
                }

                override fun onSuccess() {
                    reportPayResult(2, PayStatusCode.success(), payDto = payDto)
                    ToastUtils.showShort(R.string.pay_success)
                }
            })
    }


    private fun payWithAlipay(payDto: PayDto, resignData: String) {
        // Alipay is reported with type 1 and WeChat with type 2 in reportPayResult, independent of
        // the PAY_TYPE constants.
        val alipayUtils = AliPayTask(context,
            payDto.resignData,
            object : AliPayTask.AliPayCallback {
                override fun onError(payErrorCode: Int) {
                    reportPayResult(
                        1,
                        PayStatusCode.failure(),
                        payErrorCode,
                        payDto = payDto
                    )
                    // Any code other than 1, 2 or 3 falls back to a generic error toast, unlike
                    // the WeChat branch.
                    when (payErrorCode) {
                        1 -> ToastUtils.showShort("支付失败:支付结果解析错误")
                        2 -> ToastUtils.showShort("支付错误:支付码支付失败")
                        3 -> ToastUtils.showShort("支付失败:网络连接错误")
                        else -> ToastUtils.showShort("支付错误")
                    }
                }

                // A processing state is neither logged nor reported, so no order polling starts
                // from it.
                override fun onProcessing() {
                    ToastUtils.showShort("支付处理中...")
                }

                override fun onCancel() {
                    // 回调接口(支付取消)
                    reportPayResult(1, PayStatusCode.cancel(), payDto = payDto)
                    ToastUtils.showShort("支付取消")
                }

                override fun onSuccess() {
                    reportPayResult(1, PayStatusCode.success(), payDto = payDto)
                    ToastUtils.showShort(R.string.pay_success)
                }
            })
        // The task is only created above; no payment begins until pay is called.
        alipayUtils.pay()
    }

    private fun setupProductList() {
        itemCardPayBottomDialogLayout.itemCardInfoRecyclerView.apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Every item gets 10 dp above and below and 8 dp on the right, and only
                        // the first item also gets 10 dp on the left, so the gaps between cards
                        // stay 8 dp.
                        val itemPosition = parent.getChildLayoutPosition(view)
                        outRect.top = AutoSizeUtils.dp2px(this@AndroidPayBottomDialog.context, 10f)
                        outRect.bottom = AutoSizeUtils.dp2px(this@AndroidPayBottomDialog.context, 10f)
                        outRect.right = AutoSizeUtils.dp2px(this@AndroidPayBottomDialog.context, 8f)
                        if (itemPosition == 0) {
                            outRect.left = AutoSizeUtils.dp2px(this@AndroidPayBottomDialog.context, 10f)
                        }
                    }

            })
            // Products scroll horizontally in one row.
            layoutManager = LinearLayoutManager(this@AndroidPayBottomDialog.context, RecyclerView.HORIZONTAL, false)

            // The adapter is assigned here, so vipProductAdapter must not be read before
            // setupViews has run.
            vipProductAdapter = QueueVipProductPayBottomRecyclerViewAdapter().also {
                adapter = it
                it.setOnItemClickListener { _, _, position ->
                    // 选中项
                    vipProductAdapter.setCurrentSelectIndex(position)
                }
            }
        }

    }

    override fun dismiss() {
        super.dismiss()
        // Removes every observer registered under this owner on the three streams; otherwise they
        // would remain tied to the activity's lifecycle and could react to later results after the
        // popup is closed.
        lifecycleOwner?.let { owner ->
            queueViewModel.getVipProductData().removeObservers(owner)
            queueViewModel.getAppPayData().removeObservers(owner)
            queueViewModel.getQueryOrderIsPaySuccess().removeObservers(owner)
        }
        // Clearing the listener stops any wallet or polling result that arrives later from calling
        // back into the caller.
        listener = null
    }

     override fun initPopupContent() {
        super.initPopupContent()
        // Must be assigned before anything calls startPay or observes order results, because both
        // read appViewModel.
        appViewModel = (context.applicationContext as App).getAppViewModelProvider().get(AppViewModel::class.java)
        setupViews()
        observeViewModels()
        // The product request comes after observeViewModels, so the product observer is already
        // registered when the list is delivered.
        requestActiveQueue()
        //设置弹窗标题
        itemCardPayBottomDialogLayout.setTitle(payEntrance.payName)
        itemCardPayBottomDialogLayout.topTitleTextView.visibility = GONE
        itemCardPayBottomDialogLayout.topImageView.visibility = GONE
        // 点击关闭按钮
        itemCardPayBottomDialogLayout.closeImageView.setOnClickListener {
            // Closing is logged as an ad click with an empty extra map, which logPayEvent fills
            // with the entrance fields.
            logPayEvent("ad_click", 1, hashMapOf())
            listener?.onAdClick()
            dismiss()
        }

        // The gold payment row is always hidden, so only WeChat and Alipay can be chosen.
        itemCardPayBottomDialogLayout.goldPayTypeLayout.visibility =GONE


    }

    override fun getMaxHeight(): Int {
        // Limits the popup to 398 dp, converted to pixels by AutoSize for the current screen.
        return  AutoSizeUtils.dp2px(context, 398f)
    }

    /**
     * The content view is built here and added to the popup container. This must happen before
     * initPopupContent runs setupViews, which reads itemCardPayBottomDialogLayout.
     */
    override fun addInnerContent() {

        itemCardPayBottomDialogLayout = ItemCardPayBottomDialogLayout(context)
        bottomPopupContainer.addView(itemCardPayBottomDialogLayout)
    }







    private fun requestActiveQueue() {
        // The product list arrives asynchronously through getVipProductData, which fills the
        // adapter.
        queueViewModel.getQueueVipProductData(payEntrance.activeId)
    }


    /**
     * The payType parameter hides the dialog's field; it is logged as payType, while logPayEvent
     * still adds the field's value as currentPayType.
     */
    fun reportPayResult(
        payType: Int,
        payCode: Int,
        payErrorCode: Int = -1,
        payDto: PayDto
    ) {
        // 获取选中的商品数据
        val vipProductData =  vipProductAdapter.getSelectProductData()
        // 将商品数据转换为Map
        val extraParams =  kotlin.runCatching {  CloudPcUtils.getObjectToMap(vipProductData) }.getOrElse { HashMap() }

        // 添加基础支付信息
        extraParams.apply {
            // These keys are added to the map built from the selected product, and they replace
            // any product fields with the same names.
            put("payType", payType)
            put("payCode", payCode)
            put("payErrorCode", payErrorCode)
            put("order_no", payDto.orderNumber)
        }

        // Only a success logs with count 1, reports the purchase and starts polling the order;
        // cancel and failure log with -1 and change nothing else.
        when (payCode) {
            // 支付成功：记录事件并处理后续业务逻辑
            PayStatusCode.success() -> {
                logPayEvent("pay_result_web", 1, extraParams)
                handleProductPurchase(vipProductData)
                // Polling feeds getQueryOrderIsPaySuccess, whose observer completes or rejects the
                // purchase.
                queueViewModel.rotationQueryOrderState(payDto)
            }
            // 其他状态：仅记录错误日志
            else -> logPayEvent("pay_result_web", -1, extraParams)
        }
    }

    /**
     * 启动支付流程（包含实名认证检查）
     */
    fun startPay() {
        // Both status values are read once from appViewModel at the time of the tap.
        val userStatus = appViewModel.getUserStatus().value
        // Only users with status 1 and account type 3 go through the ID card and birthday checks;
        // every other user skips straight to the order below with a third argument of 0.
        if (userStatus == 1) {
            val accountType = appViewModel.getAccountType().value
            if (accountType == 3) {
                // 检查用户是否已完成实名认证
                val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
                // A missing ID card opens the authentication popup and ends the tap; the user must
                // press pay again afterwards.
                if (StringUtils.isEmpty(userInfo.idCardClient)) {
                    // 未实名认证，显示实名认证弹窗
                    (XPopup.Builder(context)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .setPopupCallback(PayAuthDismissListener())
                        .isDestroyOnDismiss(true)
                        .asCustom(AuthenticationDialog(context)) as AuthenticationDialog)
                        .show()
                    return
                }

                // 检查是否填写了生日
                if (userInfo.birthday.isEmpty()) {
                    // The birthday check reopens the same authentication popup, but with a
                    // different callback class.
                    if (appViewModel.getUserStatus().value == 1) {
                        // 未填写生日，显示认证弹窗
                        (XPopup.Builder(context)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .setPopupCallback(BirthdayAuthDismissListener())
                            .isDestroyOnDismiss(true)
                            .asCustom(AuthenticationDialog(context)) as AuthenticationDialog)
                            .show()
                        return
                    }
                }

                // 准备支付参数
                val isStuPay = appViewModel.getUserStatus().value != 2
                // The third buyProduct argument is 1 unless the status read at this moment is 2.
                if (vipProductAdapter.data.isEmpty()){
                    ToastUtils.showShort("没有套餐信息")
                }else{
                    val selectedProduct = vipProductAdapter.getSelectProductData()
                    val currentAdId = adId
                    val currentPositionId = positionId
                    // 根据支付类型构建请求参数
                    when (payType) {
                        // The gateway name sent with the order matches the selected wallet, and
                        // the order-response observer later uses payType again to open that
                        // wallet.
                        PAY_TYPE_WECHAT -> queueViewModel.buyProduct(
                            "wxpay", selectedProduct.id, if (isStuPay) 1 else 0,
                            currentAdId,
                            currentPositionId
                        )
                        PAY_TYPE_ALIPAY -> queueViewModel.buyProduct(
                            "alipay", selectedProduct.id, if (isStuPay) 1 else 0 , currentAdId,
                            currentPositionId
                        )
                    }
                }
                return
            }
        }

        // An empty product list shows a toast instead of sending an order, so getSelectProductData
        // is never called without data.
        if (vipProductAdapter.data.isEmpty()){
            ToastUtils.showShort("没有套餐信息")
        }else{
            val selectedProduct = vipProductAdapter.getSelectProductData()
            val currentAdId = adId
            val currentPositionId = positionId
            // 根据支付类型构建请求参数
            when (payType) {
                PAY_TYPE_WECHAT -> queueViewModel.buyProduct(
                    "wxpay", selectedProduct.id, 0,
                    currentAdId,
                    currentPositionId
                )
                PAY_TYPE_ALIPAY -> queueViewModel.buyProduct(
                    "alipay", selectedProduct.id, 0 , currentAdId,
                    currentPositionId
                )
            }
        }

    }

    // 辅助类：认证弹窗回调，关闭弹窗
    private class PayAuthDismissListener : SimplePopupCallback() {
        /**
         * Both callback classes only close the popup that reports an action and do nothing when it
         * is null.
         */
        override fun onPopupAction(popupView: BasePopupView?) {
            popupView?.dismiss()
        }
    }

    private class BirthdayAuthDismissListener : SimplePopupCallback() {
        override fun onPopupAction(popupView: BasePopupView?) {
            popupView?.dismiss()
        }
    }

}
