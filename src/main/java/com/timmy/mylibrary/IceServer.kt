package com.timmy.mylibrary

/**
 * A TURN server of a session (its uri and the credentials to relay through), as the room server
 * hands it over for an easy-player game.
 */
class IceServer {
    var uri: String = ""
    var username: String = ""
    var password: String = ""
}
