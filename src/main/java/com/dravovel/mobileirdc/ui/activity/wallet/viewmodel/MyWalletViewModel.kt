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
            runCatching { HttpRequestManger.instance.getUserRedPackage(Config.getUserToken()) }
                .onSuccess { if (it.code == 0) walletInfo.value = it.data else errorMessage.value = it.message }
                .onFailure { errorMessage.value = it.message }
        }
    }

    fun requestWithdrawalRecords(pageSize: Int, page: Int) {
        viewModelScope.launch {
            runCatching { HttpRequestManger.instance.getUserWithDrawDetail(Config.getUserToken(), pageSize, page) }
                .onSuccess { if (it.code == 0) withdrawalRecords.value = it.data.list else errorMessage.value = it.message }
                .onFailure { errorMessage.value = it.message }
        }
    }
}
