/*
 * Builds the cloud_game_module_click payload and hands it to the given LogViewModel rather than
 * calling HttpRequestManger directly.
 */
package com.dravovel.mobileirdc.event

suspend fun sendCloudGameModuleLog(
    spareadId: Int, spareadModelId: Int, gameId: Int, h5Url: String, app: LogViewModel
) {
    val map: HashMap<String, Any> = HashMap()
    map["spareadId"] = spareadId
    // The single spareadModelId argument is written under two keys, spareadModelId and
    // spareadModuleId.
    map["spareadModelId"] = spareadModelId
    map["spareadModuleId"] = spareadModelId
    map["gameId"] = gameId
    // An empty h5Url is left out of the map rather than sent as an empty value.
    if (h5Url.isNotEmpty()) {
        map["h5Url"] = h5Url
    }
    app.sendLog("cloud_game_module_click", map)
}
