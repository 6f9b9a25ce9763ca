/*
 * Fetches a WeChat access token and stores assistant accounts locally, in coroutines tied to the
 * view model's lifecycle; callers observe the two LiveData fields for results instead of return
 * values.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.assistant.bean.SourceBean

class BannerWebViewViewModel : BaseViewModel() {

    val weChatAccessOpenIdLiveData = MutableLiveData<String>()
    val saveAssistantAccountLiveData = SingleLiveEvent<SourceBean>()

    fun getWeChatAccessToken(appid: String, secret: String, code: String) {
        rxLifeScope.launch {
            // Only the response's accessToken is published, set once the request returns.
            weChatAccessOpenIdLiveData.value = HttpRequestManger.getInstance().getWeChatAccessToken(appid, secret, code).accessToken
        }
    }

    fun saveNewAssistantAccount(entrySource: Int?, assistantAccountData: AssistantAccountData) {
        rxLifeScope.launch {
            AppDatabase.getInstance().assistantAccountDao().insertAssistantAccount(assistantAccountData)
            // A null gameId or entrySource throws here after the insert call, so no event is
            // posted.
            saveAssistantAccountLiveData.postValue(SourceBean(assistantAccountData.gameId!!, entrySource!!))
        }
    }
}
