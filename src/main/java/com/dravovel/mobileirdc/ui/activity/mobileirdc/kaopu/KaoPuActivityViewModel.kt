/*
 * Holds the state of a streaming game screen as LiveData that the screen observes: started flag,
 * stats, connection state, stop reason and remote events. A channel exposed as a flow carries
 * remote-debug text. Most setters write with setValue on the main thread and postValue elsewhere,
 * so any thread may call them. setGameStarted and updateStats always use postValue.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONObject

class KaoPuActivityViewModel : BaseViewModel() {

    private val gameStarted = MutableLiveData<Boolean>()
    private val statsInfo = MutableLiveData<JSONObject>()
    private val connected = MutableLiveData<Boolean>()
    private val stopGameEvent = MutableLiveData<String>()
    private val remoteEvent = MutableLiveData<String>()

    /**
     * A default Channel has no buffer, so send suspends until a collector of infoFlow takes the
     * text.
     */
    private val infoChannel = Channel<String>()
    /**
     * consumeAsFlow lets this flow be collected only once; a second collection throws
     * IllegalStateException.
     */
    private val infoFlow : Flow<String> = infoChannel.consumeAsFlow()
    fun setGameStarted(start: Boolean){
        // Once the value is true, later calls are ignored, so the flag never returns to false
        // through this method.
        if (gameStarted.value != true) {
            gameStarted.postValue(start)
        }
    }

    fun getGameStarted() :LiveData<Boolean> = gameStarted

    fun getRemoteEvent():LiveData<String> = remoteEvent

    fun getStatsInfo() : LiveData<JSONObject> = statsInfo

    fun getInfoFlow() = infoFlow

    fun getStopGameEvent():LiveData<String> = stopGameEvent

    fun getConnected():LiveData<Boolean> = connected

    fun setRemoteEvent(event: String) {
        LogUtils.i("setRemoteEvent: $event")
        // On the main thread setValue delivers at once. postValue is delivered later, and when
        // several are posted before the main thread runs, observers see only the last.
        if (ThreadUtils.isMainThread()) {
            remoteEvent.value = event
        } else {
            remoteEvent.postValue(event)
        }
    }

    fun updateStats(fps: String, rtt: String, bytesReceivedOnLine: Long) {
        // A new JSONObject is built each call. For example, fps "60", rtt "20" and 1024 bytes give
        // {"fps":"60","rtt":"20","bytesReceivedOnLine":1024}.
        val jsonObject = JSONObject()
        jsonObject.put("fps", fps)
        jsonObject.put("rtt", rtt)
        jsonObject.put("bytesReceivedOnLine", bytesReceivedOnLine)
        statsInfo.postValue(jsonObject)
    }

    // Only with remote debugging enabled: builds a stats text and emits it on the info flow
    fun setRemoteInfo(mapStatus: Map<String, String>){
        // Reads a cached flag that defaults to false, so debug text is off unless it was stored as
        // true.
        val isDebug = CacheDoubleStaticUtils.getSerializable("remoteDebug", false) as Boolean
        if (isDebug){
            viewModelScope.launch {
                // Any failure while building the text becomes an empty string, which the check
                // below does not send.
                val debugTxt = runCatching {
                    mapStatus.let {
                        // The !! throws when there is no current connect config. runCatching
                        // catches that, so nothing is emitted.
                        val connectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()!!
                        val machineCode = connectConfig.hostname
                        val gameId = connectConfig.cloudGameId
                        """
              GS IP: ${it["GS IP"]}
              解码器: ${it["decoder"]}
              解码方式: ${it["codec"]}
              decodeMs: ${it["codec"]} DecodeMs: ${it["DecodeMs"]}ms
              分辨率: ${it["FrameWidthReceived"]} x ${it["FrameHeightReceived"]}
              FPS：${it["FrameRateOutput"]}fps
              网络延迟: ${it["Rtt"]}ms
              网络丢包：${it["packetsLost"]} 包，百分比：${it["percent"]}
              实时网速: ${it["RBW_kBps"]}
              估算带宽: ${it["ESBW_kBps"]}
              机器编号：$machineCode
              游戏Id:：${gameId}
          """
                    }.trimIndent()
                }.getOrElse { "" }
                if (debugTxt.isNotEmpty()) {
                    infoChannel.send(debugTxt)
                }
            }
        }
    }

    fun setConnected(connected : Boolean){
        if (ThreadUtils.isMainThread()) {
            this.connected.value = connected
        } else {
            this.connected.postValue(connected)
        }
    }

    fun setStopGameEvent(reason: String) {
        LogUtils.i("kpu stop game event: $reason")
        if (ThreadUtils.isMainThread()) {
            this.stopGameEvent.value = reason
        } else {
            this.stopGameEvent.postValue(reason)
        }
    }

    fun uploadCloudGame(gameId: Int) {
        viewModelScope.launch {
            val userId = AppDatabase.getInstance().userInfoDao().getUserInfo().userId
            val loginData = AppDatabase.getInstance().gameLoginModeDao().getGameLoginModeDataByGameId(gameId.toString())
            // Upload failures are swallowed. A game with no stored login mode sends an empty login
            // type.
            runCatching {
                HttpRequestManger.getInstance().uploadCloudGame(userId,gameId, loginData?.loginModeType?:"")
            }
        }
    }



    /** A command for the engine as JSON ("cmd": change_bitrate or hangup) that the screen applies. */
    private val configJson = MutableLiveData<String>()
    fun configJson(): LiveData<String> = configJson
}
