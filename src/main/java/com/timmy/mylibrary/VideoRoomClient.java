/*
 * Carries room signalling for a WebRTC call over a WebSocket, in a JSON envelope that names the
 * room, the sender id and the receiver id. Public calls only post work to a private HandlerThread.
 * The WebSocketChannelClient built in connectWebSocket gets the same handler, so its callbacks and
 * every send run on that one thread, which checkOnHandlerThread enforces. Once the socket opens,
 * the client joins the room and starts a three-second keepalive. From incoming "joined" events it
 * learns its own id and the peer's id before reporting ICE servers, and it forwards sdp,
 * candidate, leave and error events to the Events listener. A second constructor adapts those
 * events to a Janus-style listener.
 */
package com.timmy.mylibrary;

import android.os.Handler;
import android.os.HandlerThread;

import com.timmy.mylibrary.callback.WebSocketChannelEvents;
import com.timmy.mylibrary.common.WebSocketConnectionState;
import com.timmy.mylibrary.util.JanusJsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.WebrtcLog;

/**
 * AppRTCClient 的实现，使用 WebSocket 处理信令。
 */
public class VideoRoomClient implements AppRTCClient, WebSocketChannelEvents {
    private static final String TAG = "VideoRoomClient2";
    /**
     * Bound to the looper of the thread started in the constructor; every post below runs there in
     * order, and shutdown quits that looper.
     */
    private final Handler handler;
    private AppRTCClient.RoomConnectionParameters connectionParameters;
    /**
     * Created on the handler thread by connectWebSocket and null before that task runs, which is
     * why leaveAndCloseChannel checks it.
     */
    private WebSocketChannelClient webSocketChannel;
    private AppRTCClient.Events events;
    /**
     * Gates every room message: sendMessage and its variants drop their message unless this is
     * CONNECTED, and only onWebSocketOpen sets that value.
     */
    private AppRTCClient.RoomConnectionParameters.ConnectionState connectionState;
    //服务端返回的标识
    private long remoteId;
    //服务端返回的标识
    private long localId;

