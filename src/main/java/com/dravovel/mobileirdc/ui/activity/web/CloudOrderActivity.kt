/*
 * Shows AppConfig.ORDER_LIST_URL in the plain WebView of the shared agreement layout, under a
 * fixed title, with a back control that finishes the activity. No WebView settings or client are
 * set here.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.network.AppConfig

/**
 * 云订单: the order list page of the user centre menu ("toCloudOrder").
 */
class CloudOrderActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CloudOrderActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agreement_web)
        findViewById<TextView>(R.id.agreement_title).setText(R.string.cloud_order_title)
        findViewById<TextView>(R.id.agreement_back).setOnClickListener { finish() }
        // Loaded once in onCreate; a recreated activity loads the page again from the start.
        findViewById<WebView>(R.id.agreement_web_view).loadUrl(AppConfig.ORDER_LIST_URL)
    }
}
