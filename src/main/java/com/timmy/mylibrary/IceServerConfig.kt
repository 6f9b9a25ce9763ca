package com.timmy.mylibrary

/**
 * The TURN server (coturn) that the dispatch centre names with the device it hands out.
 */
class IceServerConfig {
    var coturn: String = ""
}
