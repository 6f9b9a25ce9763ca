package com.dravovel.mobileirdc.ui.activity.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.wallet.bean.WalletInfoBean
import com.dravovel.mobileirdc.ui.activity.wallet.bean.WithdrawalRecordBean
import kotlinx.coroutines.launch

/**
 * The wallet screen's model: the balance and the pages of withdrawals from the server; a failed
 * request posts the server's message (or the error's) to [errorMessage].
 */
class MyWalletViewModel : BaseViewModel() {
    val successFlag = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    private val walletInfo = MutableLiveData<WalletInfoBean>()
    private val withdrawalRecords = MutableLiveData<List<WithdrawalRecordBean.DataDTO.ListDTO>?>()

    fun walletInfo(): LiveData<WalletInfoBean> = walletInfo

    fun withdrawalRecords(): LiveData<List<WithdrawalRecordBean.DataDTO.ListDTO>?> = withdrawalRecords

    fun requestWalletInfo() {
        viewModelScope.launch {
            runCatching { HttpRequestManger.instance.getUserRedPackage(Config.getToken()) }
                .onSuccess { if (it.code == 0) walletInfo.value = it.data else errorMessage.value = it.message }
                .onFailure { errorMessage.value = it.message }
        }
    }

    fun requestWithdrawalRecords(pageSize: Int, page: Int) {
        viewModelScope.launch {
            runCatching { HttpRequestManger.instance.getUserWithDrawDetail(Config.getToken(), pageSize, page) }
                .onSuccess { if (it.code == 0) withdrawalRecords.value = it.data.list else errorMessage.value = it.message }
                .onFailure { errorMessage.value = it.message }
        }
    }

    /** The WeChat user the withdrawal goes to, once WeChat authorised the app. */
    val userInfo = MutableLiveData<wechat.WeChatUserInfo>()

    /** WeChat's authorisation [code] is turned into its user: the access token first, then the user it belongs to. */
    fun requestWeChatUser(code: String) {
        viewModelScope.launch {
            runCatching { GetWeChatAccessTokenTask(WECHAT_APP_ID, WECHAT_SECRET, code, this@MyWalletViewModel).run() }
                .onFailure { errorMessage.value = it.message }
        }
    }

    fun handleWeChatAccessToken(openId: String, accessToken: String) {
        viewModelScope.launch {
            runCatching { GetWeChatUserInfoTask(accessToken, openId, this@MyWalletViewModel).run() }
                .onFailure { errorMessage.value = it.message }
        }
    }

    /** Texts the withdrawal's confirmation code to [phone]. */
    fun sendVerificationCode(phone: String) {
        viewModelScope.launch {
            runCatching { HttpRequestManger.instance.sendSms(phone) }
                .onSuccess { if (it.code != 0) errorMessage.value = it.message }
                .onFailure { errorMessage.value = it.message }
        }
    }

    /** Withdraws [money] yuan to WeChat user [name] ([openId]) once [code] proves the phone; the answer is [successFlag] or [errorMessage]. */
    fun withdraw(phone: String, code: String, name: String, openId: String, money: Double) {
        viewModelScope.launch {
            runCatching {
                val check = HttpRequestManger.instance.verifyPhone(phone, code)
                if (check.code != 0) errorMessage.value = check.message
                else CashWithdrawalInitiatedTask(name, openId, "wechat", money, this@MyWalletViewModel).run()
            }.onFailure { errorMessage.value = it.message }
        }
    }

    companion object {
        const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
        const val WECHAT_SECRET = "YOUR_WECHAT_APP_SECRET"
    }
}
