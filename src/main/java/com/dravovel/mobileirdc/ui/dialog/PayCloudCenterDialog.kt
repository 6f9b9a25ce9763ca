/*
 * Shows a centered popup that lists purchasable packages, lets the user pick one and a payment
 * channel, and then starts the payment. When the content is initialized it clears the shared pay
 * state, requests the product list and observes two LiveData streams. Products fill the list and
 * set the price label, and a successful order response (code 0) passes its signed data to the
 * Alipay or WeChat flow. The chosen channel is kept in PayUtils rather than in this class,
 * outcomes go to DismissCallback, and dismiss() detaches both observers.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.GridSpacingItemDecoration
import com.dravovel.mobileirdc.app.utils.PayUtils
import com.dravovel.mobileirdc.pay.AliPayTask
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.adapter.SelectCloudMealPayAdapter
import com.dravovel.mobileirdc.wxapi.WxPayHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

@SuppressLint("ViewConstructor")
class PayCloudCenterDialog(context: Context, private val viewModel: AppViewModel, private val viewLifecycleOwner: LifecycleOwner, private val dismissCallback: DismissCallback?, private val activeId: Int = 0) : CenterPopupView(context) {
    /**
     * Backing list shared with the adapter; it is replaced wholesale on each non-empty product
     * emission, and its first entry is the fallback when no item was tapped.
     */
    private val items = ObservableArrayList<PaySetMealBean>()
    private var selectCloudMealPayAdapter: SelectCloudMealPayAdapter? = null

    //选中的套餐
    private var productListBean: PaySetMealBean? = null

    /**
     * Each of these getters calls findViewById on every access, so they only resolve once the
     * popup content is inflated, from initPopupContent onward.
     */
    private val recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
    private val rl_center_cancel: View get() = findViewById(R.id.rl_center_cancel)
    private val dialog_pay_ali_center_cv: CardView get() = findViewById(R.id.dialog_pay_ali_center_cv)
    private val dialog_ali_pay_center_iv: ImageView get() = findViewById(R.id.dialog_ali_pay_center_iv)
    private val dialog_pay_we_chat_center_cv: CardView get() = findViewById(R.id.dialog_pay_we_chat_center_cv)
    private val dialog_pay_we_chat_center_iv: ImageView get() = findViewById(R.id.dialog_pay_we_chat_center_iv)
    private val dialog_pay_confirm_center_cv: CardView get() = findViewById(R.id.dialog_pay_confirm_center_cv)
    private val dialog_pay_confirm_center_tv: TextView get() = findViewById(R.id.dialog_pay_confirm_center_tv)


    /**
     * Reads the channel from PayUtils each time it is called; the pay callbacks use it to tag
     * their reported results.
     */
    private fun getPayType(): Int {
        return PayUtils.getPayType()
    }

    private fun initView() {
        selectCloudMealPayAdapter = SelectCloudMealPayAdapter(context, items)
        recycler_view.adapter = selectCloudMealPayAdapter
        //关闭条目变更动画
        (recycler_view.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // Only issues the request; the list arrives through getProductListData, which initData
        // observes.
        viewModel.requestPayProductList(0, 0, activeId)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        //重置支付状态
        PayUtils.clearPayState()
        // initView must run before initData, because initData sets the item listener on the
        // adapter created here, and the ?. call would skip it silently if the adapter were still
        // null.
        initView()
        initData()
        rl_center_cancel.setOnClickListener {
            // In this class sendLog receives 2 for cancel and 4 for confirm.
            dismissCallback?.sendLog(2)
            dismiss()
        }
        // Both channel cards swap the two check icons so one appears selected; the PayUtils setter
        // is what the confirm handler and result paths actually read.
        dialog_pay_ali_center_cv.setOnClickListener {
            PayUtils.setAliPay()
            dialog_ali_pay_center_iv.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.ic_icon_selected_yes, context.theme))
            dialog_pay_we_chat_center_iv.setImageDrawable(VectorDrawableCompat.create(resources, R.mipmap.icon_cloud_unselect_pay, context.theme))
        }
        dialog_pay_we_chat_center_cv.setOnClickListener {
            PayUtils.setWeiXinPay()
            dialog_ali_pay_center_iv.setImageDrawable(VectorDrawableCompat.create(resources, R.mipmap.icon_cloud_unselect_pay, context.theme))
            dialog_pay_we_chat_center_iv.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.ic_icon_selected_yes, context.theme))

        }
        // Debounced, so repeated taps within 500 ms send one order request; any channel other than
        // alipay is ordered as wxpay.
        ClickUtils.applySingleDebouncing(dialog_pay_confirm_center_cv, 500L) {
            dismissCallback?.sendLog(4)
            if (PayUtils.getPayType() == PayUtils.alipay) {
                if (null != productListBean) {
                    viewModel.requestPayOrder("alipay"
                            , productListBean!!.id, "", 0, 0);
                } else {
                    // With no item tapped the first product is charged; nothing is sent if the list
                    // is still empty because the product request has not returned or returned
                    // nothing.
                    items.firstOrNull()?.let { viewModel.requestPayOrder("alipay", it.id, "", 0, 0) }
                }
            } else {
                if (null != productListBean) {
                    viewModel.requestPayOrder("wxpay", productListBean!!.id, "", 0, 0);
                } else {
                    items.firstOrNull()?.let { viewModel.requestPayOrder("wxpay", it.id, "", 0, 0) }
                }
            }
        }
        // A stored flag of 1 hides the WeChat card and forces Alipay; the default 0 leaves both
        // cards as they are. This runs after the listeners are set, so it decides the initial
        // selection.
        val closeWxpay = SPStaticUtils.getInt("close_weixin_pay", 0);
        if (closeWxpay == 1) {
            dialog_pay_we_chat_center_cv.visibility = View.GONE
            PayUtils.setAliPay()
            dialog_ali_pay_center_iv.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.ic_icon_selected_yes, context.theme))
            dialog_pay_we_chat_center_iv.setImageDrawable(VectorDrawableCompat.create(resources, R.mipmap.icon_cloud_unselect_pay, context.theme))
        }

    }

    private fun initData() {
        // Tapping an item remembers it and rewrites the confirm label with its price; the cast
        // throws if the adapter passes anything but a PaySetMealBean.
        selectCloudMealPayAdapter?.setOnItemClickListener { item, _ ->
            productListBean = item as PaySetMealBean
            SpanUtils.with(dialog_pay_confirm_center_tv)
                    .append("立即支付 ¥${productListBean?.productPrice}")
                    .setFontSize(13, true)
                    .create()
        }
        viewModel.getProductListData().observe(viewLifecycleOwner) { listData ->
            LogUtils.i("proDuctData: $listData")
            // Empty lists are ignored, leaving earlier items and the label in place.
            if (listData.isNotEmpty()) {
                items.clear()
                items.addAll(listData)
                selectCloudMealPayAdapter?.notifyDataSetChanged()
                // Spacing is computed for as many columns as products, so for example 3 products
                // give a spanCount of 3 and all packages sit in one row.
                val spanCount = listData.size

                recycler_view.addItemDecoration(GridSpacingItemDecoration(spanCount, resources.getDimension(R.dimen.dp_11).toInt(), false))

                // The label starts with the first product's price, which matches the product the
                // confirm handler charges when nothing is tapped.
                SpanUtils.with(dialog_pay_confirm_center_tv)
                        .append("立即支付 ¥${listData.firstOrNull()?.productPrice}")
                        .setFontSize(13, true)
                        .create()

            }

        }
        viewModel.getPayOrderLiveData().observe(viewLifecycleOwner) { data ->
            when(data.code){
                0->{
                    getPayInformationSuccess(data.data as PayDto)
                }
            }
        }
    }


    private fun getPayInformationSuccess(dto: PayDto) {
        // The branch follows the channel held when the response arrives.
        if (PayUtils.getPayType() == PayUtils.alipay) {
            doAliPay(dto.resignData)
        } else {
            doWXPay(dto.resignData)
        }
    }

    //发起微信支付操作
    private fun doWXPay(pay_param: String) {
        WxPayHelper.getInstance(context, "YOUR_WECHAT_APP_ID")
                .pay(pay_param, object : WxPayHelper.WxPayCallback {
                    // The result is reported before dismissing, and callback() runs after
                    // dismiss(), by which point both observers are already removed.
                    override fun onSuccess() {
                        dismissCallback?.payResult(getPayType(), PayStatusCode.success())
                        dismiss()
                        dismissCallback?.callback()
                        ToastUtils.showShort(R.string.pay_success)
                    }
                    override fun onError(code: Int) {
                        // Codes 1 to 3 each get their own toast; any other code is still reported
                        // through payResult but shows no toast, and the dialog stays open so the
                        // user can retry.
                        dismissCallback?.payResult(getPayType(), PayStatusCode.failure(), code)
                        when (code) {
                            1 -> ToastUtils.showShort("未安装微信或微信版本过低")
                            2 -> ToastUtils.showShort("参数错误")
                            3 -> ToastUtils.showShort(R.string.pay_failure)
                        }
                    }

                    override fun onCancel() {
                        dismissCallback?.payResult(getPayType(), PayStatusCode.cancel())
                        ToastUtils.showShort("支付取消")
                    }
                })

    }

    //支付宝支付
    private fun doAliPay(pay_param: String) {
        // Unlike the WeChat flow, error codes outside 1 to 3 fall through to a generic toast.
        val payTask = AliPayTask(context, pay_param, object : AliPayTask.AliPayCallback {
            override fun onSuccess() {
                dismissCallback?.payResult(getPayType(), PayStatusCode.success())
                dismiss()
                dismissCallback?.callback()
                ToastUtils.showShort(R.string.pay_success)
            }

            override fun onError(code: Int) {
                dismissCallback?.payResult(getPayType(), PayStatusCode.failure(), code)
                when (code) {
                    1 -> ToastUtils.showShort("支付失败:支付结果解析错误")
                    2 -> ToastUtils.showShort("支付错误:支付码支付失败")
                    3 -> ToastUtils.showShort("支付失败:网络连接错误")
                    else -> ToastUtils.showShort("支付错误")
                }
            }

            override fun onCancel() {
                dismissCallback?.payResult(getPayType(), PayStatusCode.cancel())
                ToastUtils.showShort("支付取消")

            }

            // Processing only shows a toast; it neither reports a result nor dismisses.
            override fun onProcessing() {
                ToastUtils.showShort("支付处理中...")
            }
        })
        // Nothing is sent until pay() is called; results come back through the callback above.
        payTask.pay()

    }

    /**
     * Observers are removed so later emissions, such as a repeated order response, no longer reach
     * this dialog; removeObservers drops every observer this owner has on these two LiveData, not
     * only this dialog's.
     */
    override fun dismiss() {
        super.dismiss()
        viewModel.getPayOrderLiveData().removeObservers(viewLifecycleOwner)
        viewModel.getProductListData().removeObservers(viewLifecycleOwner)

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cloud_computing_pay_center
    }

    companion object {
        fun show(context: Context, viewModel: AppViewModel, viewLifecycleOwner: LifecycleOwner, dismissCallback: DismissCallback?, activeId: Int = 0): PayCloudCenterDialog {
            val p = PayCloudCenterDialog(context, viewModel, viewLifecycleOwner, dismissCallback, activeId)
            // Taps outside the popup leave it open.
            val dialog = XPopup.Builder(context).hasStatusBar(false).hasNavigationBar(false).dismissOnTouchOutside(false).asCustom(p)

            dialog.show()
            // The cast relies on asCustom returning the same popup instance that was passed in.
            return dialog as PayCloudCenterDialog
        }
    }

    /**
     * Open class with empty defaults, so callers override only the hooks they need; every call
     * here uses ?., so a null callback is allowed.
     */
    open class DismissCallback {
        //支付结果回调
        open fun payResult(payType: Int, code: Int, errorCode: Int = -1) {
        }

        //关闭弹窗或点击购买
        open fun sendLog(code: Int) {
        }

        //支付成功后的操作
        open fun callback() {

        }
    }

}
