/*
 * Wraps an autobahn WebSocketConnection for a caller that owns a Handler thread. connect,
 * sendMessage and disconnect must be called on that thread. The library's observer callbacks
 * arrive on another thread and are reposted to the handler, so state changes only on the handler
 * thread. The state moves from NEW to CONNECTED on open and to CLOSED or ERROR after that; connect
 * works only from NEW, and messages are sent and delivered only while CONNECTED.
 */
package com.timmy.mylibrary;

import android.os.Handler;

import com.timmy.mylibrary.callback.WebSocketChannelEvents;
import com.timmy.mylibrary.common.WebSocketConnectionState;

import de.tavendo.autobahn.WebSocket;
import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;
import de.tavendo.autobahn.WebSocketOptions;

import java.net.URI;
import java.net.URISyntaxException;

import org.webrtc.WebrtcLog;

public class WebSocketChannelClient {
    private static final String TAG = "WebSocketChannelClient";
    /**
     * Upper bound on how long disconnect blocks for the close notification.
     */
    private static final int WAIT_TIMEOUT_MS = 1000;

    private final WebSocketChannelEvents events;
    private final Handler handler;
    /**
     * Set under closeLock by onClose on the library's thread, and waited on under the same lock by
     * disconnect on the handler thread.
     */
    private boolean closeReceived;
    private WebSocketConnection webSocketConnection;
    private WebSocketConnectionState state;
    private final Object closeLock = new Object();
    private String wsServerUrl;
    private String[] subProtocols;
    private WebSocketObserver observer;

    public WebSocketChannelClient(Handler handler, WebSocketChannelEvents events) {
        this.handler = handler;
        this.events = events;
        state = WebSocketConnectionState.NEW;
        wsServerUrl = "";
    }
    /**
     * 检查是否运行在Handler线程中
     */
    private void checkOnHandlerThread() {
        if (Thread.currentThread() != handler.getLooper().getThread()) {
           throw new IllegalStateException("WebSocket method is not called on valid thread");
        }
    }

    /**
     * 运行在Handler中的 WebSocket 连接
     * @param wsServerUrl
     * @param subProtocols
     */
    public void connect(final String wsServerUrl, final String [] subProtocols) {
        checkOnHandlerThread();
        // A channel connects only once: from any state other than NEW, including CLOSED after a
        // disconnect, the call is logged and ignored.
        if (state != WebSocketConnectionState.NEW) {
            WebrtcLog.e(TAG, "WebSocket is already connected.");
            return;
        }
        this.wsServerUrl = wsServerUrl;
        this.subProtocols = subProtocols;
        closeReceived = false;
        WebrtcLog.d(TAG, "Connecting WebSocket to: " + wsServerUrl);
        webSocketConnection = new WebSocketConnection();
        observer = new WebSocketObserver();

        try
        {
            final WebSocketOptions optinos = new WebSocketOptions();
            webSocketConnection.connect(new URI(this.wsServerUrl),subProtocols,observer,optinos);
        }
        catch (URISyntaxException e){
            // A malformed URL and a failed connect both go through reportError, which moves the
            // state to ERROR on the handler thread.
            reportError("URI error: "+e.getMessage());
        }
        catch (WebSocketException e) {
            reportError("WebSocket connection error: " + e.getMessage());
        }
    }

    /**
     * 断开WebSocket连接
     * @param waitForComplete
     */
    public void disconnect(boolean waitForComplete) {
        checkOnHandlerThread();
        WebrtcLog.d(TAG, "Disconnect WebSocket. State: " + state);
        // Only a CONNECTED or ERROR channel has a connection to tear down; from NEW or CLOSED
        // nothing is closed, but onWebSocketClose below is still delivered.
        if (state == WebSocketConnectionState.CONNECTED || state == WebSocketConnectionState.ERROR) {
            webSocketConnection.disconnect();
            // Setting CLOSED here makes the observer's later close runnable skip
            // onWebSocketClosed, so a local disconnect reports only onWebSocketClose.
            state = WebSocketConnectionState.CLOSED;

            //等待WebSocket通道正确关闭
            if (waitForComplete) {
                // The handler thread blocks here, which is why onClose notifies directly on its
                // own thread rather than through the handler.
                synchronized (closeLock) {
                    while (!closeReceived){
                        try{
                            closeLock.wait(WAIT_TIMEOUT_MS);
                            // The break ends the loop after one wait of at most WAIT_TIMEOUT_MS,
                            // whether or not the close arrived; an interrupt logs and waits again
                            // while no close has been received.
                            break;
                        }catch (InterruptedException e) {
                            WebrtcLog.e(TAG, "Wait error: " + e.toString());
                        }
                    }
                }
            }
        }
        WebrtcLog.d(TAG, "Disconnecting WebSocket done.");
        events.onWebSocketClose();
    }

    public WebSocketConnectionState getState() {
        return state;
    }

    //通过WebSocket连接发送字串
    public void sendMessage(String msg) {
        checkOnHandlerThread();
        if (state != WebSocketConnectionState.CONNECTED) {
            WebrtcLog.w(TAG, "WebSocket send message in non-connection state. State: " + state);
            return;
        }
        WebrtcLog.d(TAG, "C->WSS: " + msg);
        webSocketConnection.sendTextMessage(msg);
    }

    //设置错误状态并通知事件接口
    private void reportError(final String errorMessage) {
        WebrtcLog.e(TAG, errorMessage);
        // Posted so the state change and the callback happen on the handler thread; the guard
        // reports an error only when the state is not already ERROR.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != WebSocketConnectionState.ERROR) {
                    state = WebSocketConnectionState.ERROR;
                    events.onWebSocketError(errorMessage);
                }
            }
        });
    }

    /**
     * WebSocket 事件接口
     */
    private class WebSocketObserver implements WebSocket.WebSocketConnectionObserver {
        //连接成功
        @Override
        public void onOpen() {
            WebrtcLog.d(TAG, "WebSocket connection opened to: " + wsServerUrl);
            // The repost keeps the state change on the handler thread, and the guard turns
            // repeated opens into a single onWebSocketOpen.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state != WebSocketConnectionState.CONNECTED) {
                        state = WebSocketConnectionState.CONNECTED;
                        events.onWebSocketOpen();
                    }
                }
            });
        }
        //关闭
        @Override
        public void onClose(WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification code, String reason) {
            WebrtcLog.d(TAG, "WebSocket connection closed. Code: " + code + ". Reason: " + reason + ". State: " + state);
            synchronized (closeLock) {
                closeReceived = true;
                closeLock.notify();
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Skipped when disconnect already set CLOSED, so onWebSocketClosed reports
                    // only closes not begun by disconnect.
                    if (state != WebSocketConnectionState.CLOSED) {
                        state = WebSocketConnectionState.CLOSED;
                        events.onWebSocketClosed(reason);
                    }
                }
            });
        }
        //收到消息
        @Override
        public void onTextMessage(String payload) {
            final String message = payload;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The state is checked when the runnable runs, not when the frame arrives, so
                    // text still queued behind a disconnect is dropped.
                    if (state == WebSocketConnectionState.CONNECTED) {
                        events.onWebSocketMessage(message);
                    }
                }
            });
        }

        @Override
        public void onRawTextMessage(byte[] payload) {

        }

        @Override
        public void onBinaryMessage(byte[] payload) {

        }
    }
}
