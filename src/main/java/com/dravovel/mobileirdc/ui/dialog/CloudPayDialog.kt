/*
 * Shows a centered payment popup that loads purchasable packages into a two-column grid, lets the
 * user pick WeChat or Alipay, requests an order through AppViewModel and passes the returned
 * signed data to the matching payment SDK. Package-list and order responses arrive as LiveData
 * observed on the supplied lifecycle owner. The product observer detaches after its first value,
 * while the order observer stays until dismiss. The chosen channel lives both in the shared
 * PayUtils state and in the local type field. Every outcome is forwarded to PayStatusCallback
 * through payResult, and a successful payment is also reported by upperPayData.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.GridSpacingItemDecoration
import com.dravovel.mobileirdc.app.utils.PayUtils
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.pay.AliPayTask
import com.dravovel.mobileirdc.ui.adapter.SelectSetMealPayAdapter
import com.dravovel.mobileirdc.ui.dialog.common.PayStatusCallback
import com.dravovel.mobileirdc.wxapi.WxPayHelper
import com.lxj.xpopup.core.CenterPopupView

/**

 * 支付弹窗
 *
 */
class CloudPayDialog : CenterPopupView {

    /**
     * This constructor leaves appViewModel, lifecycleOwner and callback null, so no package list
     * is requested, no observers attach and payResult reports nothing.
     */
    constructor(context: Context) : super(context)

    private var appViewModel: AppViewModel? = null
    private var selectCoupleAdapter: SelectSetMealPayAdapter? = null
    /**
     * Holds the package the user tapped. It stays null until a tap, and until then the pay button
     * falls back to the adapter's first item.
     */
    private var productListBean: PaySetMealBean? = null
    /**
     * Local copy of the channel choice, 0 for WeChat and 1 for Alipay, set together with PayUtils.
     * It is read only when a paid order is reported through ChannelSdk.
     */
    private var type = 0
    /**
     * The value -1 means no package type was passed, and initView then picks the list request's
     * second argument from the first-pay-time check instead.
     */
    private var sealType = -1
    /**
     * Sent with every WeChat order and with Alipay orders made from the default first package.
     */
    private var connectId = ""
    private var lifecycleOwner: LifecycleOwner? = null
    private var callback: PayStatusCallback? = null

    constructor(context: Context, sealType: Int, appViewModel: AppViewModel, lifecycleOwner: LifecycleOwner, callback: PayStatusCallback, connectId: String = "") : this(context) {
        this.sealType = sealType
        this.appViewModel = appViewModel
        this.lifecycleOwner = lifecycleOwner
        this.callback = callback
        this.connectId = connectId
    }

    /**
     * Leaves sealType at -1 and connectId empty.
     */
    constructor(context: Context, appViewModel: AppViewModel, lifecycleOwner: LifecycleOwner, callback: PayStatusCallback) : this(context) {
        this.appViewModel = appViewModel
        this.lifecycleOwner = lifecycleOwner
        this.callback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cloud_pay
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // initView must run before initData because it creates the adapter that initData attaches
        // the item listener to. In the reverse order the listener call would reach a null adapter
        // and be skipped silently.
        initView()
        initData()
        // Each time the popup content is built, the shared pay state is reset and WeChat is made
        // the default, which matches the icons initView loads.
        PayUtils.clearPayState()
        PayUtils.setWeiXinPay()//默认微信

        findViewById<RelativeLayout>(R.id.rl_recharge_back).setOnClickListener {
            // Reports a back result with whichever channel is currently stored, then closes the
            // popup, which also detaches the order observer.
            payResult(PayUtils.getPayType(), PayStatusCode.back())
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.item_wx_pay).setOnClickListener {
            PayUtils.setWeiXinPay()
            type = 0
            Glide.with(context).load(R.mipmap.icon_pay_select).into(findViewById<ImageView>(R.id.iv_select_wx))
            Glide.with(context).load(R.mipmap.icon_pay_unselect).into(findViewById<ImageView>(R.id.iv_select_ali))
        }
        findViewById<ConstraintLayout>(R.id.item_ali_pay).setOnClickListener {
            PayUtils.setAliPay()
            type = 1
            Glide.with(context).load(R.mipmap.icon_pay_unselect).into(findViewById<ImageView>(R.id.iv_select_wx))
            Glide.with(context).load(R.mipmap.icon_pay_select).into(findViewById<ImageView>(R.id.iv_select_ali))
        }
        // Repeated taps on the pay button within 500 ms produce only one order request.
        ClickUtils.applySingleDebouncing(findViewById<CardView>(R.id.cv_pay), 500L) {
            if (connectId == "not find SDev") {
            }
            // The channel string sent with the order follows the shared PayUtils state, which the
            // two row listeners and the close_weixin_pay check keep in step with type.
            if (PayUtils.getPayType() == PayUtils.weixinPay) {
                if (productListBean != null) {
                    appViewModel?.requestPayOrder("wxpay", productListBean!!.id, connectId, 0, 0)
                } else {
                    // With no package tapped yet, the first package in the list is charged; nothing
                    // is sent if the list is still empty or the adapter is null.
                    selectCoupleAdapter?.data?.firstOrNull()?.let {
                        appViewModel?.requestPayOrder("wxpay", it.id, connectId, 0, 0)
                    }
                }
            } else {
                if (productListBean != null) {
                    appViewModel?.requestPayOrder("alipay", productListBean!!.id, "", 0, 0)
                } else {
                    selectCoupleAdapter?.data?.firstOrNull()?.let {
                        appViewModel?.requestPayOrder("alipay", it.id, connectId, 0, 0)
                    }
                }
            }
        }
        // When the stored flag equals 1, the WeChat row is hidden and Alipay is forced. This runs
        // after the defaults above, so it overrides them.
        if (SPStaticUtils.getInt("close_weixin_pay", 0) == 1) {
            findViewById<ConstraintLayout>(R.id.item_wx_pay).visibility = View.GONE
            PayUtils.setAliPay()
            type = 1
            Glide.with(context).load(R.mipmap.icon_pay_unselect).into(findViewById<ImageView>(R.id.iv_select_wx))
            Glide.with(context).load(R.mipmap.icon_pay_select).into(findViewById<ImageView>(R.id.iv_select_ali))
        }
    }

