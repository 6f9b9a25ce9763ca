/*
 * Shows a bottom popup where the user picks an item card from a list and pays for it with gold
 * coins or with one of two external payment channels. initPopupContent wires the views, registers
 * LiveData observers through createObservable, then fires the view-model requests whose results
 * reach those observers: the product list, the gold balance and two ad slots. toPay either buys
 * directly with gold (buyItemCard) or creates an order; the order result from getAppPayData starts
 * a payment SDK, whose callback goes to payResult, which polls the order state on success, and a
 * confirmed payment auto-uses the selected card. Both success paths save queue history, dismiss
 * and notify the listener, and dismiss removes the observers tied to the context's lifecycle
 * owner. currentPayType is shared state read by the selection highlight, order creation, SDK
 * dispatch and every sendLog entry.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.pay.AliPayTask
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.app.utils.DecimalUtils
import com.dravovel.mobileirdc.app.utils.lifecycleOwner
import com.dravovel.mobileirdc.app.utils.observeWith
import com.dravovel.mobileirdc.app.utils.viewModels
import com.dravovel.mobileirdc.data.model.bean.HistoryQueueInfo
import com.dravovel.mobileirdc.data.model.bean.NewSignData
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.event.QueueViewModel
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.ui.adapter.QueueItemCardPayBottomRecyclerViewAdapter
import com.dravovel.mobileirdc.ui.view.ItemPayTypeView
import com.dravovel.mobileirdc.wxapi.WxPayHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.makeramen.roundedimageview.RoundedImageView
import com.timmy.customlayout.Stroke
import com.timmy.customlayout.append
import com.timmy.customlayout.dp
import com.timmy.customlayout.dpFloat
import com.timmy.customlayout.rectangleShape
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Built in code with three arguments; payEntranceAppBean supplies the title and the position,
 * kind, active id, URL and id that sendLog attaches to every log entry.
 */
