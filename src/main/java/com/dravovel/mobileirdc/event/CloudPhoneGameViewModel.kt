/*
 * Backs a cloud game screen: each call reads the current user and connection config from the local
 * database, calls a remote HTTP endpoint, and posts the outcome to LiveData. The server host is
 * the part of serverLinkIP before the first colon. getUseDetail first refreshes the connection id
 * from that host, then queries usage with it.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

class CloudPhoneGameViewModel : ViewModel() {

    /**
     * Holds the last connection id; getUseDetail falls back to it when there is no config or the
     * session request fails.
     */
    private val connectIdLiveData = MutableLiveData<String>()

    private var _useDetailLiveData = MutableLiveData<UseDetailData>()

    val getUsedDetailDataLiveData: LiveData<UseDetailData>
        get() = _useDetailLiveData

    private val _logoutStateLiveData = SingleLiveEvent<Boolean>()
    val logoutStateLiveData: LiveData<Boolean>
        get() = _logoutStateLiveData


    fun getOff(){
        rxLifeScope.launch({
            val node = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()

            val serverNode:String = node?.serverLinkIP?.split(":")?.first()?:""
            val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfoSync()
            if(serverNode.isNotEmpty()) {
                val result = HttpRequestManger.getInstance().logoutRemote(serverNode,userInfo.userId, true)
                // True only when the response code is 1.
                _logoutStateLiveData.value = result.code == 1
            }
        }, {
            // Any failure in the database read or the request reports false.
            _logoutStateLiveData.value = false
        })
    }


    fun getUseDetail(){
        rxLifeScope.launch{
            var connectId = connectIdLiveData.value
            val user = AppDatabase.getInstance().userInfoDao().getUserInfoSync()
            val connectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
            // Refresh the connection id from the current server before querying the usage details
            if (connectConfig!=null){
                val serverNode = connectConfig.serverLinkIP.split(":")[0]
                val sessionResponse = HttpRequestManger.getInstance().getSessionStr(serverNode,user.userId,true)
                if (sessionResponse.code == 1) {
                    connectId = sessionResponse.message
                    connectIdLiveData.value = connectId
                }
            }
            // With no id from the server or the cache, no query is sent and observers keep the
            // previous detail.
            if (connectId.isNullOrEmpty()) return@launch
            val useDetailResponse = HttpRequestManger.getInstance().getUseDetail(connectId)
            val useDetail = useDetailResponse.data
            // Null data leaves the last posted detail in place.
            if (useDetail!=null){
                _useDetailLiveData.value = useDetail!!
            }
        }
    }

    fun uploadCloudGame(gameId: Int) {
        rxLifeScope.launch {
            val user = AppDatabase.getInstance().userInfoDao().getUserInfoSync()
            // The response is not read and nothing is posted to observers.
            HttpRequestManger.getInstance().addGameOften(user.userId, gameId)
        }
    }


}
