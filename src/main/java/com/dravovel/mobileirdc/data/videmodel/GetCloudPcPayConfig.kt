package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.v0
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import org.json.JSONObject

class GetCloudPcPayConfig {
    suspend operator fun invoke() {
        val json = HttpRequestManger.getInstance().getCloudPcPayConfig()
        // A malformed body or a missing or non-integer close_weixin_pay throws out of invoke.
        val jsonObject = JSONObject(json)
        v0.L("close_weixin_pay", jsonObject.getInt("close_weixin_pay"))
    }
}
