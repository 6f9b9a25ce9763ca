/*
 * Holds fragment state as read-only LiveData: a running flag, usage details and a hang-up time.
 * Usage details come from the stored connect config and user: a session is opened over HTTP and
 * its id is used to fetch the details. Both requests run in the view model's coroutine scope.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

import kotlinx.coroutines.launch

class KaoPuFragmentViewModel : BaseViewModel(){

    private val running = MutableLiveData<Boolean>()
    private val useDetail = MutableLiveData<UseDetailData>()
    private val hangupTime = MutableLiveData<Long>()

    /**
     * Once running is true, later calls are ignored, so this cannot reset it to false. A null
     * value counts as false.
     */
    fun setRunning(run: Boolean) {
        if(!(running.value ?: false)){
            running.postValue(run)
        }
    }

    fun getHangupTime(): LiveData<Long> {
        return hangupTime
    }

    fun getUseDetail(): LiveData<UseDetailData> {
        return useDetail
    }

    fun getRunning(): LiveData<Boolean> {
        return running
    }


    /**
     * Any failure, including a missing connect config, is swallowed and leaves useDetail
     * unchanged.
     */
    fun getUserControlInfo(){
        viewModelScope.launch {
            val useDetailInfo = runCatching {
                val config = AppDatabase.getDatabase().currentConnectConfigDao().getCurrentConnectConfig()!!
                val userInfo = AppDatabase.getDatabase().userInfoDao().getUserInfo()
                // only the part before the first ':' is sent
                val initApp = config.serverLinkIP.split(":").first()
                val info = HttpRequestManger.instance.requestSession(initApp,userInfo.userId,config.isCloudGame)
                // The session message is cached under connect_id and is also the id used for the
                // detail request.
                CacheDoubleStaticUtils.put("connect_id",info.message)
                val data = HttpRequestManger.instance.requestUseDetail(info.message)
                data.data
            }.getOrNull()
            useDetailInfo?.let {
                useDetail.value = it
            }

        }
    }

    fun hangup(time: Long) {
        viewModelScope.launch {
            val connectConfig = AppDatabase.getDatabase().currentConnectConfigDao().getCurrentConnectConfig()
            val userInfo = AppDatabase.getDatabase().userInfoDao().getUserInfo()
            val apiKey = Config.appKey
            val enabled = connectConfig?.isCloudGame ?: false
            val result = runCatching {
                // toInt() keeps only the low 32 bits of larger values. A missing config sends the
                // cloud-game flag as false.
                HttpRequestManger.instance.requestHangup(time.toInt(),connectConfig?.serverLinkIP.orEmpty().split(":").first(),apiKey,userInfo.userId,enabled).code
            }.getOrDefault(0)
            // Code 1 stores the requested time, so hangup(600) gives 600. Any other code, or an
            // exception mapped to 0, stores 0.
            if(result == 1){
                hangupTime.value = time
            }else{
                hangupTime.value = 0L
            }
        }
    }

}
