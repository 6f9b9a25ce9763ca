package com.dravovel.mobileirdc.ui.fragment.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.PayEntrancePosition
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignCountBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignedBean

/**
 * The home tab (HomeFragment) and its pages: the server's tab list, the pay entrance in the top
 * right corner, the sign-in state and count shown there (and reported by the entry's show log),
 * and the ad record the first page's Multiple9 row shows.
 */
class HomeViewModel : BaseViewModel() {

    private val repository = HomeRepository()

    /** The home page's tabs; loaded when the view model is made. */
    val spareadData = MutableLiveData<SpareadData>()

    val payEntranceApp = MutableLiveData<PayEntranceAppBean?>()

    /** Today's sign-in state, asked for by a tap on the sign-in icon. */
    val signInfo = MutableLiveData<SignedBean?>()

    /** Today's sign-in state behind the count shown in the corner. */
    val signStatus = MutableLiveData<SignedBean?>()
    val signState = MutableLiveData<Int>()
    val signCount = MutableLiveData<SignCountBean?>()
    val signTotal = MutableLiveData<Int>()

    /** The same state and count for the sign-in entry's show log. */
    val logSignStatus = MutableLiveData<SignedBean?>()
    val logSignState = MutableLiveData<Int>()
    val logSignCount = MutableLiveData<SignCountBean?>()

    private val adRecord = MutableLiveData<SpareadRecord?>()

    init {
        rxLifeScope.launch {
            spareadData.value = HttpRequestManger.getInstance().getSpareadList().data
        }
    }

    fun adRecordData(): LiveData<SpareadRecord?> = adRecord

    /** The ad shown among the first page's games: the ad services are not rebuilt, so there is none. */
    fun loadAdRecord() {
        adRecord.value = null
    }

    fun requestPayEntranceApp() {
        rxLifeScope.launch({
            val userType = AppDatabase.getInstance().userInfoDao().getUserInfo()?.userType ?: 0
            payEntranceApp.value = repository.getPayEntranceApp(PayEntrancePosition.HOME_TOP, userType).data
        }, {
            payEntranceApp.value = null
        })
    }

    fun checkSignIn() {
        rxLifeScope.launch {
            signInfo.value = HttpRequestManger.getInstance().getSignedStatus().data
        }
    }

    fun requestSignStatus() {
        rxLifeScope.launch {
            signStatus.value = HttpRequestManger.getInstance().getSignedStatus().data
        }
    }

    /** The signed-in user's state and count, for the corner and for the entry's show log. */
    fun requestSignCount() {
        rxLifeScope.launch {
            val status = HttpRequestManger.getInstance().getSignedStatus().data
            signStatus.value = status
            logSignStatus.value = status
        }
    }

    fun loadSignCount(signed: Int) {
        rxLifeScope.launch {
            signState.value = signed
            val count = HttpRequestManger.getInstance().getSignCount().data
            signTotal.value = count?.total ?: 0
            signCount.value = count
        }
    }

    fun loadLogSignCount(signed: Int) {
        rxLifeScope.launch {
            logSignState.value = signed
            logSignCount.value = HttpRequestManger.getInstance().getSignCount().data
        }
    }
}
