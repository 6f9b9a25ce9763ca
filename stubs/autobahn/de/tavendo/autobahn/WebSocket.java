// Stand-in for Autobahn|Android's WebSocket (the old de.tavendo autobahn-android, which no registry here
// serves): the observer of a connection's events, as WebSocketChannelClient implements it.
package de.tavendo.autobahn;

public interface WebSocket {

    interface WebSocketConnectionObserver {

        enum WebSocketCloseNotification {
            /** Closed by either side's close handshake. */
            NORMAL,
            /** The connection could not be opened. */
            CANNOT_CONNECT,
            /** The connection broke without a close handshake. */
            CONNECTION_LOST
        }

        void onOpen();

        void onClose(WebSocketCloseNotification code, String reason);

        void onTextMessage(String payload);

        void onRawTextMessage(byte[] payload);

        void onBinaryMessage(byte[] payload);
    }
}