@SuppressLint("ViewConstructor")
class QueueItemCardPayBottomDialog(
    context: Context,
    private val queueItemCardPayBottomDialogListener: QueueItemCardPayBottomDialogListener? = null,
    private val payEntranceAppBean: PayEntranceAppBean
) : BottomPopupView(context) {

    /**
     * Open class with empty default bodies, so a caller overrides only the callbacks it needs; the
     * listener itself may be null, and every call site uses a safe call.
     */
    open class QueueItemCardPayBottomDialogListener {
        open fun closeDialog() {}
        open fun buyItemCardSuccess() {}
        open fun onSVipItemClick(payEntranceAppBean: PayEntranceAppBean) {}
        open fun onClickWithBuyGold(payEntranceAppBean: PayEntranceAppBean) {}
        open fun toWebPage(payEntranceAppBean: PayEntranceAppBean? = null) {}
    }

    /**
     * The PAY_TYPE_* values are matched in changeSelectPayType, toPay and
     * getPayInformationSuccess; payResult uses its own payType codes instead, 1 from the Alipay
     * callbacks and 2 from the WeChat ones.
     */
    companion object {
        const val PAY_TYPE_WEI_XIN = 1 //微信
        const val PAY_TYPE_ALIPAY = 2 //支付宝
        const val PAY_TYPE_GOLD = 3

        fun show(
            context: Context,
            queueItemCardPayBottomDialogListener: QueueItemCardPayBottomDialogListener? = null,
            payEntranceAppBean: PayEntranceAppBean
        ): QueueItemCardPayBottomDialog {
            // Back press, drag and outside touch are all disabled, so the popup closes only
            // through its own close button, the ad-slot clicks or a successful purchase.
            return XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(QueueItemCardPayBottomDialog(context, queueItemCardPayBottomDialogListener, payEntranceAppBean))
                .show() as QueueItemCardPayBottomDialog
        }
    }

    /**
     * Starts on PAY_TYPE_ALIPAY; the changeSelectPayType call in initPopupContent highlights that
     * row before the user touches anything.
     */
    private var currentPayType = PAY_TYPE_ALIPAY

    /**
     * Resolved from the context on first use and may be null; when it is null, createObservable
     * registers nothing, dismiss removes nothing and getSignData adds no observer.
     */
    private val lifecycleOwnerLazy: Lazy<LifecycleOwner?> = lazy { context.lifecycleOwner() }
    private val queueViewModelLazy: Lazy<QueueViewModel> = viewModels()
    private val logViewModelLazy: Lazy<LogViewModel> = viewModels()
    /**
     * Set in initPopupContent from the application-level provider; toPay and getSignData read it,
     * so they must not run before the popup content is initialised.
     */
    private lateinit var appViewModel: AppViewModel

    private val lifecycleOwner: LifecycleOwner? get() = lifecycleOwnerLazy.value
    private val queueViewModel: QueueViewModel get() = queueViewModelLazy.value
    private val logViewModel: LogViewModel get() = logViewModelLazy.value

    /**
     * Both are read from payEntranceAppBean on each access and passed as adId and positionId to
     * buyFastQueueItemCard.
     */
    private val adId get() = payEntranceAppBean.id
    private val positionId get() = payEntranceAppBean.position

    private lateinit var payButton: TextView

    private lateinit var alipayTypeLayout: ItemPayTypeView
    private lateinit var weiXinPayTypeLayout: ItemPayTypeView
    private lateinit var goldPayTypeLayout: ItemPayTypeView

    private lateinit var tvGoldPay: TextView
    /**
     * Holds the last shown SignDialog so signDataObserver can avoid opening a second one while it
     * is still showing.
     */
    private var signDialog: SignDialog? = null
    /**
     * Acts once per registration: on the first non-null value it unregisters itself, then opens
     * SignDialog unless one is already showing; null values are ignored and the observer stays
     * registered.
     */
    private val signDataObserver = object : Observer<NewSignData?> {
        override fun onChanged(signList: NewSignData?) {
            if (signList != null) {
                appViewModel.signData.removeObserver(this)
                if (signDialog?.isShow == true) {
                    return
                }
                signDialog = lifecycleOwner?.let { owner ->
                    SignDialog.show(context, signList, appViewModel, owner)
                }
            }
        }
    }


    override fun getImplLayoutId(): Int = R.layout.dialog_queue_item_card_pay

    /**
     * The fields assigned here (appViewModel, the three pay-type views, tvGoldPay, payButton and,
     * through initRecyclerView, the adapter) must exist before changeSelectPayType,
     * createObservable and setUserGoldCount run, because those calls and the observers touch them.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        appViewModel = (context.applicationContext as App).getAppViewModelProvider().get(AppViewModel::class.java)
        findViewById<TextView>(com.jalvirel.game.R.id.tv_dialog_title).text = payEntranceAppBean.payName
        findViewById<RoundedImageView>(R.id.iv_top_img).apply {
            // Only the top-left and top-right corners are rounded, so the image sits flush against
            // the content panel below it.
            val cornerRadius = dp2px(14f).toFloat()
            setCornerRadius(cornerRadius, cornerRadius, 0f, 0f)
        }.setOnClickListener {
            onClickSVipQueue()
        }
        findViewById<View>(com.jalvirel.game.R.id.layout_content).apply {
            background = GradientDrawable().apply {
                shape = rectangleShape()
                setColor(ContextCompat.getColor(context, R.color.color_f6))
                val radius = dp2px(14f).toFloat()
                // GradientDrawable takes an x/y radius pair per corner, starting top-left and
                // going clockwise; the first four values round the two top corners, and the zeros
                // keep the bottom corners square.
                cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            }
        }
        findViewById<TextView>(R.id.tv_top_title).apply {
            setTextSize(16f)
            setTextColor(ContextCompat.getColor(context, R.color.color_eed4a6))
        }
        findViewById<TextView>(com.jalvirel.game.R.id.tv_dialog_title).apply {
            setTextSize(16f)
            setTextColor(ContextCompat.getColor(context, R.color.color_0d))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        }
        // The close button logs ad_click with code 1, notifies the listener, posts the
        // "play_advert" boolean event, and then dismisses.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            sendLog("ad_click", 1, HashMap())
            queueItemCardPayBottomDialogListener?.closeDialog()
            EventBusManager.postBoolean("play_advert")
            dismiss()
        }

        val goldPayTypeView = findViewById<ItemPayTypeView>(R.id.item_pay_type_gold)
        goldPayTypeView.setPayTypeName("金币支付")
        goldPayTypeView.setPayTypeImage(R.mipmap.img_item_card_pay_type_gold)
        // The balance text takes whatever visibility the gold row has at this moment;
        // setUserGoldCount fills in its text later.
        goldPayTypeView.payMessageTextView.visibility = goldPayTypeView.visibility
        // Each pay-type row only stores its constant and refreshes the highlight; nothing is
        // charged until the pay button is tapped.
        goldPayTypeView.setOnClickListener {
            currentPayType = PAY_TYPE_GOLD
            changeSelectPayType()

        }
        goldPayTypeLayout = goldPayTypeView

        val weiXinPayTypeView = findViewById<ItemPayTypeView>(R.id.item_pay_type_weixin)
        weiXinPayTypeView.setPayTypeName("微信")
        weiXinPayTypeView.setPayTypeImage(R.mipmap.img_item_card_pay_type_weixin)
        weiXinPayTypeView.setPayTipsSecondTextViewVisibility("手续费+20%")
        weiXinPayTypeView.setOnClickListener {
            currentPayType = PAY_TYPE_WEI_XIN
            changeSelectPayType()

        }
        weiXinPayTypeLayout = weiXinPayTypeView

        val alipayTypeView = findViewById<ItemPayTypeView>(R.id.item_pay_type_ali).apply {
            this.setPayTypeName("支付宝")
            setPayTypeImage(R.mipmap.img_item_card_pay_type_ali)
            setPayTipsFirstTextViewVisibility()
            setPayTipsSecondTextViewVisibility("支付有礼 免服务费")
            setOnClickListener {
                currentPayType = PAY_TYPE_ALIPAY
                changeSelectPayType()

            }
        }
        alipayTypeLayout = alipayTypeView
        // This label appears only when the balance is below the selected price (see
        // setPayButtonPrice); tapping it goes to onClickGoldPay, which leaves the popup.
        tvGoldPay = findViewById<TextView>(R.id.tv_gold_pay).apply {
            setTextSize(12f)
            setTextColor(ContextCompat.getColor(context, R.color.color_2))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
            background = GradientDrawable().apply {
                shape = rectangleShape()
                cornerRadius = 12.dp().toFloat()
                // A 1dp grey outline; the dash width and gap come from Stroke and are converted to
                // pixels with the width.
                Stroke(1, "#CFCFCF").let { stroke ->
                    setStroke(
                        stroke.width.dp(),
                        Color.parseColor(stroke.color),
                        dpFloat(stroke.dashWidth),
                        dpFloat(stroke.dashGap)
                    )
                }
            }
            setPadding(dp2px(11f), dp2px(3f), dp2px(11f), dp2px(3f))
            setOnClickListener {
                onClickGoldPay()
            }
        }
        payButton = findViewById<TextView>(R.id.tv_pay)
        payButton.apply {
            val drawable = GradientDrawable().apply {
                shape = rectangleShape()
                setColor(ContextCompat.getColor(context, R.color.color_f9d64a))
                cornerRadius = dp2px(25f).toFloat()
            }
            background = drawable
            gravity = Gravity.CENTER
            text = "立即支付"
            setTextColor(ContextCompat.getColor(context, R.color.color_35))
            setTextSize(14f)
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            // Debounced so that rapid repeated taps do not call toPay, and so create orders,
            // several times in a row.
            ClickUtils.applyGlobalDebouncing(this) {
                toPay()
            }
        }

        // The adapter is created first because the item-click handler, the observers and
        // setPayButtonPrice all read it; the observers are registered before the requests below
        // are sent, and the balance shows "余额: 0" until the real value arrives.
        initRecyclerView()
        changeSelectPayType()
        createObservable()
        setUserGoldCount(0.0)

        // 获取用户的金币数量
        queueViewModel.getUserGoldCoin()

        // 获取购买道具卡列表
        queueViewModel.getQueueItemCardPayButtonDialogProduct(payEntranceAppBean.activeId)

        //获取svip 广告
        queueViewModel.getSVipQueueAdvertisingSpaceState()

        // 获取排队页道具卡购买金币支付广告位
        queueViewModel.getItemCardPageGoldPayAdvertisingSpaceState()

        // 关闭微信支付
        if (SPStaticUtils.getInt("close_weixin_pay", 0) == 1){
            // Only the WeChat row is hidden; currentPayType keeps its Alipay default, so a hidden
            // row is not left selected at start.
            weiXinPayTypeLayout.visibility = View.GONE
        }

    }

    /**
     * Assigned in initRecyclerView; the observers, toPay, payResult and saveHistoryQueueInfo all
     * read the current selection from it.
     */
    private lateinit var mQueueItemCardPayBottomRecyclerViewAdapter: QueueItemCardPayBottomRecyclerViewAdapter

    private fun saveHistoryQueueInfo() {
        // Acts only when the selected card has kind 3. A missing cache entry, or one that is not a
        // HistoryQueueInfo, is skipped by the safe cast; otherwise remindState becomes 0,
        // queueState becomes 1, and the object is written back under the same key.
        if (mQueueItemCardPayBottomRecyclerViewAdapter.getSelectItemCard().kind == 3) {
            (CacheDiskStaticUtils.getSerializable("history_queue_info", null) as? HistoryQueueInfo)?.let { info ->
                info.remindState = 0
                info.queueState = 1
                CacheDiskStaticUtils.put("history_queue_info", info)
            }
        }
    }

    /**
     * The list uses a vertical LinearLayoutManager and overscroll is turned off;
     * QueueItemCardItemDecoration receives the RecyclerView itself.
     */
    private fun initRecyclerView() {
        findViewById<RecyclerView>(com.jalvirel.game.R.id.recycler_view).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            mQueueItemCardPayBottomRecyclerViewAdapter = QueueItemCardPayBottomRecyclerViewAdapter()
            adapter = mQueueItemCardPayBottomRecyclerViewAdapter
            addItemDecoration(QueueItemCardItemDecoration(this))

            // A tap moves the adapter's selection and reprices the pay button with that item's
            // cost_gold_count, which also re-evaluates whether gold can cover it.
            mQueueItemCardPayBottomRecyclerViewAdapter.setOnItemClickListener { _, _, position ->
                mQueueItemCardPayBottomRecyclerViewAdapter.setCurrentSelectIndex(position)
                setPayButtonPrice(
                    mQueueItemCardPayBottomRecyclerViewAdapter.data[position].cost_gold_count.toDouble()
                )
            }
        }
    }

    /**
     * Converts through AutoSizeUtils, so sizes follow the app's screen adaptation rather than the
     * raw display density.
     */
    private fun dp2px(dp: Float): Int {
        return AutoSizeUtils.dp2px(context, dp)
    }

    /**
     * Runs when an order is created with code 0 and picks the SDK from the current currentPayType.
     * PAY_TYPE_GOLD has no branch because gold purchases go through buyItemCard and never create
     * an order.
     */
    private fun getPayInformationSuccess(dto: PayDto) {
        when (currentPayType) {
            PAY_TYPE_WEI_XIN -> doWXPay(dto, dto.resignData)
            PAY_TYPE_ALIPAY -> doAlipay(dto, dto.resignData)
        }
    }

    /**
     * Reads the latest SVIP ad-slot value, logs the click, and routes by status and payKind: a
     * null slot or status 2 opens the web page without a bean, kind 1 opens it with the bean,
     * kinds 2 and 3 go to onSVipItemClick, kind 6 starts the sign-data request, and any other kind
     * only closes. The popup is dismissed in every case.
     */
    private fun onClickSVipQueue() {
        val payEntranceAppBean = queueViewModel.getSVipQueueAdvertisingSpaceResultData().value

        val extras = HashMap<String, Any?>()
        // With no slot data yet, fixed fallbacks are logged: 5 for position_id, -1 for ad_id and
        // payKind, and an empty payUrl.
        extras["position_id"] = payEntranceAppBean?.id ?: 5
        extras["ad_id"] = payEntranceAppBean?.id ?: -1
        extras["payKind"] = payEntranceAppBean?.payKind ?: -1
        extras["payUrl"] = payEntranceAppBean?.payUrl ?: ""
        extras["currentPage"] = "1"
        logViewModel.uploadLog("ad_click", 0, extras)

        if (payEntranceAppBean == null || payEntranceAppBean.status == 2) {
            // 跳转web页面
            queueItemCardPayBottomDialogListener?.toWebPage()
        } else {
            when (payEntranceAppBean.payKind) {
                1 -> {
                    // url跳转
                    queueItemCardPayBottomDialogListener?.toWebPage(payEntranceAppBean)
                }
                2, 3 -> {
                    queueItemCardPayBottomDialogListener?.onSVipItemClick(payEntranceAppBean)
                }
                6 -> {
                    getSignData()
                }
            }
        }
        dismiss()
    }

    private fun onClickGoldPay() {

        // Same flow as onClickSVipQueue for the gold-pay slot: only payKind 2 goes to
        // onClickWithBuyGold, and everything else, including a null slot, opens the web page with
        // no bean; the popup always closes.
        val payEntranceAppBean = queueViewModel.getItemCardPageGoldPayAdvertisingSpaceResultData().value

        val extras = HashMap<String, Any?>()
        extras["position_id"] = payEntranceAppBean?.id ?: 6
        extras["ad_id"] = payEntranceAppBean?.id ?: -1
        extras["payKind"] = payEntranceAppBean?.payKind ?: -1
        extras["payUrl"] = payEntranceAppBean?.payUrl ?: ""
        extras["currentPage"] = "1"
        logViewModel.uploadLog("ad_click", 0, extras)

        if (payEntranceAppBean != null && payEntranceAppBean.payKind == 2) {
            queueItemCardPayBottomDialogListener?.onClickWithBuyGold(payEntranceAppBean)
        } else {
            // 跳转web页面
            queueItemCardPayBottomDialogListener?.toWebPage()
        }
        dismiss()
    }

    /**
     * Called from the SDK callbacks. The log map starts from the selected card's fields; if that
     * conversion throws, an empty map is used. A non-success payCode logs pay_result_web with -1
     * and stops. Success logs 1 and starts rotationQueryOrderState, whose outcome reaches the
     * getQueryOrderIsPaySuccess observer. errorCode stays -1 unless an onError callback supplies
     * one.
     */
    fun payResult(payType:Int , payCode: Int , errorCode: Int = -1 ,payDto: PayDto){
        val selectedObject = kotlin.runCatching {
            CloudPcUtils.getObjectToMap(mQueueItemCardPayBottomRecyclerViewAdapter.getSelectItemCard())
        }.getOrElse { HashMap<String, Any?>() } as HashMap<String, Any?>
        selectedObject["payType"] = payType
        selectedObject["payCode"] = payCode
        selectedObject["payErrorCode"] = errorCode
        selectedObject["order_no"] = payDto.orderNumber
        if (payCode != PayStatusCode.success()){
            sendLog("pay_result_web",-1,selectedObject)
            return
        }
        sendLog("pay_result_web",1,selectedObject)
        queueViewModel.rotationQueryOrderState(payDto)
    }

    private fun createObservable() {
        // Every observer is tied to the context's lifecycle owner, and dismiss removes them; if no
        // owner can be found, the popup gets no results at all.
        lifecycleOwner?.let { lifecycleOwner ->
            queueViewModel.buyItemCardResult.observe(lifecycleOwner) {
                // 0 means the gold purchase succeeded. History is saved first, while the adapter
                // selection is still intact, then the popup dismisses, the queue event fires and
                // the listener is told; any other value only shows a toast.
                if (it == 0) {
                    saveHistoryQueueInfo()
                    dismiss()
                    queueViewModel.setQueueEvent("use_fast_queue_item_card")
                    queueItemCardPayBottomDialogListener?.buyItemCardSuccess()
                } else {
                    ToastUtils.showShort("道具卡购买异常，请联系客服")
                }
            }

            // A confirmed paid order triggers autoUseCard with the selected card, and its result
            // arrives at useUserCardListResultLiveData; a false result only shows a toast.
            queueViewModel.getQueryOrderIsPaySuccess().observe(lifecycleOwner) {
                if (it) {
                    val useCardData = mQueueItemCardPayBottomRecyclerViewAdapter.getSelectItemCard()
                    queueViewModel.autoUseCard(useCardData)
                } else {
                    ToastUtils.showShort("查询支付信息失败，请联系客服")
                }
            }

            // Ends a paid-order purchase exactly the way buyItemCardResult ends a gold purchase.
            queueViewModel.useUserCardListResultLiveData.observe(lifecycleOwner) {
                if (it.code == 0) {
                    saveHistoryQueueInfo()
                    dismiss()
                    queueViewModel.setQueueEvent("use_fast_queue_item_card")
                    queueItemCardPayBottomDialogListener?.buyItemCardSuccess()
                } else {
                    ToastUtils.showShort("道具卡购买异常，请联系客服")
                }
            }


            queueViewModel.getQueueItemCardPayButtonDialogProductData()
                .observe(lifecycleOwner) {
                    val listData = it.list

                    // With exactly one item, the list height is fixed to 96dp and the current
                    // width is kept, or 0 when there are no layout params yet, so the popup does
                    // not keep room for more rows.
                    if (listData.size == 1) {
                        findViewById<RecyclerView>(com.jalvirel.game.R.id.recycler_view).apply {
                            val width = layoutParams?.width ?: 0
                            val height = dp2px(96f)
                            layoutParams = if (layoutParams == null) {
                                ViewGroup.MarginLayoutParams(
                                    width,
                                    height
                                )
                            } else {
                                layoutParams.append {
                                    this.width = width
                                    this.height = height
                                }
                            }
                        }
                    }

                    mQueueItemCardPayBottomRecyclerViewAdapter.setList(listData.toMutableList())

                    // The pay button shows the first item's price; an empty list leaves the button
                    // text unchanged, and toPay then refuses to pay.
                    if (listData.isNotEmpty()) {
                        val price = listData.first().cost_gold_count.toDouble()
                        setPayButtonPrice(price)
                    }
                }


            queueViewModel.getAppPayData().observe(lifecycleOwner) {
                // Code 0 logs the new order number and launches the SDK. Otherwise the popup shows
                // MinorConsumptionProtectionNoticeDialog, but only when info parses as an integer;
                // for example info "3" opens it with errorState 3, while a non-numeric info shows
                // nothing. Both outcomes log ad_create_order with code 0.
                if (it.code == 0) {
                    sendLog("ad_create_order", 0, HashMap<String, Any?>().apply {
                        this["order_no"] = it.data.orderNumber
                    })
                    getPayInformationSuccess(it.data)
                } else {
                    val info = it.info
                    if (!info.isNullOrEmpty() && DecimalUtils.isNumeric(info)) {
                        info.toIntOrNull()?.let { errorState ->
                            val dialog = MinorConsumptionProtectionNoticeDialog(errorState)
                            // The cast requires the popup's context to be an AppCompatActivity,
                            // because the notice dialog needs its supportFragmentManager.
                            dialog.show(
                                (context as AppCompatActivity).supportFragmentManager,
                                "MinorConsumptionProtectionNoticeDialog"
                            )
                        }
                    }
                    sendLog("ad_create_order", 0, HashMap<String, Any?>().apply {
                        this["message"] = it.message
                        this["info"] = it.info
                    })
                }
            }

            // The balance may arrive after the list, so each update reprices against the current
            // selection; this is what first shows or hides tvGoldPay and the "余额不足" text
            // correctly.
            queueViewModel.getUserGoldCoinLiveData().observe(lifecycleOwner) {
                setUserGoldCount(it)
                if (mQueueItemCardPayBottomRecyclerViewAdapter.data.isNotEmpty()) {
                    setPayButtonPrice(
                        mQueueItemCardPayBottomRecyclerViewAdapter.getSelectItemCard().cost_gold_count.toDouble()
                    )
                }
            }
        }
    }

    /**
     * 显示金币数量
     */
    private fun setUserGoldCount(goldCount: Double) {
        // A nonzero Double prints with its decimal part, so 12.0 shows "余额: 12.0"; zero is
        // special-cased to "余额: 0".
        if (goldCount == 0.0) {
            goldPayTypeLayout.payMessageTextView.text = "余额: 0"
        } else {
            goldPayTypeLayout.payMessageTextView.text = "余额: $goldCount"
        }
    }

    /**
     * The cost_gold_count value is shown as the price. Example: balance 50.0 and price 30.0 hide
     * tvGoldPay and pass true; balance 20.0 shows tvGoldPay and passes false, which writes "余额不足".
     * A balance that has not arrived yet counts as 0.0.
     */
    private fun setPayButtonPrice(price: Double) {
        payButton.text = "立即支付 ¥$price"
        val userGoldCount = queueViewModel.getUserGoldCoinLiveData().value ?: 0.0
        if (userGoldCount >= price) {
            tvGoldPay.visibility = View.GONE
            setGoldPayState(true, userGoldCount)
        } else {
            tvGoldPay.visibility = View.VISIBLE
            setGoldPayState(false, userGoldCount)
        }
    }

    /**
     * 设置金币支付状态
     */
    private fun setGoldPayState(isInsufficientBalance: Boolean, userGoldCount: Double) {
        // Despite its name, the flag is true when the balance covers the price: the balance is
        // then shown in the normal colour. false replaces the balance text with "余额不足" in orange.
        if (isInsufficientBalance) {
            goldPayTypeLayout.payMessageTextView.setTextColor(
                ContextCompat.getColor(context, R.color.color_87)
            )
            setUserGoldCount(userGoldCount)
        } else {
            goldPayTypeLayout.payMessageTextView.apply {
                text = "余额不足"
                setTextColor(
                    ContextCompat.getColor(context, R.color.color_fa6400)
                )
            }
        }
    }

    /**
     * currentPayType always holds one of the three constants, so exactly one row is shown as
     * selected.
     */
    private fun changeSelectPayType() {
        weiXinPayTypeLayout.setPayTypeState(currentPayType == PAY_TYPE_WEI_XIN)
        alipayTypeLayout.setPayTypeState(currentPayType == PAY_TYPE_ALIPAY)
        goldPayTypeLayout.setPayTypeState(currentPayType == PAY_TYPE_GOLD)
    }


    /**
     * payParam is the order's resignData. Every callback first reports to payResult with payType 2
     * and then shows a toast; onError codes 1 to 3 have their own messages, and any other code
     * shows nothing.
     */
    private fun doWXPay(dto: PayDto, payParam: String) {
        val wxPayHelper = WxPayHelper.getInstance(context, "WECHAT_APP_ID")
        wxPayHelper.pay(payParam, object : WxPayHelper.WxPayCallback {
            override fun onError(errorCode: Int) {
                payResult(2,PayStatusCode.failure(),errorCode,dto)
                when (errorCode) {
                    1 -> {
                        ToastUtils.showShort("未安装微信或微信版本过低")
                    }
                    2 -> {
                        ToastUtils.showShort("参数错误")
                    }
                    3 -> {
                        ToastUtils.showShort(R.string.pay_failure)
                    }
                }
            }

            override fun onCancel() {
                payResult(2,PayStatusCode.cancel(),payDto = dto)
                ToastUtils.showShort("支付取消")
            }

            override fun onSuccess() {
                payResult(2,PayStatusCode.success(),payDto = dto)
                ToastUtils.showShort(R.string.pay_success)
            }
        })
    }

    /**
     * Unlike doWXPay, this runs the task directly on dto.resignData. onProcessing only shows a
     * toast and never reaches payResult; the other callbacks report with payType 1, and unknown
     * error codes fall back to a generic message.
     */
    private fun doAlipay(dto: PayDto, payParam: String) {
        AliPayTask(context, dto.resignData, object : AliPayTask.AliPayCallback {
            override fun onProcessing() {
                ToastUtils.showShort("支付处理中...")
            }

            override fun onError(errorCode: Int) {
                payResult(1,PayStatusCode.failure(),errorCode,dto)
                when (errorCode) {
                    1 -> {
                        ToastUtils.showShort("支付失败:支付结果解析错误")
                    }
                    2 -> {
                        ToastUtils.showShort("支付错误:支付码支付失败")
                    }
                    3 -> {
                        ToastUtils.showShort("支付失败:网络连接错误")
                    }
                    else -> {
                        ToastUtils.showShort("支付错误")
                    }
                }

            }

            override fun onSuccess() {
                payResult(1,PayStatusCode.success(),payDto = dto)
                ToastUtils.showShort(R.string.pay_success)
            }

            override fun onCancel() {
                payResult(1,PayStatusCode.cancel(),payDto = dto)
                ToastUtils.showShort("支付取消")
            }
        }).pay()
    }

    /**
     * removeObservers(owner) clears every observer registered with that owner on these six
     * LiveData, not only the ones added here. signDataObserver is not removed here because it
     * removes itself.
     */
    override fun dismiss() {
        super.dismiss()
        lifecycleOwner?.let { lifecycleOwner ->
            queueViewModel.buyItemCardResult.removeObservers(lifecycleOwner)
            queueViewModel.getQueryOrderIsPaySuccess().removeObservers(lifecycleOwner)
            queueViewModel.getQueueItemCardPayButtonDialogProductData().removeObservers(lifecycleOwner)
            queueViewModel.getAppPayData().removeObservers(lifecycleOwner)
            queueViewModel.getUserGoldCoinLiveData().removeObservers(lifecycleOwner)
            queueViewModel.useUserCardListResultLiveData.removeObservers(lifecycleOwner)
        }
    }

    /**
     * Writes into the caller's map, so the caller's own keys such as order_no sit beside the bean
     * fields and currentPayType in the uploaded log.
     */
    private fun sendLog(act: String, logCode: Int, paramsMap: HashMap<String, Any?>) {
        paramsMap["position_id"] = payEntranceAppBean.position
        paramsMap["payKind"] = payEntranceAppBean.payKind
        paramsMap["payActiveId"] = payEntranceAppBean.activeId
        paramsMap["payUrl"] = payEntranceAppBean.payUrl
        paramsMap["ad_id"] = payEntranceAppBean.id
        paramsMap["currentPayType"] = currentPayType

        logViewModel.uploadLog(act, logCode, paramsMap)
    }

    /**
     * When the real-name switch is 1 and the type is 3, a user with no idCardClient, or with an
     * empty birthday, gets AuthenticationDialog and no order is made. Otherwise both branches
     * check for an empty list and then dispatch on currentPayType; they differ only in
     * indulgeStatus.
     */
    fun toPay() {
        if (appViewModel.getRealNameAuthSwitch().value == 1
            && appViewModel.getRealNameAuthType().value == 3
        ) {
            // Reads the stored user record directly on the calling thread before any check is made
            // against it.
            val userInfo: UserInfoData = AppDatabase.getInstance().userInfoDao().getUserInfo()
            if (StringUtils.isEmpty(userInfo.idCardClient)) {
                val mContext = context
                val builder = XPopup.Builder(mContext)
                (builder
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(AntiAddictionDismissListener())
                    .isDestroyOnDismiss(true)
                    .asCustom(AuthenticationDialog(mContext)) as AuthenticationDialog)
                    .show()
                return
            } else {
                if (userInfo.birthday.isEmpty()
                    && appViewModel.getRealNameAuthSwitch().value == 1
                ) {
                    val mContext = context
                    val builder = XPopup.Builder(mContext)
                    (builder
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .setPopupCallback(AntiAddictionDismissListener())
                        .isDestroyOnDismiss(true)
                        .asCustom(AuthenticationDialog(mContext)) as AuthenticationDialog)
                        .show()
                    return
                }
            }


            // Inside this branch the switch has just been read as 1, so loseState comes out as 1
            // unless the value changes between the reads.
            val loseState =
                if (appViewModel.getRealNameAuthSwitch().value == 2) 0 else 1
            if (mQueueItemCardPayBottomRecyclerViewAdapter.data.isEmpty()) {
                ToastUtils.showShort("没有支付套餐，无法支付，请重试")
                return
            }
            val mData = mQueueItemCardPayBottomRecyclerViewAdapter.getSelectItemCard()
            val id = mData.id
            val costGoldCount = mData.cost_gold_count
            // External channels create a one-card order priced at cost_gold_count, and the
            // response arrives at getAppPayData. Gold re-checks the balance locally because the
            // price label alone does not stop the tap.
            when (currentPayType) {
                PAY_TYPE_WEI_XIN -> {
                    queueViewModel.buyFastQueueItemCard(
                        "wxpay",
                        id, cardCount = 1,
                        inputMoney = costGoldCount.toDouble(),
                        indulgeStatus = loseState,
                        adId = adId,
                        positionId = positionId
                    )
                }
                PAY_TYPE_ALIPAY -> {
                    queueViewModel.buyFastQueueItemCard(
                        "alipay",
                        id,
                        cardCount = 1,
                        inputMoney = costGoldCount.toDouble(),
                        indulgeStatus = loseState,
                        adId = adId,
                        positionId = positionId
                    )
                }
                PAY_TYPE_GOLD -> {
                    val userGoldCount = queueViewModel.getUserGoldCoinLiveData().value ?: 0.0
                    // The same comparison as setPayButtonPrice, so a balance equal to the price is
                    // accepted; the outcome arrives at buyItemCardResult.
                    if (userGoldCount >= mData.cost_gold_count) {
                        queueViewModel.buyItemCard(id)
                    } else {
                        ToastUtils.showShort("购买失败，金币不足")
                    }
                }
            }
        } else {
            // Without the real-name requirement, both order calls send indulgeStatus 0.
            if (mQueueItemCardPayBottomRecyclerViewAdapter.data.isEmpty()) {
                ToastUtils.showShort("没有支付套餐，无法支付，请重试")
                return
            }
            val mData = mQueueItemCardPayBottomRecyclerViewAdapter.getSelectItemCard()

            val id = mData.id
            val costGoldCount = mData.cost_gold_count
            when (currentPayType) {
                PAY_TYPE_WEI_XIN -> {
                    queueViewModel.buyFastQueueItemCard(
                        "wxpay",
                        id, cardCount = 1,
                        inputMoney = costGoldCount.toDouble(),
                        indulgeStatus = 0,
                        adId = adId,
                        positionId = positionId
                    )
                }
                PAY_TYPE_ALIPAY -> {
                    queueViewModel.buyFastQueueItemCard(
                        "alipay",
                        id,
                        cardCount = 1,
                        inputMoney = costGoldCount.toDouble(),
                        indulgeStatus = 0,
                        adId = adId,
                        positionId = positionId
                    )
                }
                PAY_TYPE_GOLD -> {
                    val userGoldCount = queueViewModel.getUserGoldCoinLiveData().value ?: 0.0
                    if (userGoldCount >= mData.cost_gold_count) {
                        queueViewModel.buyItemCard(id)
                    } else {
                        ToastUtils.showShort("购买失败，金币不足")
                    }
                }
            }
        }
    }


    /**
     * Requests sign data and then registers signDataObserver. Removing it first keeps a repeat
     * call from adding it twice; once registered, it unregisters itself on the first non-null
     * value. With no lifecycle owner, the request is still sent, but no observer is added.
     */
    fun getSignData() {
        appViewModel.signData.call()
        appViewModel.requestSignData()

        lifecycleOwner?.let {
            appViewModel.signData.removeObserver(signDataObserver)
            appViewModel.signData.observe(it, signDataObserver)

        }


    }

}
