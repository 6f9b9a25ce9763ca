package com.dravovel.mobileirdc.ui.activity.login

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.i0
import com.blankj.utilcode.util.j
import com.blankj.utilcode.util.l
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.ChannelUtil
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.LoginData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.h
import kotlinx.coroutines.i1
import kotlinx.coroutines.x1
import org.json.JSONObject

class LoginViewModel : BaseViewModel() {

  var countdownTime = MutableLiveData<Int>()
  var countdownTimeState = MutableLiveData<Int>()

  var getVerificationCodeLiveData = MutableLiveData<Int>()
  var loginLiveData = MutableLiveData<BaseResult<LoginData>?>()
  var oneClickLoginData = SingleLiveEvent<BaseResult<LoginData>?>()
  val weChatInfoLiveData = MutableLiveData<String>()

  var countdownJob: Job? = null
  private val _bindPhoneResultLiveData = SingleLiveEvent<Int>()

  @x1
  fun startCountdownTime(){
    countdownJob = rxLifeScope.a {
      val ticks = h.K0(countdownTicks())

      h.P0(ticks, i1.a())
          .t1 { tick ->
            countdownTime.value = tick.toInt()
            countdownTimeState.value = 0
          }
          .j1 {
            countdownTime.value = 0
            // The value 999 marks the end of the countdown; during ticks the state is 0.
            countdownTimeState.value = 999
          }
          .c { }
    }
  }

  fun verifyPhone(phone : String, code : String){
    rxLifeScope.c(verifyPhoneRequest(phone,code, this),{
      _bindPhoneResultLiveData.value = 999
    })
  }

  fun bindPhone(openIdStr: String,phone : String,code : String = ""){
    rxLifeScope.a(bindPhoneRequest(openIdStr,phone,code, this))
  }

  fun getBindPhoneResultLiveData(): LiveData<Int> = _bindPhoneResultLiveData

  override fun onCleared() {
    super.onCleared()
    // The countdown runs as its own job, so it is cancelled here along with the view model.
    countdownJob?.cancel()
  }

  fun getVerificationCode(phone: String, type: Int = 1) {
    rxLifeScope.c(getVerificationCodeRequest(phone,type,this),{
      getVerificationCodeLiveData.value = 999
    })
  }

  @SuppressLint("MissingPermission")
  fun checkVerificationCode(phone: String, code: String) {
    rxLifeScope.c(checkVerificationCodeRequest(phone, code, this), {
      i0.F("it.message: ${it.message}")
      // On a failed request null is posted, which observers must treat as a failed login.
      loginLiveData.value = null
    })
  }

  //获取微信accessToken
  fun getWeChatAccessToken(appid : String ,secret : String, code : String){
    rxLifeScope.a(getWeChatAccessTokenRequest(appid,secret,code,this))
  }

  //获取微信用户信息
  private fun getWeChatUserInfo(accessToken : String,openid : String){
    rxLifeScope.a(getWeChatUserInfoRequest(accessToken,openid,this))
  }

  //检查用户登录状态
  fun checkUserTencentLoginState(qqOpenId :String = "",weChatOpenId :String=""){
    rxLifeScope.a {
      val jsonObject = JSONObject()
      jsonObject.put("open_id", weChatOpenId)
      jsonObject.put("qid", qqOpenId)
      // The id pair is published before the request, so observers get it even when the login call
      // fails.
      weChatInfoLiveData.value = jsonObject.toString()

      val channel= ChannelUtil.getChannel()
      // Both ids go to the server; the defaults are empty, so a call normally fills just one of
      // them.
      val result = HttpRequestManger.instance.loginByOpenId(2,1,channel, weChatOpenId, qqOpenId)
      val data = result.data
      if (result.code == 0 && data != null) {
        val token = data.token
        val userId = data.user_id
        ChannelSdk.getInstance().setUserUniqueId(userId)
        // Clear user data.
        j.a()
        l.a()
        AppDatabase.instance.clearRoomDataBase()
        ChannelSdk.getInstance().reset()
        // The token is stored before the user info request, which runs after it in the same
        // coroutine.
        Config.jwtToken(token)
        SensorsDataAPI.sharedInstance().login(userId)
        val userInfoResult = HttpRequestManger.instance.getUserInfoData()
        val userInfo = userInfoResult.data
        // Without user info, the channel, token notice and local user record are skipped, but the
        // login result is still posted.
        if (null != userInfo) {
          val channelManager = ChannelSdk.getInstance()
          channelManager.setChannel(userInfo.channel)
          channelManager.notifyTokenUpdated(token)

          App.instance.appViewModel.setReconnectGameOrComputer(-3)
          AppDatabase.instance.userInfoDao().insert(userInfo)
          j.X("user_info_data", userInfo)
        }
        // Only a first login fires the register callback, and it fires before the result is
        // posted.
        if (data.firstLogin == 1) {
          ChannelSdk.getInstance().onUserRegister(userId, token)
        }
        loginLiveData.value = result



      } else {
        // A non-zero code or missing data posts the raw result so the screen can show the server's
        // answer.
        loginLiveData.value = result
      }
    }
  }


}