    private fun initData() {
        // Tapping a package stores it and writes its price into the pay button's tag and text. The
        // adapter's highlight moves only when a different position was tapped.
        selectCoupleAdapter?.setOnItemClickListener { adapter, _, position ->
            if (adapter is SelectSetMealPayAdapter) {
                val lastPos = adapter.selectedPosition
                productListBean = adapter.getItem(position) as PaySetMealBean
                findViewById<TextView>(R.id.tv_start_pay).apply {
                    tag = productListBean?.productPrice
                    SpanUtils.with(findViewById(R.id.tv_start_pay)).append("立即支付 ¥${productListBean?.productPrice}")
                            .setFontSize(13, true)
                            .create()
                }
                if (lastPos != position) {
                    adapter.selectedPosition = position
                }
            }
        }

        // Observers attach only when both a view model and a lifecycle owner were supplied. On its
        // first value, the product observer removes every observer of that LiveData for this
        // owner, so later emissions cannot append the packages a second time.
        if (appViewModel != null && lifecycleOwner != null) {
            // 支付产品套餐回调
            appViewModel?.getProductListData()?.observe(lifecycleOwner!!, Observer { proDuctData ->
                appViewModel?.getProductListData()?.removeObservers(lifecycleOwner!!)
                // An empty list leaves the grid empty and the button text unchanged, and the pay
                // button then sends no order.
                if (proDuctData.isNotEmpty()) {
                    selectCoupleAdapter?.addData(proDuctData)
                    findViewById<TextView>(R.id.tv_start_pay).apply {
                        // Before any tap, the button shows the first package's price, which is
                        // also the package charged by default.
                        tag = proDuctData.firstOrNull()?.productPrice
                        SpanUtils.with(findViewById(R.id.tv_start_pay)).append("立即支付 ¥${proDuctData.firstOrNull()?.productPrice}").setFontSize(13, true).create()
                    }
                }
            })
            // 支付信息回调
            appViewModel?.getPayOrderLiveData()?.observe(lifecycleOwner!!, Observer {
                // Only responses with code 0 start a payment; any other code is dropped without a
                // message.
                if (0 == it.code) {
                    getPayInformationSuccess(it.data)
                }
            })
        }
    }

    private fun initView() {
        Glide.with(context).load(R.mipmap.icon_pay_select).into(findViewById<ImageView>(R.id.iv_select_wx))
        Glide.with(context).load(R.mipmap.icon_pay_unselect).into(findViewById<ImageView>(R.id.iv_select_ali))
        findViewById<RecyclerView>(R.id.recycler_view).run {
            val mGridLayoutManager = GridLayoutManager(context, 2)
            mGridLayoutManager.isSmoothScrollbarEnabled = true //设置滚动是否灵敏
            mGridLayoutManager.isAutoMeasureEnabled = true //设置是否自动测量
            // Two columns with spacing from the dp_8 dimension, applied at the outer edges as
            // well.
            addItemDecoration(GridSpacingItemDecoration(2, context.resources.getDimension(R.dimen.dp_8).toInt(), true))//带边缘间距
            layoutManager = mGridLayoutManager
            setHasFixedSize(true)//固定大小
            isNestedScrollingEnabled = false
            selectCoupleAdapter = SelectSetMealPayAdapter(arrayListOf())
            adapter = selectCoupleAdapter
        }
        // With no package type given, the list request's second argument is 0 or 1 depending on
        // the first-pay-time check; otherwise sealType is passed through.
        if (sealType == -1) {
            if (ConditionCommon.checkAppDatabaseFirstPayTime()) {
                appViewModel?.requestPayProductList(0, 0)
            } else {
                appViewModel?.requestPayProductList(0, 1)
            }
        } else {
            appViewModel?.requestPayProductList(0, sealType)
        }

    }

