/*
 * Declares the session client's operations: reading the parsed server session, sending a tagged
 * request with a timeout callback, sending a signal with a response callback, and applying a
 * session description by type. The nested listener receives session events.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.api.PerfValue;
import com.tencent.tcgsdk.bean.ServerSession;

import org.twebrtc.DataChannel;
import org.twebrtc.SessionDescription;

public interface SessionClient {
    /**
     * Callbacks for connection, initialisation, reconnection, frame, stats, user-message and
     * description events, several of which carry codes, text or geometry.
     */
    interface SessionListener {

        void onDisconnectedByServer();

        void onDisconnectedByStopGame();

        void onInitSuccess(String s);

        void onInitFailure(int retCode);

        void onLowFps();

        void onHeartbeat(long rtt);

        void onDisconnection(String msg);

        void onReconnecting();

        void onReconnectSuccess();

        void onStopped();

        void onFirstFrameDraw();

        void onFirstFrameTimeout();

        void onStatsDelivered(PerfValue perfValue);

        void onUserDefineMessage(String label, DataChannel.Buffer buffer);

        void onSetRemoteDescriptionFailed(String error);

        void onSetLocalDescriptionFailure();

        void onServerSessionParsed();

        void onDupConnect();

        void onRectChange(int x, int y, int width, int height);

        void onPeerConnected();
    }

    ServerSession getServerSession();

    /**
     * The tag labels the request; results arrive through the callback's response or timeout
     * method.
     */
    void sendRequest(String tag, String request, MessageDispatcher.TimeoutCallback callback);

    void sendSignal(MessageDispatcher.ResponseCallback callback);

    void setDescription(SessionDescription.Type type, String sdp);
}
