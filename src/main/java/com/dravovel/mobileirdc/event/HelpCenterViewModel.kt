/*
 * Fetches help entries for a help screen: getHelpText launches a coroutine in rxLifeScope, loads
 * the entries through HttpRequestManger and publishes them in helpTextLivaData for observers.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.HelperDataInfo
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class HelpCenterViewModel : BaseViewModel(){
    val helpTextLivaData = MutableLiveData<List<HelperDataInfo>?>()

    fun getHelpText(){
        rxLifeScope.launch {
            // Setting value directly, rather than through postValue, requires this line to run on
            // the main thread.
            helpTextLivaData.value = HttpRequestManger.getInstance().getHelpText().toList()
        }
    }
}
