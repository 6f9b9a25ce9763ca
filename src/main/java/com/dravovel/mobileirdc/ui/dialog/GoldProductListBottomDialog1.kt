/*
 * Runs a bottom sheet for buying gold coins: it shows the user's coin balance and a three-column
 * grid of gold products, lets the user pick WeChat or Alipay, and drives a purchase through
 * QueueViewModel. init builds the views, registers the LiveData observers, then requests the
 * balance and the product list. toPay asks the view model to create an order, whose result arrives
 * in onCreateOrderResult and starts the chosen payment SDK. A successful SDK callback goes through
 * payResult, which logs and starts order polling, and the observed paid flag finally dismisses the
 * sheet and notifies the listener. currentPayType is the state shared by the buy request, the SDK
 * choice and every log entry.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.dialog.BaseBottomSheetViewDialogFragment
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.app.utils.DecimalUtils
import com.dravovel.mobileirdc.pay.AliPayTask
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.event.QueueViewModel
import com.dravovel.mobileirdc.ui.adapter.GoldProductAdapter
import com.dravovel.mobileirdc.ui.view.ItemPayTypeView
import com.dravovel.mobileirdc.wxapi.WxPayHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.timmy.customlayout.dp
import com.timmy.customlayout.shapeRectangle
import com.timmy.customlayout.toMarginLayoutParams
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Create instances through newInstance so that arguments carry the PayEntranceAppBean; without it
 * the ad and position ids fall back to -1 and the product request uses activeId 0.
 */
class GoldProductListBottomDialog1 : BaseBottomSheetViewDialogFragment() {
    private lateinit var buttonPay: TextView
    private lateinit var tvUserGold: TextView
    private lateinit var weiXinPay: ItemPayTypeView
    private lateinit var aliPay: ItemPayTypeView
    private lateinit var recyclerView: RecyclerView
    /**
     * Holds the current product selection, which is read by the pay button label, toPay and
     * payResult.
     */
    private lateinit var mGoldProductAdapter: GoldProductAdapter
    override fun getLayoutResId(): Int = R.layout.dialog_gold_product
    /**
     * Cleared in onDestroyView, so the safe-call invocations do nothing once the view is gone.
     */
    private var goldProductListBottomDialogListener: GoldProductListBottomDialogListener? = null
    /**
     * Taken from the application-level provider in init, so realNameState and accountType come
     * from outside this dialog; toPay relies on init having assigned it first.
     */
    private lateinit var appViewModel: AppViewModel
    /**
     * Scoped to this fragment by viewModels(), so its order and product data live only as long as
     * this dialog instance.
     */
    private val queueViewModel by viewModels<QueueViewModel>()

    private val logViewModel by viewModels<LogViewModel>()

    companion object {
        val TAG = GoldProductListBottomDialog1::class.java.simpleName

        // Stores the bean under "PAY_ENTRANCE_APP_DATA", the same key read by getAdId,
        // getPositionId, sendLog and init.
        fun newInstance(payEntranceAppBean: PayEntranceAppBean): GoldProductListBottomDialog1 {
            return GoldProductListBottomDialog1().apply {
                val bundle = bundleOf("PAY_ENTRANCE_APP_DATA" to payEntranceAppBean)
                arguments = bundle
            }
        }

        // Internal selection codes; note that payResult uses its own payType numbers, Alipay 1 and
        // WeChat 2.
        const val PAY_TYPE_WEI_XIN = 1
        const val PAY_TYPE_ALIPAY = 2
    }

    /**
     * Defaults to Alipay and is forced back to Alipay when the WeChat option is hidden.
     */
    private var currentPayType = PAY_TYPE_ALIPAY

    /**
     * Both states come from the one field, so exactly one of the two items is shown as selected.
     */
    private fun updatePayTypeState() {
        weiXinPay.setPayTypeState(currentPayType == PAY_TYPE_WEI_XIN)
        aliPay.setPayTypeState(currentPayType == PAY_TYPE_ALIPAY)
    }

    /**
     * All observers are bound to viewLifecycleOwner, and this must run after initView because the
     * callbacks touch the views and the adapter.
     */
    private fun observeViewModels() {
        // user info
        queueViewModel.getUserGoldCoinLiveData().observe(viewLifecycleOwner) { showUserGold(it) }

        queueViewModel.getAllGoldProductData().observe(viewLifecycleOwner) { onProductsLoaded(it) }

        queueViewModel.getAppPayData().observe(viewLifecycleOwner) { onCreateOrderResult(it) }

        queueViewModel.getQueryOrderIsPaySuccess().observe(viewLifecycleOwner) { onOrderPaidResult(it) }
    }

