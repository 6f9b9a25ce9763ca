/*
 * Holds the state of a remote desktop or cloud game streaming screen and sends its telemetry. Most
 * methods start a coroutine on the view model's rxLifeScope and either call HttpRequestManger and
 * publish the result to a LiveData field, or hand their arguments to package-level request
 * functions. Some of those functions take this view model as an argument so they can reach its
 * fields. The mouse absolute-event state is requested once at construction. The codec and
 * resolution helpers are pure lookups with no network access.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.CurrentCloudKeyBean
import com.dravovel.mobileirdc.data.model.bean.MouseAbsEventState
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.UserSaveFileStatus
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import org.json.JSONObject

class MobileirdcViewModel : BaseViewModel() {

    /**
     * Set only by getUserControlInfo, which stores the data part of the use-detail response; that
     * data can be null.
     */
    val usedDetailLiveData = MutableLiveData<UseDetailData?>()
    val currentIsCloudGameLiveData = MutableLiveData<Boolean?>()
    val currentCloudGameDetailLiveData = MutableLiveData<SpareadGame?>()
    val currentCloudKeyboardLiveData = MutableLiveData<CurrentCloudKeyBean>()
    val volumeStateLiveData = MutableLiveData<Boolean?>()
    val hangUpLiveData = SingleLiveEvent<Boolean>()
    val userSaveFileStatusLiveData = SingleLiveEvent<BaseResult<UserSaveFileStatus?>?>()
    val fpsResult: SingleLiveEvent<JSONObject> = SingleLiveEvent()
    val currentNetworkDelayMsLevelLiveData = SingleLiveEvent<Int>()
    /**
     * Backing field for mouseAbsEventLiveData, so observers get a read-only view and only this
     * class can publish to it.
     */
    private val _mouseAbsEventLiveData = SingleLiveEvent<MouseAbsEventState>()
    val mouseAbsEventLiveData: LiveData<MouseAbsEventState>
        get() = _mouseAbsEventLiveData
    val isRealNameLiveEvent = SingleLiveEvent<UserInfoData?>()
    val saveSteamFileTimeLiveEvent = SingleLiveEvent<String?>()

    /**
     * Starts the request at construction, so the mouse state can arrive before any observer
     * subscribes.
     */
    init {
        requestMouseAbsEventState()
    }

    /**
     * Maps the saved decoder setting to hardware decoding on or off. Values 0 and 3 give true, and
     * 1, 2 and 4 give false. Any other value skips every branch and also gives true, so a stored 7
     * enables hardware decoding.
     */
    fun isHwCodecEnable(): Boolean {
        val type = SPStaticUtils.getInt("video_codec_sw_acceleration", 0)
        if (type != 0) { // 0代表默认，默认情况就是使用硬解能力
            when (type) {
                1 -> {
                    return false
                }
                2 -> {
                    return false
                }
                3 -> {
                    return true
                }
                4 -> {
                    return false
                }
            }
        }
        return true
    }

    private fun requestMouseAbsEventState() {
        rxLifeScope.launch {
            _mouseAbsEventLiveData.value =
                HttpRequestManger.getInstance().getMouseAbsEventState()
        }
    }

    /**
     * Packs the frame rate and the received byte count into one JSONObject. It uses postValue, so
     * callers on background threads can publish through it.
     */
    fun changeFps(fps: Int, bytesReceivedOnLine: Long) {
        val jsonObject = JSONObject()
        jsonObject.put("fps", fps)
        jsonObject.put("bytesReceivedOnLine", bytesReceivedOnLine)
        fpsResult.postValue(jsonObject)
    }

    /**
     * Values other than 1 and 2, such as 0 or 3, fall through to 1920. That pairs with the 1080
     * that getConfigHeight returns for the same value.
     */
    fun getConfigWidth(resolutionType: Int): Int {
        return when (resolutionType) {
            1 -> 1280  //720P
            2 -> 1600  //900P
            else -> 1920
        }
    }

    fun getConfigHeight(resolutionType: Int): Int {
        return when (resolutionType) {
            1 -> 720 //720P
            2 -> 900 //900P
            else -> 1080 //1080P
        }
    }

    /**
     * Publishes only when the response carries data, so a response without data leaves observers
     * unnotified.
     */
    fun checkIsRealName() {
        rxLifeScope.launch {
            val result = HttpRequestManger.getInstance().getUserInfoData()
            result.data?.also { userInfo ->
                isRealNameLiveEvent.value = userInfo
            }
        }
    }

    /**
     * Needs both a stored current connect config and a non-empty cached connect_id before it asks
     * for use details. If either is missing, nothing is published.
     */
    fun getUserControlInfo() {
        rxLifeScope.launch {
            val data = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
            if (data != null) {
                val connectId = CacheDoubleStaticUtils.getString("connect_id", "")
                if (connectId.isNotEmpty()) {
                    //检测用户控制信息
                    val requestResultBean = HttpRequestManger.getInstance().getUseDetail(connectId)
                    usedDetailLiveData.value = requestResultBean.data
                }
            }
        }
    }

    //发送FPS卡顿日志
    fun sendFPSAbnormalLog(fpsAbnormalCount: Int, type: Int) {
        rxLifeScope.launch {
            sendFPSAbnormalLog(type)
        }
    }

    //上传低于1FPS 的视频情况 统计60s电脑端存在低于1FPS的时间
    fun sendOneMinuteZeroFps(oneMinuteZeroFps: Int, localSettingFps: Int, highFpsCatonCount: Int, lowFpsCatonCount: Int) {
        rxLifeScope.launch {
            // The request function takes localSettingFps first, unlike this method, which takes
            // oneMinuteZeroFps first.
            sendOneMinuteZeroFpsRequest(localSettingFps, oneMinuteZeroFps, highFpsCatonCount, lowFpsCatonCount)
        }
    }

    fun sendPacketsLostInOneMinute(oneMinutePacketsLost: Int, gameId: Int = 0) {
        rxLifeScope.launch {
            sendPacketsLostInOneMinuteRequest(
                oneMinutePacketsLost, gameId
            )
        }
    }

    fun sendOneMinutePacketsLost(oneMinutePacketsLost: Int, gameId: Int = 0) {
        rxLifeScope.launch {
            // The fully qualified name makes the call reach the package-level function rather than
            // this class's overload of the same name.
            com.dravovel.mobileirdc.ui.activity.mobileirdc.sendOneMinutePacketsLost(
                oneMinutePacketsLost, gameId
            )
        }
    }

    fun sendOneMinutePacketsLost(oneMinutePacketsLost: Int, gameId: Int = 0, packetsLostCount: Int, continuousPacketsLostCount: Int) {
        rxLifeScope.launch {
            com.dravovel.mobileirdc.ui.activity.mobileirdc.sendOneMinutePacketsLost(
                oneMinutePacketsLost, gameId, packetsLostCount, continuousPacketsLostCount
            )
        }
    }

    //发送卡顿开始指令
    fun setMobileIRDCCatonStartLog(logCode: Int, currentUserSettingFps: Int, currentSettingPictureQuality: Int) {
        rxLifeScope.launch {
            setMobileIRDCCatonStartLogRequest(currentUserSettingFps, currentSettingPictureQuality, logCode)
        }
    }

    //发送卡顿结束指令
    fun setMobileIRDCCatonEndLog(logCode: Int, startSettingPictureQuality: Int, startSettingFps: Int, currentUserSettingFps: Int, currentSettingPictureQuality: Int, catonTime: Long) {
        rxLifeScope.launch {
            setMobileIRDCCatonEndLogRequest(startSettingPictureQuality, startSettingFps, currentUserSettingFps, currentSettingPictureQuality, catonTime, logCode)
        }
    }

    //hangup
    fun hangup(second: Int) {
        // The second lambda runs when the hang-up call throws and reports the failure as false.
        rxLifeScope.launch({
            hangupAndReport(this@MobileirdcViewModel, second)
        }, {
            hangUpLiveData.value = false
        })
    }

    /**
     * Forwards the raw delay value unchanged; no level mapping happens here.
     */
    fun setCurrentNetworkDelayMsLevel(googCurrentDelayMs: Int) {
        currentNetworkDelayMsLevelLiveData.postValue(googCurrentDelayMs)
    }

    //查询savefile状态
    fun querySaveFileStatus(operation: Int, gameId: Int = -1) {
        rxLifeScope.launch({
            // The view model is passed first, so this call binds to the package-level function and
            // not back to this method. That function has access to the view model's fields.
            querySaveFileStatus(this@MobileirdcViewModel, operation, gameId)
        }, {
            // A failure publishes null, so observers must treat null as a failed query.
            userSaveFileStatusLiveData.value = null
        })
    }

    //查询当前使用云游戏的虚拟键盘
    fun getCurrentCloudGameKeyboard(id: Int, type: Int) {
        rxLifeScope.launch {
            loadCurrentCloudGameKeyboard(this@MobileirdcViewModel, id, type)
        }
    }

    //保存当前使用云游戏的虚拟键盘
    fun saveCurrentCloudGameKeyboard(id: Int, type: Int) {
        rxLifeScope.launch {
            // Qualified for the same reason as the packet-loss calls, since an unqualified name
            // would resolve to this method.
            com.dravovel.mobileirdc.ui.activity.mobileirdc.saveCurrentCloudGameKeyboard(id, type)
        }
    }

    //上传云游戏数据
    fun uploadCloudGame(gameId: Int) {
        rxLifeScope.launch {
            uploadCloudGameRequest(gameId)
        }
    }

    //上传桌面上显示的鼠标的base64图片
    fun uploadMouseBase64(mouseIcon: String) {
        rxLifeScope.launch {
            uploadMouseBase64Request(mouseIcon)
        }
    }

    //保存steam配置文件
    fun saveSteamFileTime(gameId: Int) {
        rxLifeScope.launch {
            // Publishes the data part of the disconnectSave response, which may be null.
            saveSteamFileTimeLiveEvent.value = HttpRequestManger.getInstance().disconnectSave(gameId).data
        }
    }

    //给janus发消息
    fun sendJanusFpsLog(
        elapsedTimeNs: Long,
        framesReceived: Int,
        framesDropped: Int,
        rendered: Int,
        renderFps: Float,
        averageRender: String,
        swapBufferTime: String,
        cloudPcRateKbs: Long,
        networkTimeout: Long,
        remoteBitRate: Int,
        remoteFps: Int,
        dataChannelState: String
    ) {
        rxLifeScope.launch {
            // With eleven arguments and the view model last, this call matches the package-level
            // function rather than this twelve-parameter method.
            sendJanusFpsLog(elapsedTimeNs, framesReceived, framesDropped, rendered, renderFps, averageRender, swapBufferTime, cloudPcRateKbs, networkTimeout, dataChannelState, this@MobileirdcViewModel)
        }
    }

    // 上传收到首帧日志
    fun sendOnFirstFrameLog(
        onFirstFrameCount: Int,
        networkTimeout: Long,
        remoteBitRate: Int,
        remoteFps: Int
    ) {
        rxLifeScope.launch {
            // The view model sits third in the argument list, which separates this call from the
            // four-parameter member of the same name.
            sendOnFirstFrameLog(
                onFirstFrameCount,
                networkTimeout,
                this@MobileirdcViewModel,
                remoteBitRate,
                remoteFps
            )
        }
    }

    // 上传webrtc fps log
    fun sendOnPeerConnectionStatsReadyLog(logAct: String, reportJson: String, logByMinute: String = "") {
        rxLifeScope.launch {
            // Passing the view model as the fourth argument selects the package-level function
            // instead of this method.
            sendOnPeerConnectionStatsReadyLog(logAct, reportJson, logByMinute, this@MobileirdcViewModel)
        }
    }
}
