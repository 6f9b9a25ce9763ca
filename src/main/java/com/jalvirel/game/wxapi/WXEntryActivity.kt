/*
 * Receives WeChat Open SDK callbacks in an activity. onCreate builds an IWXAPI, registers the app
 * id and passes the launching intent to handleIntent, which calls back into onReq or onResp. A
 * request that carries a message starts the app's own launcher activity and toasts any extension
 * info, then the activity closes. A response is sorted first by error code and then by type. A
 * successful authorization posts its code into the shared AppViewModel before finishing, and every
 * other path simply finishes.
 */
package com.jalvirel.game.wxapi

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Description : 微信回调页。
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    companion object {
        private val TAG = WXEntryActivity::class.java.simpleName

        /**
         * Compared with BaseResp.type in onResp to tell share responses (2) from auth responses
         * (1).
         */
        private const val SHARE_TYPE = 2
        private const val AUTH_TYPE = 1
    }

    var wxApi: IWXAPI? = null

    /**
     * App-wide [AppViewModel]; requires the application to extend [BaseApp]
     */
    private val appViewModel: AppViewModel by lazy {
        (application as? BaseApp)?.getAppViewModelProvider()?.get(AppViewModel::class.java)
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val wx_send_app_id = "YOUR_WECHAT_APP_ID"
        wxApi = WXAPIFactory.createWXAPI(this, wx_send_app_id)
        // registerApp runs before handleIntent, which parses the intent and dispatches to onReq or
        // onResp with this activity as the handler.
        wxApi!!.registerApp(wx_send_app_id)
        wxApi!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        LogUtils.i(TAG, "baseReq$baseReq")
        if (baseReq is ShowMessageFromWX.Req) {
            launchMainActivity(baseReq.message)
            showExtInfo(baseReq.message)
        }
        // Finishes for every request type, whether or not it was a ShowMessageFromWX.Req, so the
        // activity does not linger after a request.
        finish()
    }


    override fun onResp(resp: BaseResp) {
        LogUtils.e(TAG, "微信登录/${resp.errStr}")
        LogUtils.e(TAG, "微信登录。错误码 : ${resp.errCode}")
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED,//拒绝授权
            BaseResp.ErrCode.ERR_USER_CANCEL -> {//取消
                if (SHARE_TYPE == resp.type) {
                    LogUtils.e(TAG, "分享失败")
                }
                finish()
            }
            BaseResp.ErrCode.ERR_OK -> {
                if (SHARE_TYPE == resp.type) {
                    LogUtils.i(TAG, "微信分享成功")
                    finish()
                } else if (AUTH_TYPE == resp.type) {
                    // The cast treats any auth-type response as a SendAuth.Resp, and its code is
                    // forwarded to postCodeAndFinish.
                    val code = (resp as SendAuth.Resp).code
                    LogUtils.e(TAG, "code received")
                    postCodeAndFinish(code)
                } else {
                    finish()
                }
            }
            else -> finish()
        }
    }

    fun launchMainActivity(message: WXMediaMessage?) {
        message?.let {
            // Starts this app's own launch intent, and only when a non-null message was passed in.
            startActivity(packageManager.getLaunchIntentForPackage(packageName))
        }
    }

    /**
     * 展示传递过来的额外信息
     */
    fun showExtInfo(message: WXMediaMessage?) {
        message?.let {
            val appExtendObject: WXMediaMessage.IMediaObject? = it.mediaObject
            if (appExtendObject is WXAppExtendObject) {
                Toast.makeText(this, appExtendObject.extInfo, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 微信登录获取 code
     */
    private fun postCodeAndFinish(code: String) {
        // Touching appViewModel here triggers its lazy lookup, which throws if the application is
        // not a BaseApp, before the code is posted to whatever observes the auth-code holder.
        appViewModel.getWxAuthCode<String>().postValue(code)
        finish()
    }
}