    /**
     * Builds a grey label, five spaces, then the amount in bold dark text. A zero balance is
     * written as "0" instead of the "0.0" that Double string formatting would give.
     */
    private fun showUserGold(goldCoin: Double?) {
        val gold = SpanUtils.with(tvUserGold)
            .append("金币余额:")
            .setFontSize(13, true)
            .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_87))
            .appendSpace(5)
        if (goldCoin == 0.0) {
            gold.append("0")
                .setFontSize(13, true)
                .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_0d))
                .setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD))
        } else {
            gold.append("$goldCoin")
                .setFontSize(13, true)
                .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_0d))
                .setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD))
        }
        // create() assembles the spans and applies them to tvUserGold, the view passed to
        // SpanUtils.with.
        gold.create()
    }

    /**
     * An empty list is ignored, leaving the previous list and button label in place.
     */
    private fun onProductsLoaded(datas: List<ProductData>) {
        if (datas.isNotEmpty()) {
            // The grid height is set from the item count before the adapter receives the list.
            setRecyclerViewHeight(datas)
            mGoldProductAdapter.setList(datas.toMutableList())
            // The button starts with the first product's price; item clicks update it later.
            buttonPay.text = "立即支付 ¥${datas.first().product_price}"
        }
    }

    private fun onCreateOrderResult(it: BaseResult<PayDto>) {
        // Code 0 means the order was created; its data carries the order number and the resignData
        // string handed to the payment SDK.
        if (it.code == 0) {
            val appPayData = it.data

            // Both outcomes log with type 0; success carries order_no, failure carries message and
            // info.
            sendLog("ad_create_order", 0, hashMapOf("order_no" to it.data.orderNumber))

            // The SDK is chosen from currentPayType when the response arrives, which is the option
            // selected at that moment.
            if (currentPayType == PAY_TYPE_WEI_XIN) {
                doWXPay(appPayData, appPayData.resignData)
            } else if (currentPayType == PAY_TYPE_ALIPAY) {
                doAlipay(appPayData, appPayData.resignData)
            }
        } else {
            // When info is all digits, for example "2", it becomes code 2 and a
            // MinorConsumptionProtectionNoticeDialog is shown with it. toIntOrNull returns null
            // for digit strings too long for Int, so no dialog is shown in that case. Non-numeric
            // info is only logged.
            if (!it.info.isNullOrEmpty() && DecimalUtils.isDigitsOnly(it.info)) {
                val code = it.info.toIntOrNull()
                if (code != null) {
                    val dialog = MinorConsumptionProtectionNoticeDialog(code)
                    // The host context must be an AppCompatActivity for this cast to succeed.
                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "MinorConsumptionProtectionNoticeDialog"
                    )
                }
            }
            sendLog("ad_create_order", 0, hashMapOf("message" to it.message, "info" to it.info))
        }
    }

    /**
     * Receives the result of order polling started in payResult: true closes the sheet before
     * notifying the listener, false shows a toast.
     */
    private fun onOrderPaidResult(it: Boolean) {
        if (it) {
            dismiss()
            goldProductListBottomDialogListener?.paySuccess()
        } else {
            ToastUtils.showShort("查询支付信息失败，请联系客服")
        }
    }

    /**
     * Passes resignData as the Alipay order string. Success, failure and cancel are reported
     * through payResult with payType 1, while processing only shows a toast and is not logged.
     */
    private fun doAlipay(it: PayDto, orderString: String) {
        AliPayTask(requireContext(), it.resignData, object : AliPayTask.AliPayCallback {
            override fun onSuccess() {
                payResult(1, PayStatusCode.success(), payDto = it)
                ToastUtils.showShort(R.string.pay_success)
            }

            override fun onFailure(i: Int) {
                payResult(1, PayStatusCode.failure(), i, it)
                // Failure codes 1, 2 and 3 get specific messages; any other code gets a generic
                // one.
                when (i) {
                    1 -> ToastUtils.showShort("支付失败:支付结果解析错误")
                    3 -> ToastUtils.showShort("支付失败:网络连接错误")
                    2 -> ToastUtils.showShort("支付错误:支付码支付失败")
                    else -> ToastUtils.showShort("支付错误")
                }
            }

            override fun onProcessing() {
                ToastUtils.showShort("支付处理中...")
            }

            override fun onCancel() {
                payResult(1, PayStatusCode.cancel(), payDto = it)
                ToastUtils.showShort("支付取消")
            }
        }).pay()
    }

    /**
     * WeChat results are reported with payType 2; a failure code other than 1, 2 or 3 is logged
     * but shows no toast.
     */
    private fun doWXPay(it: PayDto, orderString: String) {
        WxPayHelper.getInstance(requireContext(), "YOUR_WECHAT_APP_ID").pay(
            it.resignData, object : WxPayHelper.WxPayCallback {
                override fun onSuccess() {
                    payResult(2, PayStatusCode.success(), payDto = it)
                    ToastUtils.showShort(R.string.pay_success)
                }

                override fun onFailure(i: Int) {
                    payResult(2, PayStatusCode.failure(), i, it)
                    when (i) {
                        2 -> ToastUtils.showShort("参数错误")
                        1 -> ToastUtils.showShort(
                            "未安装微信或微信版本过低"
                        )
                        3 -> ToastUtils.showShort(R.string.pay_failure)
                    }
                }

                override fun onCancel() {
                    payResult(2, PayStatusCode.cancel(), payDto = it)
                    ToastUtils.showShort("支付取消")
                }
            }
        )
    }

    /**
     * With three grid columns, 1–3 items need one row (58dp), 4–6 need two (125dp), and seven or
     * more are held at 192dp, so extra rows scroll. For example, five products give two rows and a
     * height of 125dp. The width is kept as it was.
     */
    private fun setRecyclerViewHeight(datas: List<ProductData>) {
        if (datas.size <= 3) {
            val originalWidth = recyclerView?.layoutParams?.width ?: 0
            val newHeight = dp2px(58f)
            recyclerView?.updateLayout(originalWidth, newHeight)
        } else if (datas.size in 4..6) {
            val originalWidth = recyclerView?.layoutParams?.width ?: 0
            val newHeight = dp2px(125f)
            recyclerView?.updateLayout(originalWidth, newHeight)
        } else {
            val originalWidth = recyclerView?.layoutParams?.width ?: 0
            val newHeight = dp2px(192f)
            recyclerView?.updateLayout(originalWidth, newHeight)
        }
    }

    // Creates margin layout params when the view has none, otherwise resizes the existing ones
    private fun View.updateLayout(newWidth: Int, newHeight: Int) {
        // Assigning layoutParams makes the view request a new layout, so the new height takes
        // effect.
        layoutParams = if (layoutParams == null) {
            ViewGroup.MarginLayoutParams(newWidth, newHeight)
        } else {
            layoutParams.toMarginLayoutParams {
                width = newWidth
                height = newHeight
            }
        }
    }

    private fun dp2px(dp: Float): Int = AutoSizeUtils.dp2px(context, dp)

    /**
     * Returns -1 when the argument or its id is missing.
     */
    private fun getAdId(): Int {
        val payEntranceAppBean =
            arguments?.getParcelable<PayEntranceAppBean>("PAY_ENTRANCE_APP_DATA")
        return payEntranceAppBean?.id ?: -1
    }

    private fun getPositionId(): Int {
        val payEntranceAppBean =
            arguments?.getParcelable<PayEntranceAppBean>("PAY_ENTRANCE_APP_DATA")
        return payEntranceAppBean?.position ?: -1
    }

    /**
     * isCancelable is false, so back presses and outside touches do not dismiss the sheet; only
     * the close button does.
     */
    private fun initView(view: View) {
        isCancelable = false
        val dialogLayout: View = view.findViewById(R.id.dialog_root_layout)
        dialogLayout.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(dialogLayout.context, R.color.color_f8))
            // GradientDrawable reads radii as x/y pairs for top-left, top-right, bottom-right and
            // bottom-left, so the four 19dp values round only the top corners.
            cornerRadii = intArrayOf(19, 19, 19, 19, 0, 0, 0, 0).map { it.dp.toFloat() }
                .toFloatArray()
        }
        // Logs an ad_click with type 1 and notifies the listener before dismissing.
        view.findViewById<View>(R.id.dialog_close).setOnClickListener {
            sendLog("ad_click", 1, hashMapOf())
            goldProductListBottomDialogListener?.closeDialog()
            dismiss()
        }

        buttonPay = view.findViewById<TextView>(R.id.button_pay).apply {
            background = GradientDrawable().apply {
                shape = shapeRectangle
                setColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                cornerRadius = 10.dp.toFloat()
            }
            setTextColor(ContextCompat.getColor(requireContext(), R.color.color_35))
            setOnClickListener {
                toPay()
            }
        }

        weiXinPay = view.findViewById<ItemPayTypeView>(R.id.weixin_pay).apply {
            background = GradientDrawable().apply {
                shape = shapeRectangle
                setColor(ContextCompat.getColor(context, R.color.white))
                cornerRadius = 7.dp.toFloat()
            }
            setPayTypeName("微信")
            setPayTypeImage(R.mipmap.img_item_card_pay_type_weixin)
            setPayTipsSecondTextViewVisibility("手续费+20%")
            setOnClickListener {
                currentPayType = PAY_TYPE_WEI_XIN
                updatePayTypeState()
            }
        }

        aliPay = view.findViewById<ItemPayTypeView>(R.id.ali_pay).apply {
            background = GradientDrawable().apply {
                shape = shapeRectangle
                setColor(ContextCompat.getColor(context, R.color.white))
                cornerRadius = 7.dp.toFloat()
            }
            setPayTypeName("支付宝")
            setPayTypeImage(R.mipmap.img_item_card_pay_type_ali)
            setPayTipsFirstTextViewVisibility()
            setPayTipsSecondTextViewVisibility("支付有礼 免服务费")
            setOnClickListener {
                currentPayType = PAY_TYPE_ALIPAY
                updatePayTypeState()
            }
        }

        tvUserGold = view.findViewById<TextView>(R.id.tv_user_gold)

        recyclerView = view.findViewById<RecyclerView>(com.jalvirel.game.R.id.recycler_view)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        mGoldProductAdapter = GoldProductAdapter()
        recyclerView.adapter = mGoldProductAdapter
        // Selecting a grid item moves the adapter's selection and shows that product's price on
        // the button.
        mGoldProductAdapter.setOnItemClickListener { _, _, position ->
            mGoldProductAdapter.setCurrentSelectIndex(position)
            val selectProduct = mGoldProductAdapter.getSelectProduct()
            buttonPay.text = "立即支付 ¥${selectProduct.product_price}"
        }
        // This empty decoration adds no offsets or drawing.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // The stored flag close_weixin_pay = 1 hides the WeChat option and forces Alipay. It is
        // read only when the view is built.
        if (SPStaticUtils.getInt("close_weixin_pay", 0) == 1) {
            currentPayType = PAY_TYPE_ALIPAY
            weiXinPay.visibility = View.GONE
        }
        // Refreshes both items after any forced change to the pay type.
        updatePayTypeState()
    }

    /**
     * The order matters: views first, then the app view model, then the observers, and only then
     * the requests, so their results land on registered observers.
     */
    override fun init(view: View) {
        initView(view)

        appViewModel = (context?.applicationContext as App).getAppViewModelProvider()
            .get(AppViewModel::class.java)
        observeViewModels()

        queueViewModel.getUserGoldCoin()
        // The product list is requested for the bean's activeId, or 0 when the argument is
        // missing.
        val adId = arguments?.getParcelable<PayEntranceAppBean>("PAY_ENTRANCE_APP_DATA")?.activeId
            ?: 0
        queueViewModel.getGoldProductList(adId) // 获取所有产品
    }


    /**
     * When realNameState is 1 and accountType is 3, the locally stored user must have an id card
     * and a birthday; if either is missing, an authentication popup opens and no order is created.
     * All other users buy directly, with the real-name flag set to 0.
     */
    fun toPay() {
        if (appViewModel.realNameState.value == 1 && appViewModel.accountType.value == 3) {
            val userInfo = AppDatabase.instance.userInfoDao().getUserInfo()
            if (StringUtils.isEmpty(userInfo.idCardClient)) {
                (XPopup.Builder(requireContext())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(object : SimpleCallback() {})
                    .isDestroyOnDismiss(true)
                    .asCustom(AuthenticationDialog(requireContext())) as AuthenticationDialog).show()
                return
            }

            // realNameState was already checked as 1 on entry, so this condition depends only on
            // the birthday.
            if (userInfo.birthday.isEmpty() && appViewModel.realNameState.value == 1) {
                (XPopup.Builder(requireContext())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(object : SimpleCallback() {})
                    .isDestroyOnDismiss(true)
                    .asCustom(AuthenticationDialog(requireContext())) as AuthenticationDialog).show()
                return
            }

            // Inside this branch realNameState is 1, so isUnReal is true and the flag sent is 1.
            val isUnReal = appViewModel.realNameState.value != 2
            val selectProduct = mGoldProductAdapter.getSelectProduct()
            val adId = getAdId()
            val positionId = getPositionId()
            if (currentPayType == PAY_TYPE_WEI_XIN) {
                queueViewModel.buyProduct(
                    "wxpay",
                    selectProduct.id,
                    if (isUnReal) 1 else 0,
                    adId,
                    positionId
                )
            } else if (currentPayType == PAY_TYPE_ALIPAY) {
                queueViewModel.buyProduct(
                    "alipay",
                    selectProduct.id,
                    if (isUnReal) 1 else 0,
                    adId,
                    positionId
                )
            }
        } else {
            val selectProduct = mGoldProductAdapter.getSelectProduct()
            val adId = getAdId()
            val positionId = getPositionId()
            if (currentPayType == PAY_TYPE_WEI_XIN) {
                // The first argument names the channel, either "wxpay" or "alipay", that the view
                // model uses for the order request.
                queueViewModel.buyProduct("wxpay", selectProduct.id, 0, adId, positionId)
            } else if (currentPayType == PAY_TYPE_ALIPAY) {
                queueViewModel.buyProduct("alipay", selectProduct.id, 0, adId, positionId)
            }
        }
    }

    fun setGoldProductListBottomDialogListener(goldProductListBottomDialogListener: GoldProductListBottomDialogListener) {
        this.goldProductListBottomDialogListener = goldProductListBottomDialogListener
    }

    /**
     * Removes the observers and drops the listener, so later data or callbacks do not reach this
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        goldProductListBottomDialogListener = null
        queueViewModel.getUserGoldCoinLiveData().removeObservers(viewLifecycleOwner)
        queueViewModel.getAllGoldProductData().removeObservers(viewLifecycleOwner)
        queueViewModel.getAppPayData().removeObservers(viewLifecycleOwner)
        queueViewModel.getQueryOrderIsPaySuccess().removeObservers(viewLifecycleOwner)
    }

    /**
     * An open class with empty defaults, so callers override only the callbacks they need.
     */
    open class GoldProductListBottomDialogListener {
        open fun closeDialog() {}
        open fun paySuccess() {}
    }

    /**
     * Adds entrance fields to the caller's map in place, using -1 or an empty string when the bean
     * is missing, plus the current pay type, then hands the map to LogViewModel.
     */
    private fun sendLog(function: String, type: Int, map: HashMap<String, Any?>) {
        val payEntranceAppBean =
            arguments?.getParcelable<PayEntranceAppBean>("PAY_ENTRANCE_APP_DATA")
        map["position_id"] = payEntranceAppBean?.position ?: -1
        map["payKind"] = payEntranceAppBean?.payKind ?: -1
        map["payActiveId"] = payEntranceAppBean?.activeId ?: -1
        map["payUrl"] = payEntranceAppBean?.payUrl ?: ""
        map["ad_id"] = payEntranceAppBean?.id ?: -1
        map["currentPayType"] = currentPayType
        logViewModel.logEvent(function, type, map)
    }

    /**
     * Starts from the selected product's fields as a map, or an empty map if reading the selection
     * or converting it throws, then adds the pay fields. errorCode stays -1 for success and
     * cancel.
     */
    fun payResult(payType: Int, payCode: Int, errorCode: Int = -1, payDto: PayDto) {
        val map = runCatching {
            val productData = mGoldProductAdapter.getSelectProduct()
            CloudPcUtils.getObjectToMap(productData)
        }.getOrElse { hashMapOf() }
        map["payType"] = payType
        map["payCode"] = payCode
        map["payErrorCode"] = errorCode
        map["order_no"] = payDto.orderNumber
        // Only success logs with type 1 and starts rotationQueryOrderState, whose result reaches
        // onOrderPaidResult. Failure and cancel log with type -1 and do not poll.
        if (payCode == PayStatusCode.success()) {
            sendLog("pay_result_web", 1, map)
            queueViewModel.rotationQueryOrderState(payDto)
        } else {
            sendLog("pay_result_web", -1, map)
        }
    }

}
