// Stand-in for a class of the Janus/AppRTC WebRTC client com.timmy.mylibrary that its partial copy in src/main/java names but does not hold; written from its callers.
package com.timmy.mylibrary.callback;

/** What WebSocketChannelClient reports to its owner, on the owner's handler thread. */
public interface WebSocketChannelEvents {
    void onWebSocketOpen();

    void onWebSocketMessage(String message);

    void onWebSocketClose();

    void onWebSocketClosed(String statusMsg);

    void onWebSocketError(String description);
}
