/*
 * Runs after AndroidUtilsInitializer and starts third-party services in a set order. Push comes
 * first, then ads only when Config.AD_ENABLED, then Sensors analytics, then BeiZis only if its app
 * ID resource is non-empty. Sensors auto-tracks clicks, screen views, app start and app end, plus
 * fragment views. Two Tencent activities and one Tencent fragment are left out of this tracking.
 */
package com.dravovel.mobileirdc.app.startup

import android.content.Context
import android.text.TextUtils
import androidx.startup.Initializer
import com.beizi.fusion.BeiZis
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.ext.advertise.ADManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.phone.tencent.TencentPhoneGameActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcTencentActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent.MobileirdcTencentFragment
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.kingsun.lib_push.helper.PushHelper

class JPushInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initAdSdk(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(AndroidUtilsInitializer::class.java)

    /**
     * 初始化广告及相关SDK
     */
    fun initAdSdk(context: Context) {
        // 初始化推送
        PushHelper.init(context, false)

        // 初始化广告SDK
        if (Config.AD_ENABLED) {
            ADManager.get().start(context)
        }

        // 初始化神策数据统计
        initSensorsData(context)

        // 初始化贝智
        val beiZiAppID = context.getString(R.string.BEI_ZI_APP_ID)
        // An empty BEI_ZI_APP_ID resource skips both BeiZis calls.
        if (!TextUtils.isEmpty(beiZiAppID)) {
            BeiZis.init(context, beiZiAppID)
            BeiZis.setDownloadDirect(false)
        }
    }

    /**
     * 初始化神策数据统计
     */
    private fun initSensorsData(context: Context) {
        val sensorsDataUrl = Config.SA_SERVER_URL
        // The event types are combined with bitwise or into one mask, so all four are tracked
        // together.
        val sensorsDataInstance: SAConfigOptions = SAConfigOptions(sensorsDataUrl).apply {
            // 采集点击、页面浏览、启动和退出事件
            setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_CLICK or
                    SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN or
                    SensorsAnalyticsAutoTrackEventType.APP_START or
                    SensorsAnalyticsAutoTrackEventType.APP_END)
                .enableLog(false)
                .enableVisualizedAutoTrack(false)

            // 启用 WebView
            enableJavaScriptBridge(true)
        }
        // The sharedInstance() calls below come after this start, which creates the instance they
        // configure.
        SensorsDataAPI.startWithConfigOptions(context, sensorsDataInstance)
        // 开启 Fragment 页面浏览事件采集
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
        val list = ArrayList<Class<*>>()
        list.add(MobileirdcTencentActivity::class.java) //需要排除的Activity
        list.add(TencentPhoneGameActivity::class.java)
        // Activities in this list produce no auto-tracked events.
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivities(list)
        // Excludes this fragment from the fragment screen-view tracking turned on above.
        SensorsDataAPI.sharedInstance().ignoreAutoTrackFragment(MobileirdcTencentFragment::class.java)
    }
}