    /**
     * Both ids start at 0, the value onWebSocketMessage treats as not yet known.
     */
    public VideoRoomClient(AppRTCClient.Events events) {
        this.events = events;
        localId = 0;
        remoteId = 0;
        connectionState = AppRTCClient.RoomConnectionParameters.ConnectionState.NEW;
        // The thread must be started before getLooper, which otherwise has no running looper to
        // hand back to the Handler.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * 连接到房间
     *
     * @param connectionParameters 连接参数
     */
    @Override
    public void connect(AppRTCClient.RoomConnectionParameters connectionParameters) {
        this.connectionParameters = connectionParameters;
        // Only stores the parameters and posts, so this returns before any socket exists; the
        // connection is opened later on the handler thread.
        handler.post(this::connectWebSocketAsync);
    }

    /**
     * 发送 Offer SDP 到服务端
     *
     * @param sdp
     */
    @Override
    public void sendOfferSdp(final SessionDescription sdp) {
        // Posting moves the send onto the handler thread that sendSdpMessage requires; if the room
        // is not CONNECTED when it runs, the offer is silently dropped.
        handler.post(() -> sendOfferAsync(sdp));
    }

    /**
     * 发送 Answer SDP 到服务端
     *
     * @param sdp
     */
    @Override
    public void sendAnswerSdp(final SessionDescription sdp) {
    }

    /**
     * 发送 ICE 候选信息到服务端
     *
     * @param candidate
     */
    @Override
    public void sendLocalIceCandidate(final IceCandidate candidate) {
        // Goes through sendCandidateDelayed on the handler thread, so a TCP candidate can be held
        // back for ten seconds.
        handler.post(() -> sendCandidateAsync(candidate));
    }

    /**
     * 发送Ice候选list到服务端
     *
     * @param candidates
     */
    @Override
    public void sendLocalIceCandidateList(final IceCandidate[] candidates) {
    }

    /**
     * 断开连接。
     */
    @Override
    public void disconnect() {
        // Queued behind work already posted without delay, so those sends still go out before the
        // leave message and the close.
        handler.post(() -> shutdown());
    }

    /*
     * AppRTC 端点 RTCClient专用部分
     */

    /**
     * 在Handler线程中建立WebSocket连接。
     */
    private void connectWebSocketAsync() {
        connectWebSocket();
    }

    /**
     * 创建WebSocket连接。
     */
    private void connectWebSocket() {
        // The channel shares this client's handler, so its open, message and close callbacks
        // arrive on the same thread as the sends.
        webSocketChannel = new WebSocketChannelClient(handler, this);
        String log = "connectionParameters.wsServerUrl: " + connectionParameters.wsServerUrl;
        // The single subprotocol offered in the WebSocket handshake.
        String[] protocol = new String[]{"janus-protocol"};
        webSocketChannel.connect(connectionParameters.wsServerUrl, protocol);
    }

    /**
     * RTCClient WebSocket 实现
     * <p>
     * 所有这些都在 websocket 线程上调用（而不是与Events.onxxx()相关的主UI线程）。
     */

    // 通过WebSocket连接到房间
    @Override
    public void onWebSocketOpen() {
        // Runs on the handler thread, from the runnable the channel posts when the socket opens.
        events.onChannelOpened();
        WebrtcLog.i("onWebSocketOpen");
        // CONNECTED must be set before joinRoom, because every room send returns early in any
        // other state.
        connectionState = AppRTCClient.RoomConnectionParameters.ConnectionState.CONNECTED;
        // Send Connect message to register.　向服务端注册
        joinRoom();
        // post rather than postDelayed: the first keepalive goes out right after the join message,
        // and keepAliveRunnable then reschedules itself.
        handler.post(keepAliveRunnable);
    }

    /**
     * 改变连接状态
     *
     * @param newState
     */
    private void setConnectionState(AppRTCClient.RoomConnectionParameters.ConnectionState newState) {
        // ERROR is never stored; asking for it leaves the previous state in place, so sends stay
        // enabled or disabled as they were.
        if (newState != AppRTCClient.RoomConnectionParameters.ConnectionState.ERROR) {
            connectionState = newState;
        }
    }

    @Override
    public void onWebSocketClose() {
        // Reached from WebSocketChannelClient.disconnect, including the one run by shutdown.
        events.onChannelClosed();
    }

    @Override
    public void onWebSocketClosed(String statusMsg) {
        WebrtcLog.i("onWebSocketClose");
        // Reached when the socket closes without a prior disconnect from this side, because the
        // channel skips it once its state is already CLOSED.
        events.onChannelDisconnected(statusMsg);
    }

    @Override
    public void onWebSocketError(String description) {
        events.onChannelError(description);
    }

    /*
     * 关闭整个连接（比如在应用程序关闭时）。
     */
    private void shutdown() {
        // Leaving and closing come before quit because both must run on this looper's thread; once
        // the looper has quit, later posts, including the keepalive loop, no longer run.
        leaveAndCloseChannel();
        handler.getLooper().quit();

    }

    /**
     * 安全的Handler中，发送已准备好的 Offer SDP
     *
     * @param sdp
     */
    private void sendOfferAsync(final SessionDescription sdp) {
        sendOffer(sdp);
    }

    /**
     * 安全的Handler中，发送已准备好的 Candidate SDP
     *
     * @param candidate
     */
    private void sendCandidateAsync(final IceCandidate candidate) {
        sendCandidateDelayed(candidate);
    }

    // TCP 候选延迟 10 秒发送
    private void sendCandidateDelayed(final IceCandidate candidate) {
        // A serverUrl containing "tcp", for example one ending in "?transport=tcp", delays the
        // send by 10000 ms; any other URL is posted with no delay but still queues behind earlier
        // work.
        int delay = 0;
        if (candidate.serverUrl.contains("tcp")) {
            delay = 10000;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String log = "candidate --" + candidate.serverUrl;
                sendCandidateMessage("candidate", candidate);
            }
        }, delay);
    }

    /*
     * 向服务端发送消息的方法
     */

    /**
     * 发送房间离开消息并关闭连接。
     */
    private void leaveAndCloseChannel() {
        // Order matters: the leave message needs the CONNECTED state, and resetState then sets
        // CLOSED, which stops all later room sends.
        sendLeaveMessage();
        resetState();
        if (webSocketChannel != null) {
            webSocketChannel.disconnect(true);
        }
    }

    private void resetState() {
        // Clears both ids back to 0, the value onWebSocketMessage reads as unknown.
        setConnectionState(AppRTCClient.RoomConnectionParameters.ConnectionState.CLOSED);
        remoteId = 0;
        localId = 0;
    }

    private void sendLeaveMessage() {
        String log = "leavingRoom --" + connectionParameters.roomId;
        // The data field stays empty; room, from and to come from the current state.
        sendMessage("leaving", "");
    }

    /**
     * 发送 OFFER SDP 到对端。
     *
     * @param sdp
     */
    private void sendOffer(final SessionDescription sdp) {
        String log = "createOffer --" + connectionParameters.roomId;
        // The SDP travels in the data field under the type "sdp", the same type onWebSocketMessage
        // reads for an incoming remote description.
        sendSdpMessage("sdp", sdp);
    }

    /**
     * 描述：给对端发消息
     * |turn|体内容的合成字段或作用
     * |message|消息发送类型
     * |body|消息发送主体
     * |relay|向对方转发数据时使用[url]
     * |transaction|每次请求的唯一标识
     * |data|消息主体
     *
     * @param type
     * @param infoStr
     */
    private void sendMessage(String type, String infoStr) {
        // The state check comes before the thread check, so a call in any other state returns
        // quietly from any thread; only a CONNECTED call from the wrong thread throws.
        if (connectionState != AppRTCClient.RoomConnectionParameters.ConnectionState.CONNECTED) {
            return;
        }
        checkOnHandlerThread();
        JSONObject bodyJson = new JSONObject();
        JSONObject msgJson = new JSONObject();
        // The body names the message kind, the client kind, the room, and the sender and receiver
        // ids; from and to stay 0 until onWebSocketMessage has learned them.
        JanusJsonUtil.put(bodyJson, "videoroom", type);
        JanusJsonUtil.put(bodyJson, "ptype", "android");
        //房间号码
        JanusJsonUtil.put(bodyJson, "room", connectionParameters.roomId);
        //消息发送者
        JanusJsonUtil.put(bodyJson, "from", localId);
        //消息接受者
        JanusJsonUtil.put(bodyJson, "to", remoteId);

        JanusJsonUtil.put(msgJson, "turn", "message");
        JanusJsonUtil.put(msgJson, "body", bodyJson);
        // Each message gets a fresh transaction id from randomTransactionId(12).
        JanusJsonUtil.put(msgJson, "transaction", JanusJsonUtil.randomTransactionId(12));
        JanusJsonUtil.put(msgJson, "data", infoStr);

        String json = msgJson.toString();
        webSocketChannel.sendMessage(json);
    }

    /**
     * Same envelope as sendMessage with an empty data field, plus a relay array of TURN entries;
     * only joinRoom uses it.
     */
    private void sendMessageWithRelay(String type, JSONArray relayArr) {
        if (connectionState != AppRTCClient.RoomConnectionParameters.ConnectionState.CONNECTED) {
            return;
        }
        checkOnHandlerThread();
        JSONObject bodyJson = new JSONObject();
        JSONObject msgJson = new JSONObject();

        JanusJsonUtil.put(bodyJson, "videoroom", type);
        JanusJsonUtil.put(bodyJson, "ptype", "android");
        JanusJsonUtil.put(bodyJson, "room", connectionParameters.roomId);
        JanusJsonUtil.put(bodyJson, "from", localId);
        JanusJsonUtil.put(bodyJson, "to", remoteId);

        JanusJsonUtil.put(msgJson, "turn", "message");
        JanusJsonUtil.put(msgJson, "body", bodyJson);
        JanusJsonUtil.put(msgJson, "transaction", JanusJsonUtil.randomTransactionId(12));
        JanusJsonUtil.put(msgJson, "data", "");
        JanusJsonUtil.put(msgJson, "relay", relayArr);

        String json = msgJson.toString();
        webSocketChannel.sendMessage(json);
    }

    //send ice candidate
    private void sendCandidateMessage(String type, org.webrtc.IceCandidate candidate) {
        if (connectionState != AppRTCClient.RoomConnectionParameters.ConnectionState.CONNECTED) {
            return;
        }
        checkOnHandlerThread();
        JSONObject bodyJson = new JSONObject();
        JSONObject msgJson = new JSONObject();
        JanusJsonUtil.put(bodyJson, "videoroom", type);
        JanusJsonUtil.put(bodyJson, "ptype", "android");
        JanusJsonUtil.put(bodyJson, "room", connectionParameters.roomId);
        JanusJsonUtil.put(bodyJson, "from", localId);
        JanusJsonUtil.put(bodyJson, "to", remoteId);

        JanusJsonUtil.put(msgJson, "turn", "message");
        JanusJsonUtil.put(msgJson, "body", bodyJson);
        JanusJsonUtil.put(msgJson, "transaction", JanusJsonUtil.randomTransactionId(12));
        // The candidate goes into data as candidateToJson renders it; incoming candidate events
        // are read back with parseIceCandidate.
        JanusJsonUtil.put(msgJson, "data", JanusJsonUtil.candidateToJson(candidate));

        String json = msgJson.toString();
        webSocketChannel.sendMessage(json);
    }

    private void sendSdpMessage(String type, SessionDescription sdp) {
        if (connectionState != AppRTCClient.RoomConnectionParameters.ConnectionState.CONNECTED) {
            return;
        }
        checkOnHandlerThread();
        JSONObject bodyJson = new JSONObject();
        JSONObject msgJson = new JSONObject();
        JanusJsonUtil.put(bodyJson, "videoroom", type);
        JanusJsonUtil.put(bodyJson, "ptype", "android");
        JanusJsonUtil.put(bodyJson, "room", connectionParameters.roomId);
        JanusJsonUtil.put(bodyJson, "from", localId);
        JanusJsonUtil.put(bodyJson, "to", remoteId);

        JanusJsonUtil.put(msgJson, "turn", "message");
        JanusJsonUtil.put(msgJson, "body", bodyJson);
        JanusJsonUtil.put(msgJson, "transaction", JanusJsonUtil.randomTransactionId(12));
        // sessionDescriptionToJson fills data; incoming sdp events are read back with
        // parseSessionDescription.
        JanusJsonUtil.put(msgJson, "data", JanusJsonUtil.sessionDescriptionToJson(sdp));

        String json = msgJson.toString();
        webSocketChannel.sendMessage(json);
    }

    /**
     * The looper's thread is the HandlerThread started in the constructor.
     */
    private void checkOnHandlerThread() {
        if (Thread.currentThread() != handler.getLooper().getThread()) {
            throw new IllegalStateException("WebSocket method is not called on valid thread");
        }
    }

    private void joinRoom() {
        String log = "join --" + connectionParameters.wsServerUrl + " id --" + connectionParameters.roomId;
        // With TURN URLs configured, the join carries a relay array; with an empty list, a plain
        // join with empty data is sent.
        if (connectionParameters.turnServerUrls.size() > 0) {
            JSONArray arr = new JSONArray();
            for (int i = 0; i < connectionParameters.turnServerUrls.size(); i++) {
                JSONObject obj = new JSONObject();
                String url = connectionParameters.turnServerUrls.get(i);
                // A URL without a "turn" prefix gets "turn:" added: "host:3478" becomes
                // "turn:host:3478", while "turn:host:3478" and "turns:host:5349" stay as they are.
                if (url.startsWith("turn")) {
                    JanusJsonUtil.put(obj, "url", url);
                } else {
                    JanusJsonUtil.put(obj, "url", "turn:" + url);
                }
                // Every relay entry carries the same fixed user and pass strings.
                JanusJsonUtil.put(obj, "user", "TURN_USERNAME");
                JanusJsonUtil.put(obj, "pass", "TURN_PASSWORD");
                arr.put(obj);
            }
            sendMessageWithRelay("join", arr);
        } else {
            sendMessage("join", "");
        }
    }

    /**
     * Reposts itself after each run, so once started it sends every 3000 ms until the looper
     * quits; nothing in this class removes it from the queue.
     */
    private Runnable keepAliveRunnable = new Runnable() {
        @Override
        public void run() {
            sendKeepAlive();
            handler.postDelayed(this, 3 * 1000);
        }
    };

    /**
     * 发心跳信息
     */
    private void sendKeepAlive() {
        // Unlike room messages it does not check connectionState; a keepalive sent while the
        // socket is not CONNECTED is dropped with a warning by the channel's sendMessage.
        checkOnHandlerThread();
        JSONObject msgJson = new JSONObject();
        JanusJsonUtil.put(msgJson, "turn", "keepalive");
        JanusJsonUtil.put(msgJson, "transaction", JanusJsonUtil.randomTransactionId(12));
        webSocketChannel.sendMessage(msgJson.toString());
    }

    /**
     * 向上作返回消息
     */
    @Override
    public void onWebSocketMessage(final String msg) {
        // Checks the channel's socket state, not this client's connectionState; a message arriving
        // while the socket is not CONNECTED is logged and ignored.
        if (webSocketChannel.getState() != WebSocketConnectionState.CONNECTED) {
            WebrtcLog.e(TAG, "onWebSocketMessage: got WebSocket message in error state.");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(msg);
            String turn = jsonObject.optString("turn");
            // An "event" is dispatched by body.videoroom, "ack" and "success" are skipped, "error"
            // reports a room error, and any other turn value has no effect.
            if (turn.equals("event")) {
                JSONObject body = jsonObject.optJSONObject("body");
                String video = body.optString("videoroom");
                String ptype = body.optString("ptype");
                String log = "REV " + msg;
                if (video.equals("joined")) {
                    long from = body.optLong("from");
                    long to = body.optLong("to");
                    // Equal from and to marks the reply to this client's own join and gives
                    // localId; any other joined event names the peer and gives remoteId. For
                    // example, from 7 to 7 sets localId to 7, and a later from 9 to 7 sets
                    // remoteId to 9.
                    if (from == to) {
                        localId = to;
                    } else {
                        remoteId = from;
                    }
                    // Nothing is reported until both ids are nonzero; after that, each further
                    // joined event reports the room again.
                    if (localId == 0 || remoteId == 0)
                        return;

                    List<org.webrtc.PeerConnection.IceServer> list = new ArrayList<>();
                    JSONArray relayArr = jsonObject.optJSONArray("relay");
                    // Each relay entry yields two ICE servers with the same credentials: url
                    // "turn:host:3478" gives "turn:host:3478?transport=udp" and
                    // "turn:host:3478?transport=tcp". Without a relay array, the same pair is
                    // built from the data object.
                    if (relayArr != null && relayArr.length() > 0) {
                        for (int i = 0; i < relayArr.length(); i++) {
                            String user = relayArr.optJSONObject(i).optString("user");
                            String pass = relayArr.optJSONObject(i).optString("pass");
                            String host = relayArr.optJSONObject(i).optString("url");
                            String log1 = " onConnectedToRoom1 " + host;
                            org.webrtc.PeerConnection.IceServer iceServer = org.webrtc.PeerConnection.IceServer.builder(host + "?transport=udp")
                                    .setUsername(user).setPassword(pass).createIceServer();
                            org.webrtc.PeerConnection.IceServer iceServer1 = org.webrtc.PeerConnection.IceServer.builder(host + "?transport=tcp")
                                    .setUsername(user).setPassword(pass).createIceServer();
                            list.add(iceServer);
                            list.add(iceServer1);
                        }
                    } else {
                        JSONObject dataObj = jsonObject.optJSONObject("data");
                        String user = dataObj.optString("user");
                        String pass = dataObj.optString("pass");
                        String host = dataObj.optString("url");
                        String log1 = " onConnectedToRoom2 " + host;
                        org.webrtc.PeerConnection.IceServer iceServer = org.webrtc.PeerConnection.IceServer.builder(host + "?transport=udp")
                                .setUsername(user).setPassword(pass).createIceServer();
                        org.webrtc.PeerConnection.IceServer iceServer1 = org.webrtc.PeerConnection.IceServer.builder(host + "?transport=tcp")
                                .setUsername(user).setPassword(pass).createIceServer();
                        list.add(iceServer);
                        list.add(iceServer1);
                    }
                        AppRTCClient.SignalingParameters parameters = new AppRTCClient.SignalingParameters(list, true, null);
                        events.onConnectedToRoom(parameters);

                } else if (video.equals("sdp")) {
                    // Read from the data object, the same place sendSdpMessage writes to.
                    SessionDescription description = JanusJsonUtil.parseSessionDescription(jsonObject.optJSONObject("data"));
                    events.onRemoteDescription(description);
                } else if (video.equals("candidate")) {
                    IceCandidate iceCandidate = JanusJsonUtil.parseIceCandidate(jsonObject.optJSONObject("data"));
                    events.onRemoteIceCandidate(iceCandidate);
                } else if (video.equals("leaved") && ptype.equals("publisher")) {
                    // Only a "leaved" event whose ptype is "publisher" counts as the remote side
                    // leaving; other leave events are ignored.
                    events.onRemoteLeft();
                }
            } else if (turn.equals("ack") || turn.equals("success")) {
                // Acknowledgements need no handling.
                return;
            } else if (turn.equals("error")) {
                String log = "REV " + msg;
                events.onRoomError();
            }

        } catch (JSONException e) {
            // A JSONException, such as one from text that is not a JSON object, is printed and
            // that message is dropped; the client keeps running.
            e.printStackTrace();
        }
    }

    // stream: the Janus-style calls of ConnectControlHelp, over the same room signalling
    private static final java.math.BigInteger PUBLISHER_HANDLE = java.math.BigInteger.ONE;

    /**
     * Maps room events onto the Janus-style listener, and every handle it passes is
     * PUBLISHER_HANDLE. A join becomes onPublisherJoined, remote SDP is turned back into JSON for
     * onRemoteJsep, and a room error and a channel error both become onChannelError, told apart
     * only by their text.
     */
    public VideoRoomClient(final com.timmy.mylibrary.janus.JanusRTCEvents2 janusEvents) {
        this(new AppRTCClient.Events() {
            @Override
            public void onConnectedToRoom(AppRTCClient.SignalingParameters params) {
                // The ICE server list in params is not passed on; only the fact of the join is
                // reported.
                janusEvents.onPublisherJoined(PUBLISHER_HANDLE);
            }

            @Override
            public void onRemoteDescription(SessionDescription sdp) {
                janusEvents.onRemoteJsep(PUBLISHER_HANDLE, JanusJsonUtil.sessionDescriptionToJson(sdp));
            }

            @Override
            public void onRemoteIceCandidate(IceCandidate candidate) {
            }

            @Override
            public void onRemoteLeft() {
                janusEvents.onLeft(PUBLISHER_HANDLE);
            }

            @Override
            public void onRoomError() {
                janusEvents.onChannelError("room error");
            }

            @Override
            public void onChannelOpened() {
            }

            @Override
            public void onChannelClosed() {
                janusEvents.onChannelClose("closed");
            }

            @Override
            public void onChannelDisconnected(String statusMsg) {
                janusEvents.onWebSocketDisconnect();
            }

            @Override
            public void onChannelError(String description) {
                janusEvents.onChannelError(description);
            }
        });
    }

    public void connectToServer(com.timmy.mylibrary.janus.JanusCommon.RoomConnectionParameters parameters) {
        // Only the server URL and the room id carry over to the room parameters.
        connect(new AppRTCClient.RoomConnectionParameters(parameters.wsServerUrl, parameters.roomId));
    }

    /**
     * handleId is not used here or in the next two methods; each call goes to the single room
     * connection.
     */
    public void sendOffer(java.math.BigInteger handleId, SessionDescription sdp) {
        sendOfferSdp(sdp);
    }

    public void sendAnswer(java.math.BigInteger handleId, SessionDescription sdp) {
        sendAnswerSdp(sdp);
    }

    public void trickleCandidate(java.math.BigInteger handleId, IceCandidate candidate) {
        sendLocalIceCandidate(candidate);
    }

    /** The room protocol has no end-of-candidates message. */
    public void trickleCandidateComplete(java.math.BigInteger handleId) {
    }
}