    //支付信息回调
    private fun getPayInformationSuccess(dto: PayDto) {
        // The SDK is chosen from the pay type stored when the order response arrives.
        if (PayUtils.getPayType() == PayUtils.alipay) {
            doAlipay(dto.resignData)//阿里
        } else {
            doWXPay(dto.resignData)//微信
        }
    }

    //阿里支付
    private fun doAlipay(pay_param: String) {
        // AliPayTask reports through one of four callbacks, and each callback that reports a
        // result passes payType 1 to payResult.
        val aliPayTask = AliPayTask(context, pay_param, object : AliPayTask.AliPayCallback {
            override fun onSuccess() {
                payResult(1, PayStatusCode.success())
                ToastUtils.showShort(R.string.pay_success)
                upperPayData()
                // The popup closes and the external callback fires only when a callback was
                // supplied; otherwise the popup stays open after success.
                if (callback != null) {
                    dismiss()
                    callback?.callback()
                }
            }

            override fun onProcessing() {
                ToastUtils.showShort("支付处理中...")
            }

            override fun onError(resultStatus: Int) {
                payResult(1, PayStatusCode.failure(), resultStatus)
                // Status codes 1 to 3 get specific messages, and any other code gets a generic
                // one.
                when (resultStatus) {
                    1 -> ToastUtils.showShort("支付失败:支付结果解析错误")
                    2 -> ToastUtils.showShort("支付错误:支付码支付失败")
                    3 -> ToastUtils.showShort("支付失败:网络连接错误")
                    else -> ToastUtils.showShort("支付错误")
                }
            }

            override fun onCancel() {
                payResult(1, PayStatusCode.cancel())
                ToastUtils.showShort("支付取消")
            }
        })
        aliPayTask.pay()
    }

    //微信支付
    private fun doWXPay(pay_param: String) {
        // WeChat results pass payType 2 to payResult. Unlike the Alipay path, there is no
        // processing callback here.
        WxPayHelper.getInstance(context, "YOUR_WECHAT_APP_ID")
                .pay(pay_param, object : WxPayHelper.WxPayCallback {
                    override fun onSuccess() {
                        payResult(2, PayStatusCode.success())
                        ToastUtils.showShort(R.string.pay_success)
                        upperPayData()
                        if (callback != null) {
                            dismiss()
                            callback?.callback()
                        }
                    }

                    override fun onError(resultStatus: Int) {
                        payResult(2, PayStatusCode.failure(), resultStatus)
                        // Codes other than 1, 2 and 3 show no toast, but payResult has already
                        // reported the failure.
                        when (resultStatus) {
                            1 -> ToastUtils.showShort("未安装微信或微信版本过低")//未安装微信或微信版本过低
                            2 -> ToastUtils.showShort("参数错误")//参数错误
                            3 -> ToastUtils.showShort(R.string.pay_failure)//支付失败
                        }
                    }

                    override fun onCancel() {
                        payResult(2, PayStatusCode.cancel())
                        ToastUtils.showShort("支付取消")
                    }
                })
    }

    /**
     * Reports the package at the adapter's highlighted position after a successful payment.
     */
    private fun upperPayData() {
        var position = 0
        this.selectCoupleAdapter?.run { position = selectedPosition }
        // Returns without reporting anything if the adapter is null.
        val item = selectCoupleAdapter?.getItem(position) ?: run { return }
        if (ChannelSdk.getInstance().isEnabled) {
            (item.productPrice.toDouble() * 100).toInt().run {
                appViewModel?.reportPayAmount(this)
            }
        } else {
            // When ChannelSdk is not enabled, the full result is reported with the stored user
            // record, the local type as the channel and sealType as the package type, which is -1
            // when the popup was opened without one.
            AppDatabase.instance.userInfoDao().getUserInfo().run {
                ChannelSdk.getInstance().reportPayResult(sealType.toString(), item.productName,
                        item.id.toString(), type.toString(), item.productPrice.toDouble(),
                        true, this.userId, ConditionCommon.checkUserAlreadyPay(this))
            }
        }
    }

    /**
     * 支付结果外部回调
     */
    fun payResult(payType: Int, code: Int? = null, errorCode: Int = -1) {
        // A null code becomes -1, and errorCode stays -1 when no SDK status is given.
        callback?.payResult(payType, code ?: -1, errorCode)
    }

    override fun dismiss() {
        // Only the order observer is removed here, because the product observer removed itself
        // once data arrived.
        super.dismiss()
        lifecycleOwner?.let {
            appViewModel?.getPayOrderLiveData()?.removeObservers(it)
        }
    }
}
