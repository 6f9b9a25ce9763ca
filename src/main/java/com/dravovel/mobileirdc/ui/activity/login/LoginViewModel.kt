/*
 * Backs the login screens by launching verification-code, phone-binding, WeChat and open-id login
 * requests in rxLifeScope and handing their results to the screens through LiveData fields. A
 * resend countdown runs as a flow, and its ticks and end state are pushed into countdownTime and
 * countdownTimeState. Its job is kept so onCleared can cancel it. The open-id path clears local
 * caches, the database and the channel SDK before storing the new token and user info. It then
 * posts the login result whether the request succeeded or not.
 */
package com.dravovel.mobileirdc.ui.activity.login

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.LoginData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.json.JSONObject

class LoginViewModel : BaseViewModel() {

  /**
   * Holds the latest tick value and is reset to 0 when the countdown flow completes, fails or is
   * cancelled.
   */
  var countdownTime = MutableLiveData<Int>()
  var countdownTimeState = MutableLiveData<Int>()

  var verificationCodeLiveData = MutableLiveData<Int>()
  /**
   * Nullable because checkVerificationCode posts null when its request fails, so observers must
   * treat null as a failure.
   */
  var loginLiveData = MutableLiveData<BaseResult<LoginData>?>()
  var oneClickLoginData = SingleLiveEvent<BaseResult<LoginData>?>()
  val weChatInfoLiveData = MutableLiveData<String>()

  var countdownJob: Job? = null
  /**
   * Written internally (999 when verifyPhone fails) and exposed to screens only through the
   * read-only bindPhoneResultLiveData.
   */
  internal val _bindPhoneResultLiveData = SingleLiveEvent<Int>()

  @ExperimentalCoroutinesApi
  fun startCountdownTime(){
    countdownJob = rxLifeScope.launch {
      val ticks = flow(countdownTicks())

      // Only the upstream ticks move to Dispatchers.Default. onEach and onCompletion come after
      // flowOn, so they run in the launching coroutine's context, where LiveData.value is set.
      ticks.flowOn(Dispatchers.Default)
          .onEach { tick ->
            countdownTime.value = tick.toInt()
            countdownTimeState.value = 1
          }
          .onCompletion {
            countdownTime.value = 0
            // The value 2 marks the end of the countdown, which the screens wait for to offer a
            // new code; during ticks the state is 1.
            countdownTimeState.value = 2
          }
          .collect { }
    }
  }

  fun verifyPhone(phone : String, code : String){
    // The second lambda receives the failure and posts 999 for the screen to react to.
    rxLifeScope.launch(verifyPhoneRequest(phone,code, this),{
      _bindPhoneResultLiveData.value = 999
    })
  }

  fun bindPhone(openIdStr: String,phone : String,code : String = ""){
    rxLifeScope.launch(bindPhoneRequest(openIdStr,phone,code, this))
  }

  val bindPhoneResultLiveData: LiveData<Int> get() = _bindPhoneResultLiveData

  override fun onCleared() {
    super.onCleared()
    // Uses a safe call because the countdown may never have been started.
    countdownJob?.cancel()
  }

  fun getVerificationCode(phone: String, type: Int = 1) {
    // A failed request posts 999 here instead of a result.
    rxLifeScope.launch(getVerificationCodeRequest(phone,type,this),{
      verificationCodeLiveData.value = 999
    })
  }

  @SuppressLint("MissingPermission")
  fun checkVerificationCode(phone: String, code: String) {
    // On failure, the message is logged and loginLiveData is set to null.
    rxLifeScope.launch(checkVerificationCodeRequest(phone, code, this), {
      LogUtils.i("it.message: ${it.message}")
      loginLiveData.value = null
    })
  }

  //获取微信accessToken
  fun getWeChatAccessToken(appid : String ,secret : String, code : String){
    rxLifeScope.launch(getWeChatAccessTokenRequest(appid,secret,code,this))
  }

  //微信授权后: 取用户信息, 并用openId登录
  fun checkWeChatLogin(accessToken: String, openId: String) {
    // Each call launches its own coroutine, so fetching user info and the open-id login run
    // independently, with no ordering between them.
    getWeChatUserInfo(accessToken, openId)
    checkUserTencentLoginState(weChatOpenId = openId)
  }

  //微信昵称
  val weChatNickNameLiveData = MutableLiveData<String>()

  fun updateWeChatInfo(nickName: String) {
    weChatNickNameLiveData.value = nickName
  }

  //获取微信用户信息
  private fun getWeChatUserInfo(accessToken : String,openid : String){
    rxLifeScope.launch(getWeChatUserInfoRequest(accessToken,openid,this))
  }

  //检查用户登录状态
  fun checkUserTencentLoginState(qqOpenId :String = "",weChatOpenId :String=""){
    rxLifeScope.launch {
      val jsonObject = JSONObject()
      jsonObject.put("open_id", weChatOpenId)
      jsonObject.put("qid", qqOpenId)
      // The ids are published as JSON before the request, so observers receive them even if the
      // login fails.
      weChatInfoLiveData.value = jsonObject.toString()

      val channel= ChannelManager.getChannel()
      val result = HttpRequestManger.instance.loginByOpenId(2,1,channel, weChatOpenId, qqOpenId)
      val data = result.data
      // Success needs both code 0 and non-null data. For example, code 0 with null data takes the
      // else branch and is posted unchanged.
      if (result.code == 0 && data != null) {
        val token = data.token
        val userId = data.user_id
        ChannelSdk.getInstance().setUserUniqueId(userId)
        // Clear user data.
        CacheDoubleStaticUtils.clear()
        CacheMemoryStaticUtils.clear()
        AppDatabase.instance.clearRoomDataBase()
        ChannelSdk.getInstance().reset()
        Config.setToken(token)
        SensorsDataAPI.sharedInstance().login(userId)
        // Runs after Config.setToken, so this request is made once the new token is stored.
        val userInfoResult = HttpRequestManger.instance.getUserInfoData()
        val userInfo = userInfoResult.data
        // When user info is missing, the channel, login state and stored user are left untouched,
        // but the login result is still posted.
        if (null != userInfo) {
          val channelManager = ChannelSdk.getInstance()
          channelManager.setChannel(userInfo.channel)
          channelManager.notifyTokenUpdated(token)

          App.instance.logViewModel.updateLoginState(-3)
          AppDatabase.instance.userInfoDao().insert(userInfo)
          CacheDoubleStaticUtils.put("user_info_data", userInfo)
        }
        // A firstLogin of 1 also reports a registration to the channel SDK.
        if (data.firstLogin == 1) {
          ChannelSdk.getInstance().onUserRegister(userId, token)
        }
        loginLiveData.value = result



      } else {
        loginLiveData.value = result
      }
    }
  }


}
