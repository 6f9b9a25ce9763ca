// Stand-in for a class of the Janus/AppRTC WebRTC client com.timmy.mylibrary that its partial copy in src/main/java names but does not hold; written from its callers.
package com.timmy.mylibrary.common;

/** The states of the signalling socket. */
public enum WebSocketConnectionState {
    NEW, CONNECTED, CLOSED, ERROR
}
