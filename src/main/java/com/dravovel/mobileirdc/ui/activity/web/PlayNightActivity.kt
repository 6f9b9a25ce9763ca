/*
 * Reuses the agreement-web layout to show the night-play privilege text, which comes from a string
 * resource and is rendered as HTML rather than fetched from a URL.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravovel.mobileirdc.R

/**
 * VIP夜间畅玩特权: the member centre's page of the night-play privilege (the hours PlayNightDialog offers it in).
 */
class PlayNightActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agreement_web)
        findViewById<TextView>(R.id.agreement_title).setText(R.string.play_night_title)
        findViewById<TextView>(R.id.agreement_back).setOnClickListener { finish() }
        // With a null base URL the WebView loads the string as if from about:blank, so images or
        // links in the resource's HTML need absolute addresses; the content is declared as UTF-8
        // HTML.
        findViewById<WebView>(R.id.agreement_web_view)
            .loadDataWithBaseURL(null, getString(R.string.play_night_content), "text/html", "utf-8", null)
    }
}
