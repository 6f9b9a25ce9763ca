/*
 * Shows a bottom-sheet dialog that hosts a payment web page in an AgentWeb view and connects that
 * page to native code. showPayDialog builds the page URL and the arguments. init wires up the web
 * clients, registers AndroidInterface under the JavaScript name "android", and starts observing
 * aliPayResult. The page calls the interface methods on the WebView's bridge thread, and they post
 * UI work to the fragment's handler. An order result from the page goes through
 * appViewModel.getAlipayResult, and the observer then logs it, reports it, refreshes orders and
 * dismisses the dialog. Load timing is gathered across the client callbacks and logged once per
 * load by onWebFinish.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Handler
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.alipay.sdk.app.H5PayCallback
import com.alipay.sdk.app.PayTask
import com.alipay.sdk.util.H5PayResultModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.dialog.BaseBottomSheetViewDialogFragment
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class PayWebBottomSheetDialogFragment : BaseBottomSheetViewDialogFragment() {

  /**
   * WebView加载的开始/加载完成/进度状态
   */
  private var pageStartedTime = 0L
  /**
   * Zero while a load is in progress; onProgressChanged treats a positive value as proof that
   * onPageFinished has already run.
   */
  private var pageFinishTime = 0L
  /**
   * Set by onReceivedError and never reset, so after one failed load every later ad_load record
   * reports true.
   */
  private var onReceivedHttpError = false
  /**
   * Set when progress first reaches 100 and held until the next onPageStarted, so later progress
   * callbacks for the same load are ignored.
   */
  private var currentLoadIsFinish = false
  /**
   * Makes onWebFinish log at most once per load, since both onPageFinished and onProgressChanged
   * may call it.
   */
  private var progressIsFinish = false
  private lateinit var agentWeb: AgentWeb

  /**
   * 支付结果监听
   */
  private var payWebBottomDialogListener: PayWebDialogListener? = null

  /**
   * 是否是首次加载
   */
  private var isFirstLoad = true

  /***
   * 当前支付的商品的类型
   */
  private var currentProductType = ProductType.UNKNOW

  /**
   * 网页传回的入口数据
   */
  private var anotherData: PayEntranceAppBean? = null

  /**
   * Resolved lazily from the application-level provider, so first use throws unless the
   * application extends BaseApp.
   */
  private val appViewModel: AppViewModel by lazy {
    val app = requireActivity().application as? BaseApp
      ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
    app.getAppViewModelProvider().get(AppViewModel::class.java)
  }

  private val logViewModel: LogViewModel by lazy {
    val app = requireActivity().application as? BaseApp
      ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
    app.getAppViewModelProvider().get(LogViewModel::class.java)
  }

  @Suppress("UNCHECKED_CAST")
  private fun createObserver() {
    // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed. Each
    // result is logged as pay_result_web with code 1 or -1, and its fields are merged over the
    // public parameters, so a result key wins over a public key of the same name.
    appViewModel.aliPayResult.observe(viewLifecycleOwner, { response ->
      val isPaySuccess = response.getBoolean("isPaySuccess")
      val publicParamsMap = getPublicParamsMap()
      // Re-parses the response's JSON text with GSON into a map, so every result field joins the
      // log record.
      val resultParamsMap = GsonUtils.fromJson(response.toString(), HashMap::class.java) as (HashMap<String, Any>)
      publicParamsMap.putAll(resultParamsMap)
      logViewModel.uploadLogRecord("pay_result_web", if (isPaySuccess) 1 else -1, publicParamsMap)

      if (isPaySuccess) {
        val productPrice = response.getString("product_price")
        // Throws on a non-numeric price string.
        val productPriceDouble = productPrice.toDouble()
        val productName = response.getString("product_name") ?: ""
        val productId = response.getInt("id").toString()

        // With the channel SDK enabled, the amount goes through appViewModel in cents: "12.5"
        // gives 1250. Otherwise the SDK receives the full payment record, with the local user id
        // and whether that user has paid before.
        if (ChannelSdk.getInstance().isEnabled()) {
          appViewModel.reportPayAmount((productPriceDouble * 100).toInt())
        } else {
          val userInfoData = AppDatabase.getInstance().userInfoDao().getUserInfo()
          val userId = userInfoData.userId
          val isAlreadyPaid = ConditionCommon.checkUserAlreadyPay(userInfoData)
          ChannelSdk.getInstance().reportPayResult("cloudpay", productName, productId, "unknow", productPriceDouble, true, userId, isAlreadyPaid)
        }

        ToastUtils.showShort(R.string.pay_success)

        //通知订单刷新
        appViewModel.requestGetOrderList()

        // Passes the type set by tellYourProduct1 or tellYourProduct2, or UNKNOW if the page
        // called neither.
        payWebBottomDialogListener?.onPaySuccess(currentProductType)
        this.dismiss()
      } else {
        ToastUtils.showShort(R.string.pay_failure)
      }
    })
  }

  /**
   * Logs one ad_load record with the load time pageFinishTime - pageStartedTime, for example a
   * start at 1000 ms and a finish at 1850 ms gives 850. Both completion signals call it, and only
   * the one that arrives second gets through.
   */
  private fun onWebFinish() {
    if (!progressIsFinish) {
      progressIsFinish = true
      val publicParamsMap = getPublicParamsMap()
      publicParamsMap["url"] = agentWeb.getWebCreator()?.getWebView()?.url ?: ""
      publicParamsMap["is_first_load"] = isFirstLoad
      //是否有加载错误
      publicParamsMap["onReceivedHttpError"] = onReceivedHttpError
      //端页面加载时长
      publicParamsMap["page_load_time"] = (pageFinishTime - pageStartedTime)
      logViewModel.uploadLogRecord("ad_load", 0, publicParamsMap)
      // Only the first logged load in this dialog reports is_first_load true.
      isFirstLoad = false
    }
  }

  override fun getLayoutResId() = R.layout.dialog_pay_web_bottom

  override fun init(view: View) {
    createObserver()
    // The container id comes from a different R class than the layout.
    val linearLayout = view.findViewById<LinearLayout>(com.jalvirel.game.R.id.linear_layout)
    // Requires the fragment's context to be an Activity. The web view gets a fixed height of 398
    // dp, converted to pixels by AutoSizeUtils.
    val web = AgentWeb.with(context as Activity)
      .setAgentWebParent(linearLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(context, 398f)))
      .useDefaultIndicator()
      .setWebChromeClient(object : WebChromeClient() {
        // Records completion only the first time progress reaches 100, and reports only if
        // onPageFinished has already stamped pageFinishTime.
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
          super.onProgressChanged(view, newProgress)
          if (currentLoadIsFinish) {
            return
          }
          currentLoadIsFinish = (newProgress == 100)
          /**
           * 进度到100且页面已加载结束时上报 [onWebFinish]
           */
          if (currentLoadIsFinish && pageFinishTime > 0) {
            onWebFinish()
          }
        }
      })
      .setWebViewClient(object : WebViewClient() {
        // Resets the per-load state so each new navigation, including redirects and the reloads
        // started by the bridge, is timed and logged on its own.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
          super.onPageStarted(view, url, favicon)
          //开始加载
          pageStartedTime = System.currentTimeMillis()
          //结束加载
          pageFinishTime = 0L
          currentLoadIsFinish = false
          progressIsFinish = false
        }

        // Stamps the finish time first, so onWebFinish computes the duration from it when progress
        // has already reached 100.
        override fun onPageFinished(view: WebView?, url: String?) {
          super.onPageFinished(view, url)
          pageFinishTime = System.currentTimeMillis()
          if (currentLoadIsFinish) {
            onWebFinish()
          }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
          super.onReceivedError(view, request, error)
          onReceivedHttpError = true
        }

        // Cancels the load on any certificate error, and super is not called.
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
          handler?.cancel()
        }
      })
      .createAgentWeb()
      .ready()
      .go(arguments?.getString("extra_url", "http://www.webpay.example"))
    this.agentWeb = web
    // Exposes AndroidInterface to the page's scripts under the name "android".
    agentWeb.jsInterfaceHolder?.addJavaObject("android", AndroidInterface())
    agentWeb.webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
    agentWeb.agentWebSettings?.webSettings?.useWideViewPort = true
    // Back presses and outside touches cannot close the sheet, so it closes only through dismiss
    // calls in the code, such as back(), a paid order or tellYourTwoCard.
    isCancelable = false
  }

  /**
   * Resets the pay state held in the application-level view model whenever this view goes away.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    if (this::agentWeb.isInitialized) {
      agentWeb.webLifeCycle.onDestroy()
    }
    appViewModel.clearPayState()
  }

  /**
   * Dropping the listener here means callbacks posted after dismissal reach no one.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    payWebBottomDialogListener = null
  }

  override fun onPause() {
    super.onPause()
    if (this::agentWeb.isInitialized) {
      agentWeb.webLifeCycle?.onPause()
    }
  }

  override fun onResume() {
    super.onResume()
    if (this::agentWeb.isInitialized) {
      agentWeb.webLifeCycle?.onResume()
    }
  }

  /**
   * Returns a new map on each call, so callers may add keys freely. Entrance data sent by the page
   * through sendAnotherData takes precedence over the PAY_ENTRANCE_APP_DATA argument. Every
   * missing field becomes -1, and platform is always "android".
   */
  fun getPublicParamsMap(): HashMap<String, Any> {
    val publicParamsMap = HashMap<String, Any>()
    publicParamsMap["platform"] = "android"

    if (anotherData != null) {
      publicParamsMap["position_id"] = anotherData?.position ?: -1
      publicParamsMap["payKind"] = anotherData?.payKind ?: -1
      publicParamsMap["payActiveId"] = anotherData?.activeId ?: -1
      publicParamsMap["payUrl"] = anotherData?.payUrl ?: -1
      publicParamsMap["ad_id"] = anotherData?.id ?: -1
    } else {
      val payEntranceAppBean = arguments?.getParcelable<PayEntranceAppBean>("PAY_ENTRANCE_APP_DATA")
      publicParamsMap["position_id"] = payEntranceAppBean?.position ?: -1
      publicParamsMap["payKind"] = payEntranceAppBean?.payKind ?: -1
      publicParamsMap["payActiveId"] = payEntranceAppBean?.activeId ?: -1
      publicParamsMap["payUrl"] = payEntranceAppBean?.payUrl ?: -1
      publicParamsMap["ad_id"] = payEntranceAppBean?.id ?: -1
    }
    return publicParamsMap
  }

  /**
   * Despite its name, this sets the listener for pay success, back clicks and two-card results.
   */
  fun setOnDismissListener(listener: PayWebDialogListener) {
    this.payWebBottomDialogListener = listener
  }

  /**
   * Its methods run on the WebView's JavaScript bridge thread, so any view or dialog work is
   * posted to handler, which uses the looper of the thread that constructed the fragment.
   */
  inner class AndroidInterface {

    //已处理过的订单号
    private val orderNumberList = ArrayList<String>()

    /**
     * JS 回调支付宝支付
     */
    @JavascriptInterface
    fun aliPay(payInfo: String) {
      // PayTask checks whether payInfo can be handled by the Alipay SDK. A non-empty returnUrl in
      // the result is reloaded in the page, with the stored token and the source and isPay flags
      // appended.
      val alipay = PayTask(context as Activity)
      alipay.payInterceptorWithUrl(payInfo, true, object : H5PayCallback {
        override fun onPayResult(result: H5PayResultModel) {
          val returnUrl = result.returnUrl
          if (returnUrl.isNotEmpty()) {
            handler.post {
              val payUrl = returnUrl + "&token=" + SPStaticUtils.getString("token") + "&source=1&isPay=1"
              agentWeb.webCreator?.webView?.loadUrl(payUrl)
            }
          }
        }
      })
    }

    /**
     * JS 回调微信支付
     */
    @JavascriptInterface
    fun weiXinPay(payInfo: String) {
      // This Referer header is sent along with the payment URL load.
      val extraHeaders = HashMap<String, String>()
      extraHeaders["Referer"] = "http://webpay.example"
      handler.post {
        // Shows a toast instead of loading when isWeixinAvilible reports false.
        if (CloudPcUtils.isWeixinAvilible()) {
          val payUrl = payInfo + "&token=" + Config.getToken()
          agentWeb.webCreator?.webView?.loadUrl(payUrl, extraHeaders)
        } else {
          ToastUtils.showShort("请先安装微信")
        }
      }
    }

    @JavascriptInterface
    fun back() {
      // The ad_click record is logged on the bridge thread before the close is posted.
      logViewModel.uploadLogRecord("ad_click", 1, getPublicParamsMap())
      handler.post {
        payWebBottomDialogListener?.onBackClick()
        EventBusManager.postBoolean("play_advert")
        this@PayWebBottomSheetDialogFragment.dismiss()
      }
    }

    @JavascriptInterface
    fun getUserData(data: String): String {
      // Answers synchronously to the page: "token" and "userid" return their values, and any other
      // key returns an empty string. The user id is read from the database on the bridge thread.
      return when (data) {
        "token" -> {
          Config.getToken()
        }
        "userid" -> {
          AppDatabase.getInstance().userInfoDao().getUserInfo().userId
        }
        else -> ""
      }
    }

    @JavascriptInterface
    fun sendLog(act: String, logCode: Int, logJson: String) {
      // Malformed JSON, or JSON that is not an object, is swallowed and nothing is logged.
      try {
        val resultParamsMap = GsonUtils.fromJson(logJson, HashMap::class.java) as (HashMap<String, Any>)
        logViewModel.uploadLogRecord(act, logCode, resultParamsMap)
      } catch (e: Throwable) {
      }
    }

    /**
     * 网页通知下单结果[result]，同一订单号只处理一次
     */
    @JavascriptInterface
    fun isPayOrderResult(result: String) {
      LogUtils.i("isPayOrderResult: $result")
      handler.post {
        // An unparsable result, a missing order_no or a non-string order_no produces the toast. An
        // empty order_no is ignored silently.
        kotlin.runCatching {
          val jsonObject = JSONObject(result)
          (jsonObject.get("order_no") as String).apply {
            if (isNotEmpty() && !orderNumberList.contains(this)) {
              orderNumberList.add(this)
              val publicParamsMap = getPublicParamsMap()
              publicParamsMap["result"] = result
              logViewModel.uploadLogRecord("pay_order_result", 0, publicParamsMap)
              // Hands the parsed object to the view model; the observer set up in createObserver
              // handles it from there.
              appViewModel.getAlipayResult(jsonObject)
            }
          }
        }.onFailure {
          ToastUtils.showLong("支付异常")
        }
      }
    }

    @JavascriptInterface
    fun tellAndroidBuryData(resultCode: Int, tellAndroidBuryData: String, productData: String) {
      LogUtils.i("tellAndroidBuryData resultCode: $resultCode tellAndroidBuryData: $tellAndroidBuryData productData: $productData")
      handler.post {
        // Pay state is cleared before logging, whatever the result code.
        appViewModel.clearPayState()
        try {
          // If either JSON string fails to parse, the catch block logs code -2 with both raw
          // strings instead of the merged map.
          val productDataMap = GsonUtils.fromJson(productData, HashMap::class.java) as (HashMap<String, Any>)
          val tellAndroidBuryDataMap = GsonUtils.fromJson(tellAndroidBuryData, HashMap::class.java) as (HashMap<String, Any>)
          val publicParamsMap = getPublicParamsMap()
          publicParamsMap.putAll(publicParamsMap)
          publicParamsMap.putAll(productDataMap)
          publicParamsMap.putAll(tellAndroidBuryDataMap)
          /**
           * 成功
           */
          if (resultCode == 1) {
            logViewModel.uploadLogRecord("ad_create_order", 0, publicParamsMap)
          } else {
            /**
             * 失败
             */
            logViewModel.uploadLogRecord("ad_create_order", -1, publicParamsMap)
          }
        } catch (e: Exception) {
          e.printStackTrace()
          logViewModel.uploadLogRecord("ad_create_order", -2, hashMapOf<String, Any>("tellAndroidBuryData" to tellAndroidBuryData, "productData" to productData))
        }
      }
    }

    @JavascriptInterface
    fun tellYourProduct1() {
      // Remembered until the next call and passed to onPaySuccess.
      currentProductType = ProductType.VIP
    }

    @JavascriptInterface
    fun tellYourProduct2() {
      currentProductType = ProductType.SVIP
    }

    @JavascriptInterface
    fun tellYourTwoCard(resultCode: Int, kind: Int) {
      // Any resultCode other than 1 is ignored; kind is forwarded unchanged.
      if (resultCode == 1) {
        handler.post {
          payWebBottomDialogListener?.onTwoCardSuccess(kind)
          this@PayWebBottomSheetDialogFragment.dismiss()
        }
      }
    }

    /**
     * 未成年消费保护提示
     */
    @JavascriptInterface
    fun minorConsumptionProtection(type: Int) {
      handler.post {
        // Requires the fragment's context to be an AppCompatActivity.
        MinorConsumptionProtectionNoticeDialog(type).show((context as AppCompatActivity).supportFragmentManager, "MinorConsumptionProtectionNoticeDialog")
      }
    }

    @JavascriptInterface
    fun isTurnOnAntiAddiction(data: String): String {
      val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
      if (appViewModel.antiAddictionSwitch.value == 1 && appViewModel.antiAddictionLevel.value == 3) {
        if (StringUtils.isEmpty(userInfo.idCardClient)) {
          handler.post {
            val authenticationDialog = XPopup.Builder(requireContext())
              .dismissOnBackPressed(false)
              .dismissOnTouchOutside(false)
              .setPopupCallback(object : SimpleCallback() {})
              .isDestroyOnDismiss(true)
              .asCustom(AuthenticationDialog(requireContext())) as AuthenticationDialog
            authenticationDialog.show()
          }
        } else {
          if (userInfo.birthday.isEmpty() && appViewModel.antiAddictionSwitch.value == 1) {
            handler.post {
              val authenticationDialog = XPopup.Builder(requireContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(object : SimpleCallback() {})
                .isDestroyOnDismiss(true)
                .asCustom(AuthenticationDialog(requireContext())) as AuthenticationDialog
              authenticationDialog.show()
            }
            return ""
          }
          when {
            data == "isOpen" && appViewModel.antiAddictionSwitch.value == 1 -> {
              return "1"
            }
            data == "isOpen" && appViewModel.antiAddictionSwitch.value == 2 -> {
              return "0"
            }
            else -> ""
          }
        }
      } else {
        return "0"
      }

      return ""
    }

    @JavascriptInterface
    fun sendAnotherData(logJson: String) {
      try {
        // A parse failure clears anotherData, so log parameters fall back to the fragment
        // arguments.
        anotherData = GsonUtils.fromJson(logJson, PayEntranceAppBean::class.java)
      } catch (e: Throwable) {
        anotherData = null
      }
    }

  }

  companion object {

    val TAG = PayWebBottomSheetDialogFragment::class.java.simpleName

    /**
     * Appends user, product, channel and position values to the entrance payUrl, which must
     * already contain a query, because the first parameter begins with "&". For example, head
     * defaults to 0 and adds "&head=0".
     */
    fun showPayDialog(payEntranceAppBean: PayEntranceAppBean, head: Int = 0): PayWebBottomSheetDialogFragment {
      Config.getToken()
      val userInfoData = AppDatabase.getInstance().userInfoDao().getUserInfo()
      val userid = userInfoData.userId
      val userType = userInfoData.userType
      val payUrl = payEntranceAppBean.payUrl
      val id = payEntranceAppBean.activeId
      val title = payEntranceAppBean.payName
      val channelId = ChannelManager.getChannel()
      val position = payEntranceAppBean.position
      val adId = payEntranceAppBean.id

      val pay_url = payUrl + "&userid=$userid" + "&user_type=$userType" + "&id=$id" +
        "&head=$head" + "&title=$title" + "&channel_id=$channelId" + "&position=$position" + "&adId=$adId"

      return PayWebBottomSheetDialogFragment().apply {
        // The bean is stored too, so getPublicParamsMap can read it when the page sends no
        // entrance data.
        arguments = bundleOf(
          "extra_url" to pay_url,
          "dialog_height" to 385f,
          "PAY_ENTRANCE_APP_DATA" to payEntranceAppBean
        )
      }
    }

  }

  /**
   * The callback returns false, so messages are never consumed here, and posted Runnables run
   * normally on this handler's looper.
   */
  private val handler = Handler(Handler.Callback {
    return@Callback false
  })

}
