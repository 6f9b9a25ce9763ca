/*
 * Fills observable lists that the UI binds to: one with the payment methods to show, one with
 * product packages for purchase. getRechargeTypes builds the payment list from a stored
 * preference. getVipOrSVipProductData looks up the locally stored user's type, fetches products
 * over HTTP and replaces productData. Each runs in a coroutine tied to the ViewModel's lifecycle
 * and posts true on its single-fire event only after its list is complete.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.OpenMemberBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.RechargeTypesBean

class RechargeTypeViewModel : BaseViewModel() {

    var items = ObservableArrayList<PaySetMealBean>()
    var mRechargeTypes = ObservableArrayList<RechargeTypesBean>()
    var rechargeTypesLiveEvent = SingleLiveEvent<Boolean>()
    var productListBean = ObservableField<PaySetMealBean>()
    var productSelect = ObservableField<OpenMemberBean.DataDTO>()
    // 充值类型
    var rechargeType = ObservableField<Int>()
    // 商品数据
    var productData = ObservableArrayList<OpenMemberBean.DataDTO>()
    val productDataLiveEvent = SingleLiveEvent<Boolean>()

    private suspend fun getProductInfo(productType: Int, firstType: Int) : OpenMemberBean {
        // A stored user record must exist before this runs, because a null result throws here.
        val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()!!
        return HttpRequestManger.getInstance().getProductDetailList(productType, firstType, userInfo.userType)
    }

    fun getRechargeTypes() {
        rxLifeScope.launch {
            // Clearing first means repeated calls rebuild the list rather than append duplicate
            // entries.
            mRechargeTypes.clear()
            // 关闭开关为 1 时不显示微信支付
            if (SPStaticUtils.getInt("close_weixin_pay", 0) != 1) {
                // 微信支付
                mRechargeTypes.add(RechargeTypesBean("微信", R.mipmap.icon_wechat_pay, 1537))
            }
            // 支付宝支付
            mRechargeTypes.add(RechargeTypesBean("支付宝", R.mipmap.icon_ali_pay, 1538))
            rechargeTypesLiveEvent.postValue(true)
        }
    }

    fun getVipOrSVipProductData(productId: Int) {
        rxLifeScope.launch {
            productData.clear()
            // The product type is fixed at 0, and the caller's id goes in as firstType. A response
            // with null data throws here, so productData stays empty and no event is posted.
            productData.addAll(getProductInfo(0, productId).data!!)
            productDataLiveEvent.postValue(true)
        }
    }
}
