/*
 * Shows a purchase dialog where the user picks a payment method and a membership product, creates
 * an order, and runs the matching payment SDK. initView binds two adapters to lists owned by
 * RechargeTypeViewModel, and initData asks that view model to load those lists. createObserver
 * refreshes the adapters and picks default selections when data arrives. The confirm click sends
 * createOrder to the AppViewModel. Its payResultLiveEvent then passes the order string to Alipay
 * or WeChat, depending on mViewModel.rechargeType. Outcomes reach the caller through
 * RechargeDismissListener. The adapters are lateinit, so initView must run before any observer
 * fires.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.GridSpacingItemDecoration
import com.dravovel.mobileirdc.pay.AliPayTask
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.databinding.DialogOpenMemberBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.OpenMemberMealAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.OpenMemberTypesAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.OpenMemberBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.RechargeTypesBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.RechargeTypeViewModel
import com.dravovel.mobileirdc.ui.dialog.PayStatusCode
import com.dravovel.mobileirdc.wxapi.WxPayHelper

/**
 * type selects the title and which product list is requested. item and position are not read here;
 * they are only handed back through callback after a successful payment.
 */
class OpenMemberDialog(private val rechargeDismissListener: RechargeDismissListener, private val type: Int, private val item: ScreenSettingForVipBean, private val position: Int) :
    BaseVmDialog<RechargeTypeViewModel, DialogOpenMemberBinding>() {

    private lateinit var rechargeTypesAdapter: OpenMemberTypesAdapter
    private lateinit var selectCloudMealPayAdapter: OpenMemberMealAdapter

    /*** 界面回传值*/
    interface RechargeDismissListener {

        /**
         * 回传支付类型
         *
         * @param payType 支付类型
         * @param code 支付结果
         * @param errorCode 错误码
         */
        fun payResult(payType: Int, code: Int, errorCode: Int = -1)
        /**
         * Invoked only from the two onSuccess paths, after payResult and dismiss, with the item
         * and position given to the constructor.
         */
        fun callback(item: ScreenSettingForVipBean, position: Int)
        /**
         * Called with 2 when the cancel button is clicked and with 4 when confirm is clicked,
         * before any order is created.
         */
        fun sendLog(code: Int)
    }

    /**
     * Resolved lazily from the provider exposed by BaseApp, so this dialog observes the same
     * AppViewModel instance as other users of that provider. It throws if the Application is not a
     * BaseApp.
     */
    private val shareViewModelDelegate: AppViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(AppViewModel::class.java)
    }

    private fun getShareViewModel(): AppViewModel {
        return shareViewModelDelegate
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        /**获取充值信息*/
        mViewModel.rechargeTypesLiveEvent.observe(this) {
            // Makes the first recharge type the default, so confirm has a channel even if the user
            // never taps a type.
            mViewModel.rechargeType.set(mViewModel.mRechargeTypes[0].type)
            rechargeTypesAdapter.notifyDataSetChanged()
        }

        // Only code 0 leads to payment; any other code is ignored, with no message and no listener
        // call.
        getShareViewModel().payResultLiveEvent.observe(this) {
            when (it.code) {
                0 -> {
                    getPayInformationSuccess(it.data)
                }
            }
        }

        mViewModel.productDataLiveEvent.observe(this) {
            selectCloudMealPayAdapter.notifyDataSetChanged()
            // With an empty product list, productSelect keeps its previous value; if that is null,
            // confirm does nothing.
            if (mViewModel.productData.isNotEmpty()) mViewModel.productSelect.set(mViewModel.productData[0])
            val size: Int = mViewModel.productData.size
            val dimension = resources.getDimension(R.dimen.dp_6).toInt()
            // The span count equals the number of products, so every product sits in one row. For
            // example, 3 products give 3 columns spaced by dp_6 converted to whole pixels.
            val decoration = GridSpacingItemDecoration(size, dimension, false)
            mBinding.rechargeMealList.addItemDecoration(decoration) // 初始化充值项网格布局
        }
    }

    override fun initData() {
        // 4097 requests products with 27 and 4098 with 26. Any other type leaves the title unset
        // and requests no products, so only the recharge types load.
        if (type == 4097) {
            mBinding.textTitle.text = "开通会员"
            mViewModel.getVipOrSVipProductData(27)
        } else if (type == 4098) {
            mBinding.textTitle.text = "开通畅玩会员"
            mViewModel.getVipOrSVipProductData(26)
        }
        mViewModel.getRechargeTypes()
    }

    override fun initListener() {
        /**设置点击事件监听*/
        mBinding.listener = OnClickViewEventListener()
    }

    override fun initView() {
        rechargeTypesAdapter = OpenMemberTypesAdapter(requireContext(), mViewModel.mRechargeTypes)// 初始化充值类型适配器
        mBinding.rechargeTypeList.setAdapter(rechargeTypesAdapter)
        (mBinding.rechargeTypeList.getItemAnimator() as DefaultItemAnimator).setSupportsChangeAnimations(false)
        rechargeTypesAdapter.setOnItemClickListener { data: Any?, index: Int ->
            val bean = data as RechargeTypesBean
            // The stored type is read again at confirm, again when the order string arrives, and
            // again in every payment result callback.
            mViewModel.rechargeType.set(bean.type)
        }
        selectCloudMealPayAdapter = OpenMemberMealAdapter(requireContext(), mViewModel.productData)// 初始化会员类型适配器
        mBinding.rechargeMealList.setAdapter(selectCloudMealPayAdapter)
        (mBinding.rechargeMealList.getItemAnimator() as DefaultItemAnimator).setSupportsChangeAnimations(false)
        // The cast assumes the meal adapter only passes OpenMemberBean.DataDTO items.
        selectCloudMealPayAdapter.setOnItemClickListener { data: Any?, index: Int -> mViewModel.productSelect.set(data as OpenMemberBean.DataDTO) }
    }

    override fun getDialogBackground(): Int {
        return R.color.transparent
    }

    /**
     * Touching outside does not close the dialog. Closing goes through the cancel button, which
     * logs before it dismisses.
     */
    override fun isCancelableOutside(): Boolean {
        return false
    }

    override fun onBindLayout(): Int {
        return R.layout.dialog_open_member
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class OnClickViewEventListener {

        /**
         * 点击事件处理
         *
         * @param v 控件view
         */
        fun onClick(v: View) {
            when (v.id) {
                // These IDs come from com.jalvirel.game.R, not this module's R, so the layout must
                // use that package's IDs for clicks to match.
                com.jalvirel.game.R.id.rl_center_cancel -> {
                    rechargeDismissListener.sendLog(2)
                    dismiss()
                }
                com.jalvirel.game.R.id.dialog_pay_confirm_center_cv -> {
                    rechargeDismissListener.sendLog(4)
                    // Type 1538 creates an "alipay" order. Any other value, including null,
                    // creates a "wxpay" order. With no selected product, no order is made.
                    if (mViewModel.rechargeType.get() != null && mViewModel.rechargeType.get() == 1538) {
                        if (mViewModel.productSelect.get() != null) getShareViewModel().createOrder("alipay", mViewModel.productSelect.get()?.id!!, "", 0, 0)
                    } else {
                        if (mViewModel.productSelect.get() != null) getShareViewModel().createOrder("wxpay", mViewModel.productSelect.get()?.id!!, "", 0, 0)
                    }
                }
            }
        }
    }

    /**
     * 获取支付信息成功
     */
    private fun getPayInformationSuccess(payDto: PayDto) {
        // The channel is chosen from rechargeType as it is when the response arrives, and
        // resignData is handed unchanged to that SDK.
        if (mViewModel.rechargeType.get() != null && mViewModel.rechargeType.get() == 1538) {
            doAliPay(payDto.resignData)
        } else {
            doWXPay(payDto.resignData)
        }
    }

    /**
     * 支付宝支付
     *
     * @param orderInfo 支付信息
     */
    private fun doAliPay(orderInfo: String) {
        // The task is built and started at once with pay(). Its callbacks report to the listener
        // and show toasts.
        AliPayTask(requireContext(), orderInfo, object : AliPayTask.AliPayCallback {
            override fun onProcessing() {
                ToastUtils.showShort("支付处理中...")
            }

            override fun onFailure(code: Int) {
                // The listener is told about the failure before any toast. Codes 1 to 3 have their
                // own messages, and any other code gets the generic "支付错误".
                rechargeDismissListener.payResult(mViewModel.rechargeType.get()!!, PayStatusCode.failure(), code)
                when (code) {
                    1 -> {
                        ToastUtils.showShort("支付失败:支付结果解析错误")
                    }
                    2 -> {
                        ToastUtils.showShort("支付错误:支付码支付失败")
                    }
                    3 -> {
                        ToastUtils.showShort("支付失败:网络连接错误")
                    }
                    else -> ToastUtils.showShort("支付错误")
                }
            }

            override fun onCancel() {
                // Cancel reports and shows a toast but keeps the dialog open, so the user can
                // confirm again.
                rechargeDismissListener.payResult(mViewModel.rechargeType.get()!!, PayStatusCode.cancel())
                ToastUtils.showShort("支付取消")
            }

            override fun onSuccess() {
                rechargeDismissListener.payResult(mViewModel.rechargeType.get()!!, PayStatusCode.success())
                // Dismissing comes before callback, so the caller reacts after the dialog has
                // closed.
                dismiss()
                rechargeDismissListener.callback(item, position)
                ToastUtils.showShort(R.string.pay_success)
            }
        }).pay()
    }

    /**
     * 微信支付
     */
    private fun doWXPay(payInfo: String) {
        val helper = WxPayHelper.getInstance(requireContext(), "YOUR_WX_APP_ID")
        helper.pay(payInfo, object : WxPayHelper.WxPayCallback {
            override fun onSuccess() {
                rechargeDismissListener.payResult(mViewModel.rechargeType.get()!!, PayStatusCode.success())
                // Same order as the Alipay success path: report, dismiss, then callback with the
                // constructor's item and position.
                dismiss()
                rechargeDismissListener.callback(item, position)
                ToastUtils.showShort(R.string.pay_success)
            }

            override fun onCancel() {
                // As with Alipay, cancelling leaves the dialog showing.
                rechargeDismissListener.payResult(mViewModel.rechargeType.get()!!, PayStatusCode.cancel())
                ToastUtils.showShort("支付取消")
            }

            override fun onFailure(errCode: Int) {
                rechargeDismissListener.payResult(mViewModel.rechargeType.get()!!, PayStatusCode.failure(), errCode)
                // Only codes 1 to 3 show a message. Other codes are still reported through
                // payResult but show no toast, unlike the Alipay failure path.
                when (errCode) {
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
        })
    }
}
