/*
 * Reuses the agreement-web layout to show the page at AppConfig.RECHARGE_URL under the high-return
 * title, and the back view closes the screen.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.network.AppConfig

/**
 * 高返活动 (the "hight_return_activity" banner): shows the recharge page with its bonus offers.
 */
class HighReturnActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agreement_web)
        findViewById<TextView>(R.id.agreement_title).setText(R.string.high_return_title)
        findViewById<TextView>(R.id.agreement_back).setOnClickListener { finish() }
        // The page is fetched from the network address in AppConfig each time the screen is
        // created, rather than rendered from a bundled string.
        findViewById<WebView>(R.id.agreement_web_view).loadUrl(AppConfig.RECHARGE_URL)
    }
}
