/*
 * Builds a click event for a game in a sparead module and passes it to the given LogViewModel as
 * cloud_game_module_click. This function does not suspend.
 */
package com.dravovel.mobileirdc.event

fun sendCloudGameSpecialModuleLog(
        spareadId : Int, //专区id
        spareadModelId : Int,   //专区页模块id
        gameId : Int, //游戏id
        actionId : Int,
        logViewModel: LogViewModel
){

    val spareadMap = HashMap<String, Any>()
    spareadMap["spareadId"] = spareadId
    spareadMap["spareadModelId"] = spareadModelId
    // The same module id is sent under two keys.
    spareadMap["spareadModuleId"] = spareadModelId
    spareadMap["gameId"] = gameId
    // An actionId of zero is left out of the map.
    if(actionId != 0) spareadMap["actionId"] = actionId

    logViewModel.sendEvent("cloud_game_module_click", spareadMap)
}
