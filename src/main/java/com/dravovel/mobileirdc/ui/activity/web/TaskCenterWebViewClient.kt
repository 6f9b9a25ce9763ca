/*
 * WebView client that cancels any page load hitting an SSL certificate error instead of letting it
 * proceed.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView

import com.just.agentweb.WebViewClient

class TaskCenterWebViewClient : WebViewClient() {

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
    }

}
