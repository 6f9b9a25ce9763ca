/*
 * Fetches the cloud PC pay config as JSON and stores its close_weixin_pay integer; a missing key
 * throws JSONException.
 */
package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import org.json.JSONObject

class GetCloudPcPayConfig {
    suspend operator fun invoke() {
        val json = HttpRequestManger.getInstance().getCloudPcPayConfig()
        val jsonObject = JSONObject(json)
        SPStaticUtils.put("close_weixin_pay", jsonObject.getInt("close_weixin_pay"))
    }
}
