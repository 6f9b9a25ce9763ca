// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.ms;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The signalling socket over OkHttp: opens, sends text, and reports open, message, close and error. */
public class OkWebSocketChannel {
    /** What the channel reports to its owner. */
    public interface WebSocketEvent {
        void onWebsocketOpen();

        void onWebsocketMessage(String raw);

        void onWebSocketClose();

        void onWebSocketError(String error);
    }

    private final WebSocketEvent events;
    private final OkHttpClient client = new OkHttpClient.Builder().pingInterval(20, TimeUnit.SECONDS).build();
    private WebSocket socket;
    private boolean closedByUs;

    public OkWebSocketChannel(WebSocketEvent events) {
        this.events = events;
    }

    public void connect(String url) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            events.onWebSocketError(e.getMessage());
            return;
        }
        socket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                events.onWebsocketOpen();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                events.onWebsocketMessage(text);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                events.onWebSocketClose();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (!closedByUs) events.onWebSocketError(String.valueOf(t.getMessage()));
            }
        });
    }

    /** Queues a text frame; false when there is no open socket. */
    public boolean async_send(String message) {
        return socket != null && socket.send(message);
    }

    public void disconnect(boolean waitForComplete) {
        closedByUs = true;
        if (socket != null) {
            socket.close(1000, "bye");
            socket = null;
        }
    }
}
