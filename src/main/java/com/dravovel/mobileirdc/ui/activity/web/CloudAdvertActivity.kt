/*
 * Shows AppConfig.DAILY_WORK_URL in the plain WebView of the shared agreement layout, under a
 * fixed title, with a back control that finishes the activity. No WebView settings or client are
 * set here beyond the defaults.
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
 * 云广告 (the user centre menu's "toAdvertActivity" entry): the daily welfare page, where watched adverts earn play time.
 */
class CloudAdvertActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CloudAdvertActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The agreement screen's layout is reused, so the view ids are the agreement ones.
        setContentView(R.layout.activity_agreement_web)
        findViewById<TextView>(R.id.agreement_title).setText(R.string.cloud_advert_title)
        findViewById<TextView>(R.id.agreement_back).setOnClickListener { finish() }
        findViewById<WebView>(R.id.agreement_web_view).loadUrl(AppConfig.DAILY_WORK_URL)
    }
}
