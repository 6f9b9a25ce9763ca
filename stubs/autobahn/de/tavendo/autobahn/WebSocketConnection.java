// Stand-in for Autobahn|Android's WebSocketConnection (the old de.tavendo autobahn-android, which no registry
// here serves): a websocket client over nv-websocket-client. The observer hears of the connection's events
// on nv-websocket-client's threads.
package de.tavendo.autobahn;

import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.Map;

import de.tavendo.autobahn.WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification;

public class WebSocketConnection implements WebSocket {

    private com.neovisionaries.ws.client.WebSocket socket;

    /** Starts opening the connection; its outcome reaches [observer] as onOpen or onClose. */
    public void connect(URI uri, String[] subProtocols, final WebSocketConnectionObserver observer, WebSocketOptions options)
            throws WebSocketException {
        if (socket != null && socket.isOpen()) {
            throw new WebSocketException("already connected");
        }
        try {
            socket = new WebSocketFactory().setConnectionTimeout(options.socketConnectTimeout).createSocket(uri);
        } catch (IOException | IllegalArgumentException e) {
            throw new WebSocketException(e.getMessage());
        }
        if (subProtocols != null) {
            for (String protocol : subProtocols) {
                socket.addProtocol(protocol);
            }
        }
        socket.addListener(new WebSocketAdapter() {
            @Override
            public void onConnected(com.neovisionaries.ws.client.WebSocket websocket, Map<String, List<String>> headers) {
                observer.onOpen();
            }

            @Override
            public void onConnectError(com.neovisionaries.ws.client.WebSocket websocket,
                                       com.neovisionaries.ws.client.WebSocketException cause) {
                observer.onClose(WebSocketCloseNotification.CANNOT_CONNECT, cause.getMessage());
            }

            @Override
            public void onDisconnected(com.neovisionaries.ws.client.WebSocket websocket, WebSocketFrame serverCloseFrame,
                                       WebSocketFrame clientCloseFrame, boolean closedByServer) {
                WebSocketFrame frame = closedByServer ? serverCloseFrame : clientCloseFrame;
                if (frame == null) {
                    observer.onClose(WebSocketCloseNotification.CONNECTION_LOST, "connection lost");
                } else {
                    observer.onClose(WebSocketCloseNotification.NORMAL, frame.getCloseReason());
                }
            }

            @Override
            public void onTextMessage(com.neovisionaries.ws.client.WebSocket websocket, String text) {
                observer.onTextMessage(text);
            }

            @Override
            public void onBinaryMessage(com.neovisionaries.ws.client.WebSocket websocket, byte[] binary) {
                observer.onBinaryMessage(binary);
            }
        });
        socket.connectAsynchronously();
    }

    public void sendTextMessage(String payload) {
        if (socket != null) {
            socket.sendText(payload);
        }
    }

    public void disconnect() {
        if (socket != null) {
            socket.disconnect();
        }
    }
}
