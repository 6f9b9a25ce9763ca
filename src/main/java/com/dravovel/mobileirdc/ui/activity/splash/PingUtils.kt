/*
 * Measures latency for every entry of a config JSON's data-center list and region map, then packs
 * the results into one command message. parseConfigMessage runs the data-center pass first and the
 * region pass second. Both passes append one failure flag per entry to a shared list, and that
 * list decides the returned Boolean. Data-center pings run concurrently through HttpRequestManger,
 * while region speed tests run one after another through NetConnectClient. Saved boolean
 * preferences, each defaulting to true, are read during the passes.
 */
package com.dravovel.mobileirdc.ui.activity.splash

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.bukayun.netconnectclient.NetConnectClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.roundToInt

object PingUtils {

    // The first value is true when no ping succeeded
    suspend fun parseConfigMessage(jsonObject: JSONObject): Pair<Boolean, String> {
        return withContext(Dispatchers.IO) {
            val dcFailureList = ArrayList<Boolean>()
            // A missing or non-array "dc_list" becomes an empty array, so that pass adds no flags;
            // "easyplayer_regions" below falls back to an empty object the same way.
            val dcJsonArray = try {
                jsonObject.getJSONArray("dc_list")
            } catch (e: Throwable) {
                JSONArray()
            }
            val dcListJson = getDCListJson(dcJsonArray, dcFailureList);
            val easyPlayerRegion = try {
                jsonObject.getJSONObject("easyplayer_regions")
            } catch (e: Throwable) {
                JSONObject()
            }
            val easyPlayerListJson = getEasyPlayerListJson(easyPlayerRegion, dcFailureList)
            // This is also true when both inputs are empty, since the flag list then holds no
            // false; for example, flags [true, false] give false.
            val result = !dcFailureList.contains(false)
            val messageJson = buildMessage(dcListJson, easyPlayerListJson)
            Pair(result, messageJson.toString())
        }
    }

    /**
     * Wraps both results under "body" beside fixed cmd and cmd_id values.
     */
    private fun buildMessage(dcListJson: JSONArray, easyPlayerListJson: JSONObject): JSONObject {
        val bodyJson = JSONObject().apply {
            put("dc_list", dcListJson)
            put("easyplayer_list", easyPlayerListJson)
        }
        return JSONObject().apply {
            put("cmd", "nice_dc_list")
            put("cmd_id", 9999)
            put("body", bodyJson)
        }
    }

    private fun serverPingJson(serverListBean: ServerListBean): JSONObject {
        val pingJson = JSONObject()
        pingJson.put("id", serverListBean.id)
        // roundToInt rounds ties upward, so 12.5 becomes 13, and it throws on NaN.
        pingJson.put("ping", serverListBean.pingValue.roundToInt())
        return pingJson
    }

    /**
     * Returns the speed field that NetConnectClient reports for this host and port, or -1 when the
     * call throws.
     */
    private suspend fun getSpeedValue(speedIp: String, speedPort: Int): Int {
        return withContext(Dispatchers.IO) {
            try {
                NetConnectClient.getInstance().getSpeed(
                    speedIp,
                    speedPort,
                    1000,
                    10,
                    640
                ).speed
            } catch (e: Throwable) {
                // Any Throwable maps to -1, which callers count as a failure because it is not
                // above zero.
                e.printStackTrace()
                -1
            }
        }
    }

    private fun buildRegionPingJson(id: Int, ping: Int): JSONObject {
        return JSONObject().apply {
            put("id", id)
            put("ping", ping)
        }
    }


    private suspend fun getEasyPlayerListJson(
        easyPlayerJson: JSONObject,
        dcFailureList: ArrayList<Boolean>
    ): JSONObject {
        return withContext(Dispatchers.IO) {
            val type = GsonUtils.getMapType(String::class.java, List::class.java)
            val map = GsonUtils.fromJson<Map<String, List<*>>>(easyPlayerJson.toString(), type)
            val dataMap = HashMap<String, JSONArray>()
            // When this preference is false, no test runs, so every region keeps -1 and is
            // recorded as a failure.
            val mrState = SPStaticUtils.getBoolean("machine_room_easy_play", true)
            map.entries.forEach {
                val machineRoomName = it.key
                it.value.forEach { itItem ->
                    val itemJson = JSONObject(itItem.toString())
                    // Each entry must carry regionId, speedIp and speedPort; a missing key makes
                    // the JSONObject getter throw out of parseConfigMessage.
                    val id = itemJson.getInt("regionId")
                    val speedIp = itemJson.getString("speedIp")
                    val speedPort = itemJson.getInt("speedPort")
                    var delayValue = -1
                    if (mrState) {
                        delayValue = getSpeedValue(speedIp, speedPort)
                    }
                    // A delay of exactly zero also counts as a failure.
                    val dcPingFailure = delayValue <= 0
                    dcFailureList.add(dcPingFailure)
                    val pingJson = buildRegionPingJson(id, delayValue)
                    // Entries are grouped under their map key and keep their input order within
                    // each group.
                    val pingJsonArray = dataMap.getOrPut(machineRoomName) {
                        JSONArray()
                    }
                    pingJsonArray.put(pingJson)
                }
            }

            // dataMap is a HashMap, so the key order of this object is not tied to the input
            // order.
            JSONObject().apply {
                dataMap.entries.forEach {
                    put(it.key, it.value)
                }
            }
        }
    }


    private suspend fun getDCListJson(
        dcJsonArray: JSONArray,
        dcFailureList: ArrayList<Boolean>
    ): JSONArray {
        return withContext(Dispatchers.IO) {
            val resultJsonArray = JSONArray()
            val list: List<ServerListBean> = Gson().fromJson(dcJsonArray.toString(),
                object : TypeToken<List<ServerListBean>>() {}.type)
            // These four flags, each defaulting to true, are passed unchanged to every requestPing
            // call.
            val machineRoomBukayunState = SPStaticUtils.getBoolean("machine_room_buakyun", true)
            val machineRoomTencetnState = SPStaticUtils.getBoolean("machine_room_tencent", true)
            val machineRoomKaopuyunState = SPStaticUtils.getBoolean("machine_room_kaopuyun", true)
            val machineRoomEasyPlayState = SPStaticUtils.getBoolean("machine_room_easy_play", true)
            LogUtils.d("machineRoomBukayunState: $machineRoomBukayunState " +
                    "machineRoomTencetnState: $machineRoomTencetnState " +
                    "machineRoomEasyPlayState: $machineRoomEasyPlayState " +
                    "machineRoomKaopuyunState: $machineRoomKaopuyunState")
            var tempList = ArrayList<ServerListBean>()
            // async starts one request per server inside the withContext scope so they run
            // concurrently; awaiting them in list order keeps the results aligned with the input
            // order.
            val deferredList = list.map {
                async {
                    HttpRequestManger.getInstance().requestPing(
                        it,
                        machineRoomBukayunState,
                        machineRoomTencetnState,
                        machineRoomEasyPlayState,
                        machineRoomKaopuyunState)
                }
            }
            deferredList.forEach {
                tempList.add(it.await())
            }
            tempList.forEach {
                // This uses the same rule as the regions: a ping at or below zero is a failure,
                // and each bean adds one id and ping object.
                val dcPingFailure = it.pingValue <= 0
                dcFailureList.add(dcPingFailure)
                resultJsonArray.put(serverPingJson(it))
            }
            return@withContext resultJsonArray
        }
    }
}
