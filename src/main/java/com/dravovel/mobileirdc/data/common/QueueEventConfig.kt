package com.dravovel.mobileirdc.data.common

/**
 * The steps from pressing connect to playing, as the queue dialog shows them: the dispatch socket
 * fetches the server list, finds an idle server or queues, then the room socket fetches the connect
 * config and the game starts.
 */
enum class QueueEventConfig {
    START_CONNECT_SERVER,
    GET_SERVER_LIST,
    GET_SERVER_LIST_FAILED,
    GET_IDLE_SERVER_LIST,
    START_QUEUE,
    GET_IDLE_SERVER_SUCCESS,
    GET_CONNECT_CONFIG,
    CONNECT_GAME,
    START_PLAY_GAME
}
