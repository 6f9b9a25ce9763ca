/*
 * Backs the in-session menu dialog of the mobile remote desktop screen. It exposes LiveData fields
 * that the dialog observes, and its methods launch coroutines in rxLifeScope. Those coroutines
 * read the current connection from the local AppDatabase, call HttpRequestManger and publish
 * results back into those fields. The log methods only build a parameter map and pass it to
 * sendLogInfo; nothing is published from them.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import java.util.HashMap

class MobileDialogMenuViewModel : BaseViewModel(){

    /**
     * Written only by getUsedDetailData, with the data field of the usage-detail response, so
     * observers can receive null.
     */
    val useDetailLiveData: MutableLiveData<UseDetailData> = MutableLiveData()


    val fpsChangeLiveData: MutableLiveData<Int> = MutableLiveData()
    val pictureQualityLiveData: MutableLiveData<Int> = MutableLiveData()           //控制切换清晰度
    val showTextBoardLiveData: MutableLiveData<Boolean> = MutableLiveData()        //打开或关闭 粘贴板
    val showEditKeyboardLiveData: MutableLiveData<Boolean> = MutableLiveData()     //打开或关闭  编辑键盘
    val itemClickListenerLiveData: UnPeekLiveData<Int> = UnPeekLiveData()          //点击右侧item
    val toPayActivityLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()        //首充跳转
    /**
     * Receives true only when the server answers setHangUp with code 1. It receives false when no
     * connection is saved or when the coroutine throws.
     */
    val hangUpLiveData: UnPeekLiveData<Boolean> = UnPeekLiveData()                 //暂离
    val mouseSpeedLiveData: UnPeekLiveData<Boolean> = UnPeekLiveData()             //鼠标灵敏度
    val volumeChangeLiveData: UnPeekLiveData<Boolean> = UnPeekLiveData()           //音量
    val settlementLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val leaveTemporarilyLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 获取当前连接的使用详情
     */
    fun getUsedDetailData(){
        rxLifeScope.launch {
            // Without a saved current connection nothing is requested and useDetailLiveData keeps
            // its old value.
            if (AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()!=null){
                val currentId = CacheDoubleStaticUtils.getString("connect_id","")
                // An empty connect_id, including a missing cache entry that falls back to the
                // default, skips the request.
                if (currentId.isNotEmpty()){
                    useDetailLiveData.value=HttpRequestManger.getInstance().getUseDetail(currentId).data
                }
            }
        }
    }


    fun hangup(second: Int){
        rxLifeScope.launch({
            val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
            if (config==null) {
                hangUpLiveData.value = false
                return@launch
            }
            // Only the host part is sent, so a value like host:9000 yields host; a value with no
            // colon is used whole.
            val split = config.serverLinkIP.split(":")
            val serverIP = split.first()
            val userInfo = AppDatabase.getInstance().userInfoDao.getUserInfo()
            // Errors thrown here skip the log block and go to the error callback below, which
            // posts false.
            val response = HttpRequestManger.getInstance().setHangUp(second,serverIP,
                Config.getDeviceId(), userInfo.userId,config.isCloudGame)
            // 日志上报失败不影响暂离结果
            try {
                val hangupResult = GsonUtils.toJson(response)
                val map = HashMap<String, Any>()
                map["hangupResult"] = hangupResult
                map["hangupResultCode"] = response.code
                map["second"] = second
                HttpRequestManger.getInstance().sendLogInfo("hangup",3, map)
            }catch (e:Throwable){}
            hangUpLiveData.value = response.code == 1
        }, {
            hangUpLiveData.value = false
        })
    }

    /**
     * 支付相关日志
     *
     * code 为 3 时附带 map参数：
     * payType
     * payCode
     * pay_errorCode（errorCode 不为 -1 时）
     * 始终附带 pageCount
     */
    fun sendMobileirdcPayLog(code:Int,payType:Int?=null,payCode:Int?=null,errorCode:Int=-1, pageCount: Int) {
        rxLifeScope.launch {
            val map= HashMap<String,Any>()
            // For any other code only pageCount is sent; payType, payCode and errorCode are
            // ignored.
            if(code==3){
                if(payType!=null)
                    map["payType"]=payType
                if(payCode!=null)
                    map["payCode"]=payCode
                // -1 is the default and means no error, so the key is left out. For example, code
                // 3, payType 2, no payCode and errorCode -1 with pageCount 1 sends {payType=2,
                // pageCount=1}.
                if(errorCode!=-1)
                    map["pay_errorCode"]=errorCode
            }
            map["pageCount"]=pageCount

            HttpRequestManger.getInstance().sendLogInfo("mobileirdc_pay",code,map)
        }
    }

    /**
     * 定时关机日志
     */
    fun sendTimingOffLog(second:Int){
        rxLifeScope.launch {
            val map= HashMap<String,Any>()
            map["second"]=second
            // Uses the same event code 3 as the hang-up and get-off logs.
            HttpRequestManger.getInstance().sendLogInfo("timing_off",3,map)
        }
    }

    /**
     *下机日志
     */
    fun showGetOffLog(second:Int,currentIsCloudGame:Boolean,gamePlatformType:Int=1){
        rxLifeScope.launch {
            val map= HashMap<String,Any>()
            map["second"]=second
            map["currentIsCloudGame"]=currentIsCloudGame
            // Callers that omit the platform type report 1.
            map["gamePlatformType"]=gamePlatformType
            HttpRequestManger.getInstance().sendLogInfo("get_off",3,map)
        }
    }


    // keys: the state of the in-game menu (3 once the settings dialog is closed)
    val menuStateLiveData = MutableLiveData<Int>()
    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setMenuState(state: Int) {
        menuStateLiveData.value = state
    }
}
