/*
 * Shows a help-center page inside an embedded AgentWeb browser under a white immersive toolbar.
 * initView styles the bars and back button, then initWeb builds the browser and POSTs the
 * signed-in user's nickname, avatar and id to the support page as a form body. File inputs on the
 * page go through the system image picker: onShowFileChooser stores the WebView callback in
 * uploadMessageAboveL, and onActivityResult hands the picked URIs back and clears it. Pause,
 * resume and destroy are forwarded to AgentWeb, and the back key walks web history before leaving
 * the screen.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityHelpCenter1Binding
import com.dravovel.mobileirdc.event.HelpCenterViewModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

class HelpCenterActivity1 : BaseActivity<HelpCenterViewModel, ActivityHelpCenter1Binding>() {
    private var mAgentWeb: AgentWeb? = null
    /**
     * Pending WebView file-chooser callback, set when the page asks for a file and answered and
     * cleared in onActivityResultAboveL.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    companion object {
        /**
         * Request code that lets onActivityResult pick out the image-chooser result from any other
         * result.
         */
        private const val FILE_CHOOSER_RESULT_CODE = 10000

        /**
         * Opens this screen from any context with no extras, since the page is built only from the
         * stored user info.
         */
        fun start(context: Context) {
            val intent = Intent(context, HelpCenterActivity1::class.java)
            context.startActivity(intent)
        }
    }
    override fun layoutId(): Int = R.layout.activity_help_center_1

    override fun initView(savedInstanceState: Bundle?) {
        val binding: ActivityHelpCenter1Binding = binding
        //设置沉浸式状态栏
        val bar = ImmersionBar.with(this).titleBar(binding.toolbar)
        bar.statusBarColor(R.color.white)
        bar.init()
        // These BarUtils calls run after ImmersionBar.init, so the transparent navigation bar,
        // light status-bar icons and white status bar they set are the settings left in effect.
        BarUtils.transparentNavBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        //顶部标题
        binding.toolbarTitleText.text = "帮助中心"
        //关闭当前页面
        binding.toolbarBackIcon.setOnClickListener(this::onCloseClick)

        initWeb() // 加载腾讯客服支持页面
    }

    private fun onCloseClick(view: View?) {
        finish()
    }

    private fun initWeb() {
        val binding: ActivityHelpCenter1Binding = binding
        // Reads the stored user synchronously; its nickname, avatar and id become the form fields
        // posted to the page, and an empty headImg is replaced by a default icon URL.
        val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
        val uid = userInfo.userId
        val nickname = userInfo.nickName
        val avatarUrl =
            if (userInfo.headImg.isEmpty()) "https://cdn.support-portal.example/img/icon_one.png" else userInfo.headImg

        // 定义 postData
        val postData = "nickname=${Uri.encode(nickname)}&avatar=${Uri.encode(avatarUrl)}&openid=$uid"
        // The browser fills rootLayout at match-parent size (-1, -1) with a blue progress
        // indicator of height 3; the builder ends with get() instead of loading a URL, and the
        // page is loaded by the POST at the end of this method.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.rootLayout, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(ContextCompat.getColor(this, android.R.color.holo_blue_light), 3)
            .setWebChromeClient(object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: android.webkit.WebChromeClient.FileChooserParams?
                ): Boolean {
                    // Returning true tells the WebView that the app owns this request and will
                    // answer the callback later.
                    uploadMessageAboveL = filePathCallback
                    openImageChooserActivity()
                    return true
                }
            })
            .setWebViewClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    super.shouldOverrideUrlLoading(view, url)
                    if (url.startsWith("weixin://")) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    } else {
                        view?.loadUrl(url)
                    }
                    return true
                }
            })
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .get()


        // 使用 postData 进行 POST 请求
        val url = "https://support.qq.com/product/your_product_id"
        // The form body is URL-encoded before being turned into UTF-8 bytes for postUrl. For
        // example, nickname "A B" becomes nickname=A%20B, and the avatar URL is encoded the same
        // way.
        val postDataBytes = postData.toByteArray(Charsets.UTF_8)

        mAgentWeb?.urlLoader?.postUrl(url, postDataBytes)
    }

    // AgentWeb 提供了生命周期管理和返回键监听，便于处理 WebView 的暂停/恢复和资源释放。
    override fun onDestroy() {
        super.onDestroy()
        // The web cache is cleared before the AgentWeb lifecycle is destroyed.
        mAgentWeb?.let {
            it.clearWebCache()
            it.webLifeCycle.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        mAgentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAgentWeb?.webLifeCycle?.onResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first steps back in web history, and only when AgentWeb has no page to go back to
        // does the key fall through to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && mAgentWeb?.back() == true) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    // 启动图片选择器
    private fun openImageChooserActivity() {
        // GET_CONTENT with CATEGORY_OPENABLE limits the picker to images that can be opened as a
        // stream, and the chooser wrapper lets the user pick which app supplies them.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            onActivityResultAboveL(requestCode, resultCode, data)
        }
    }

    // 处理文件选择结果
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, data: Intent?) {
        // Starts empty, so a cancelled or failed pick still answers the callback, with no files.
        var results: Array<Uri> = arrayOf()
        if (resultCode == RESULT_OK && data != null) {
            val dataString = data.dataString
            val clipData = data.clipData
            // Multi-select picks arrive in clipData and a single pick in data. The data URI is
            // used only when clipData is absent.
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    results += item.uri
                }
            }
            if (clipData == null && dataString != null) {
                results += Uri.parse(dataString)
            }
        }

        // Answering and then clearing the callback resolves the pending request once, and a later
        // chooser request starts fresh.
        uploadMessageAboveL?.onReceiveValue(results)
        uploadMessageAboveL = null
    }
}
