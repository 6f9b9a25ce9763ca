/*
 * Settings screen with one switch that turns personalized ad recommendations on or off. Each
 * toggle persists the choice, flags the view model, and pushes the new state to the TTAdSdk ad
 * config.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.SPStaticUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityPersonalizedContentRecommendationBinding
import org.json.JSONArray
import org.json.JSONObject

class PersonalizedContentRecommendationActivity :
    BaseActivity<SystemSettingModel, ActivityPersonalizedContentRecommendationBinding>() {
    inner class BackPressHandler {
        fun onBack() {
            finish()
        }
    }

    override fun registerBackCallback() {
        super.registerBackCallback()
        // Exposes a handler to the binding. Calling its onBack finishes the activity.
        binding.clickListener = BackPressHandler()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personalized_content_recommendation
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(findViewById<Toolbar>(R.id.toolbar))
            statusBarDarkFont(true, 0.2f)
            init()
        }


        // Defaults to on when nothing has been saved. It is set before the listener attaches, so
        // loading fires no update.
        binding.personalizedSwitch.isChecked = SPStaticUtils.getBoolean("personalizedSwitch", true)
        binding.personalizedSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            SPStaticUtils.put("personalizedSwitch", isChecked)
            // Set to true on every toggle, whichever way the switch moved.
            viewModel.personalizedState.value=true

            updateAdPersonalization(if (isChecked) 1 else 0)
        }
    }

    private fun updateAdPersonalization(personalStatus: Int) {
        // Builds [{"name":"personal_ads_type","value":"1"}] for on, or "0" for off, and hands the
        // serialized array to the SDK as a new config.
        val data = JSONArray()
        val personalAd = JSONObject()
        personalAd.put("name", "personal_ads_type")
        personalAd.put("value", personalStatus.toString())
        data.put(personalAd)
        TTAdSdk.updateAdConfig(TTAdConfig.Builder().data(data.toString()).build())
    }
}
