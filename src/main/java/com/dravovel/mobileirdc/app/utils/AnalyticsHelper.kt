package com.dravovel.mobileirdc.app.utils

import android.app.Application
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics

/**
 * Usage analytics (AppCenter Analytics), started once the user has accepted the privacy terms.
 */
object AnalyticsHelper {

    /** The AppCenter app secret; empty until the app is registered, and analytics stays off. */
    private const val APP_SECRET = ""

    @JvmStatic
    fun setupAnalytics(application: Application) {
        if (APP_SECRET.isNotEmpty()) {
            AppCenter.start(application, APP_SECRET, Analytics::class.java)
        }
    }
}
