// Stand-in for a class of the Janus/AppRTC WebRTC client com.timmy.mylibrary that its partial copy in src/main/java names but does not hold; written from its callers.
package com.timmy.mylibrary.janus;

import org.json.JSONObject;

import java.math.BigInteger;

/** What a Janus video room client reports to the call. */
public interface JanusRTCEvents2 {
    void onPublisherJoined(BigInteger handleId);

    void onLeft(BigInteger handleId);

    void onRemoteJsep(BigInteger handleId, JSONObject jsep);

    void onWebSocketDisconnect();

    void onChannelError(String errorMessage);

    void onChannelClose(String reason);

    void onNotification(String notificationMessage);

    void onSlowLinkMessage(String errorMessage, boolean isSlowLink);
}
