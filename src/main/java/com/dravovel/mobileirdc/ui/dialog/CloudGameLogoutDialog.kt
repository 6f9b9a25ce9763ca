/*
 * Shows a centred popup with two action cards and an optional advert image when a cloud game
 * session is being left. The disconnect card only logs code 2, and the reconnect card calls logout
 * and then logs -2; both then close the popup, and every outcome is passed back through the
 * listener. The advert comes from the local database the first time it is read. When it has a
 * picture, tapping it opens a web view with a BannerData built from it.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.AdvertPictureBean
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CloudGameLogoutDialog(context: Context, private val cloudGameLogoutDialogListener: CloudGameLogoutDialogListener) : CenterPopupView(context) {
    interface CloudGameLogoutDialogListener {
        fun logout()
        fun sendLog(code: Int)
    }

    /**
     * Read once, on first access in initPopupContent, and then reused for the click handler.
     */
    private val advertPictureData: AdvertPictureBean by lazy {
        AppDatabase.getInstance().advertDao().getAdvertPictureBean()
    }

    private fun getAdvertData(advertData: AdvertPictureBean): BannerData {
        // The first argument is the current time in milliseconds as text; id, link and name come
        // from the advert, and the rest are fixed.
        return BannerData("${System.currentTimeMillis()}", advertData.id, advertData.linkUrl, advertData.name, "", 0, 1)
    }

    @SensorsDataInstrumented
    private fun onDisconnectClick(v: View) {
        cloudGameLogoutDialogListener.sendLog(2)
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onReconnectClick(v: View) {
        cloudGameLogoutDialogListener.logout()
        cloudGameLogoutDialogListener.sendLog(-2)
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onAdvertClick(v: View) {
        val intent = Intent(context, BannerWebViewActivity::class.java)
        intent.putExtra("banner_data", getAdvertData(advertPictureData))
        context.startActivity(intent)
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<CardView>(R.id.btn_disconnect_cloud_game).setOnClickListener(::onDisconnectClick)
        findViewById<CardView>(R.id.btn_reconnect_cloud_game).setOnClickListener(::onReconnectClick)
        // An empty picture URL hides the advert card, and no click listener is attached, so the
        // web view cannot be opened.
        if (advertPictureData == null || advertPictureData.picUrl.isEmpty()) {
            findViewById<CardView>(R.id.iv_cd).visibility = View.GONE
        } else {
            // The banner drawable is shown when the advert picture fails to load.
            Glide.with(context).load(advertPictureData.picUrl)
                .error(ResourcesCompat.getDrawable(context.resources, R.drawable.bg_new_game_banner_big, context.theme)
            ).into(findViewById<ImageView>(R.id.btn_activity_cloud_game))
            findViewById<ImageView>(R.id.btn_activity_cloud_game).setOnClickListener(::onAdvertClick)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_cloud_game_get_off
}
