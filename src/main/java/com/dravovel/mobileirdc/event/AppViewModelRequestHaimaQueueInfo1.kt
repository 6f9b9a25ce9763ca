/*
 * Looks up the game by its cloud game id, signs a queue-info request built from that game's
 * settings, and passes the returned details to the websocket manager as a success for this connect
 * config.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.EncodeUtils
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.common.HaiMaYunConfig
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import org.json.JSONObject

private suspend fun AppViewModel.fetchHaimaQueueInfo(config: CurrentConnectConfig) {
    val result = HttpRequestManger.getInstance().getGameDetailByGameId(config.cloudGameId)
    // A response without data throws here, so nothing is reported from this function.
    val spreadGame = result.data!!
    val bid = HaiMaYunConfig.getBid(spreadGame.phoneGameConfigType)
    val apiToken = HaiMaYunConfig.getApiToken(spreadGame.phoneGameConfigType)
    val bizPara = JSONObject().apply {
        put("pkgName", spreadGame.androidApkName)
        put("appChannel", "bukayun")
    }
    // The Base64 of the UTF-8 JSON goes into both the signature and the request, so the two must
    // stay identical.
    val base64Payload = EncodeUtils.base64Encode2String(bizPara.toString().toByteArray(Charsets.UTF_8))
    val tstamp = System.currentTimeMillis()
    val sign = HaiMaYunConfig.generateSign(bid, apiToken, base64Payload, 1000000, tstamp)
    val baseResult = HttpRequestManger.getInstance()
        .requestHaimaQueueInfo(bid, base64Payload, 1000000, tstamp, sign)

    MobileirdcWebSocketManage.getInstance().onHaimaQueueInfoResult(true, baseResult.details, config)
}
