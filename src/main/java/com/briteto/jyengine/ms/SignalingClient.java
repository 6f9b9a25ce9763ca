/*
 * Runs the client side of a JSON-over-WebSocket signaling exchange for a remote game session. It
 * opens a channel to the URL held in JyConfig, signs in, keeps the link alive with periodic pings,
 * sends WebRTC offers, ICE candidates and game-control requests, and turns the server's replies
 * into SignalingEvents callbacks. The connection follows ConnectionState: connectToMS builds the
 * channel, onWebsocketOpen moves to CONNECTED and signs in, and a sign_in_ack or register_ack
 * moves to SIGNIN, which most sends require. Most requests are built and sent on the shared
 * executor, while the socket callbacks and the ping Timer run on their own threads, so state and
 * events are volatile. Errors passed to reportError move the state to ERROR, and close goes
 * through CLOSING to CLOSED and drops the listener.
 */
package com.briteto.jyengine.ms;

import android.text.TextUtils;

import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.utils.ThreadManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.quavozo.IceCandidate;
import org.quavozo.SessionDescription;

/**
 * signaling client
 */
public class SignalingClient implements OkWebSocketChannel.WebSocketEvent {

    public static final String TAG = "SignalingClient";

    /**
     * Status codes carried in the code field of reply bodies. OK marks success in most reply cases
     * of onWebsocketMessage. ERR_IN_GAME, ERR_GAME_EXIT, ERR_GAME_CONFIG_MODIFIED and the four
     * save-related codes select special branches. EVENT_LEVEL_MODIFIED_SUCC and _FAIL are not read
     * from replies; they are handed to onGsEventCode as the outcome of set_rate_level.
     */
    public class GsCode {
        /**
         * 正常
         */
        public static final int OK = 200;
        public static final int EVENT_LEVEL_MODIFIED_SUCC = 1500;
        public static final int EVENT_LEVEL_MODIFIED_FAIL = 1501;
        /**
         * 游戏退出
         */
        public static final int ERR_GAME_EXIT = 511;
        /**
         * 游戏配置已修改
         */
        public static final int ERR_GAME_CONFIG_MODIFIED = 512;
        /**
         * 强制退出
         */
        public static final int ERR_FORCE_STOP = 513;
        public static final int ERR_WIN_NAME = 509;

        /**
         * 提交存档失败
         */
        public static final int ERR_SAVE_GAME_ERROR = 315;

        /**
         * 游戏不支持存档
         */
        public static final int ERR_GAME_CANT_SAVE = 316;

        /**
         * 游戏未启动
         */
        public static final int ERR_GAME_NOT_START = 510;

        /**
         * 非法用户 一般提交存档接口时会出现
         */
        public static final int ERR_ILLEGAL_USER = 515;
        /**
         * 参数错误
         */
        public static final int ERR_PARA = 501;
        /**
         * 已经在游戏中
         */
        public static final int ERR_IN_GAME = 502;
        public static final int ERR_INI_FAIL = 503;
        /**
         * 启动游戏失败
         */
        public static final int ERR_START_GAME_FAIL = 504;
        public static final int ERR_MEM_FAIL = 505;
        public static final int ERR_INJECT = 506;
        /**
         * 启动游戏超时
         */
        public static final int ERR_START_GAME_TIMEOUT = 507;
        /**
         * 游戏配置错误
         */
        public static final int ERR_GAME_CONFIG = 508;

        public static final int WRN_WIN_SIZE_CHANGED = 301;
        public static final int WRN_GAME_GET_SAVE_FAIL = 302;
        public static final int WRN_GAME_POST_SAVE_FAIL = 303;
        public static final int WRN_GAME_SAVE_NOT_CHANGED = 304;

        public static final int OTHER = 9500;
    }

    /**
     * NEW after construction and at each connect attempt, CONNECTED once the socket opens, SIGNIN
     * after the server acknowledges sign-in, ERROR after reportError runs, and CLOSING then CLOSED
     * during close.
     */
    public enum ConnectionState { NEW, CONNECTED, SIGNIN,
                                   DISCONNECT, CLOSING, CLOSED, ERROR}

    /**
     * Replaced by connectToMSInternal on every connect, and the old channel is disconnected first.
     * Sends write straight to it, so connectToMS must have run its task before any send.
     */
    public OkWebSocketChannel wsClient;
    /**
     * Written from the executor, the socket callback thread, the ping timer path and callers of
     * close; volatile makes each write visible to the other threads.
     */
    public volatile ConnectionState state;
    /**
     * Listener for all outcomes. closeInternal sets it to null, after which callbacks are skipped
     * wherever it is tested.
     */
    public volatile SignalingEvents events;
    /**
     * Shared pool from ThreadManager. Most public sends queue their work here, so they return at
     * once, and the SIGNIN check happens when the task runs, not when the method is called.
     */
    public final ThreadPoolExecutor executor = ThreadManager.getPool();

    public int session = 0;
    /**
     * Flow value from the latest inbound forward message, echoed back in each outgoing forward
     * message by sendForwardMsg2Gs; it stays 0 until one arrives.
     */
    public int forwardFlow = 0;

    /**
     * Keep-alive timer, created on each sign-in acknowledgement and cancelled by close or by the
     * next acknowledgement.
     */
    public Timer pingTimer;

    /**
     * Queues a task that renames whichever pool thread runs it to "SignalingClient"; the name
     * stays on that worker after the task ends. The state starts as NEW, which connectToMS
     * accepts.
     */
    public  SignalingClient(SignalingEvents events) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("SignalingClient");
            }
        });
        this.events = events;
        state = ConnectionState.NEW;
    }

    /**
     * Only NEW, DISCONNECT or ERROR start a connection. After close the state is CLOSING or CLOSED
     * and the call does nothing. While CONNECTED or SIGNIN a second call is ignored, so the live
     * channel is kept. The state is read on the caller's thread, while the connect itself runs on
     * the executor.
     */
    public void connectToMS() {
        if (state == ConnectionState.NEW
                || state == ConnectionState.DISCONNECT
                || state == ConnectionState.ERROR) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    connectToMSInternal();
                }
            });
        }
    }


    /**
     * Asks the server to switch the streamed display by sending opt "set" with monitorID num. The
     * reply arrives as a monitor message without a positive count and is judged by its code in
     * onWebsocketMessage.
     */
    public void changeMonitor(int num) {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                // Like the other queued sends, a call made before sign-in does more than fail.
                // reportError moves the client to ERROR, and after that incoming messages are
                // dropped until a reconnect.
                if (state != ConnectionState.SIGNIN) {
                    reportError("changeMonitor in non SIGNIN state."
                            + state);
                    return;
                }

                LogUtil.i( "changeMonitor: ");
                try {
                    JSONObject json = new JSONObject();
                    json.put("id", "monitor");
                    json.put("from", JyConfig.getInstance().sn);
                    json.put("to", JyConfig.getInstance().gl_key);
                    json.put("sc_id",JyConfig.getInstance().sc_id );
                    json.put("opt", "set");
                    json.put("monitorID", num);
                    LogUtil.d( "changeMonitor...");
                    wsClient.async_send(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    reportError( "changeMonitor json error: "  + e.toString());
                }

            }
        });
    }

    // send offer to remote peer when offer generated.
    public void sendOfferSdp(final SessionDescription sdp)  {
        // Wraps the description as body {type, sdp} under id rtc_sdp, addressed from JyConfig.sn
        // to gl_key. Incoming rtc_sdp messages use the same layout and are unpacked by
        // processWebsocketMessage.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.SIGNIN) {
                    reportError("Sending offer SDP in non SIGNIN state."
                            + state);
                    return;
                }

                LogUtil.d( "sendOfferSdp");

                // Only ANSWER is sent as "answer". Every other type of the enum, OFFER included,
                // goes out as "offer".
                final String type = sdp.type == SessionDescription.Type.ANSWER ? "answer" : "offer";

                try {
                    JSONObject sdp_inner = new JSONObject();
                    sdp_inner.put("type", type);
                    sdp_inner.put("sdp", sdp.description);

                    JSONObject json = new JSONObject();
                    json.put("id", "rtc_sdp");
                    json.put("from", JyConfig.getInstance().sn);
                    json.put("to", JyConfig.getInstance().gl_key);
                    json.put("body", sdp_inner);

                    LogUtil.d("sendToPeer_offer: " + json.toString());
                    wsClient.async_send(json.toString());
                }catch (JSONException e) {
                    e.printStackTrace();
                    reportError("sendOfferSdp json error "  +  e.getCause());
                }
            }
        });
    }

    //send ice candidate to remote peer when generated.
    public void sendLocalIceCandidate(final IceCandidate candidate) {
        // Sends one candidate in the same rtc_sdp envelope as an SDP, with body type "candidate".
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.SIGNIN) {
                    reportError("sendLocalIceCandidate SIGNIN state.");
                    return;
                }

                try {
                    JSONObject json = new JSONObject();

                    // The candidate fields are nested as an object under the body's sdp key.
                    // Inbound candidates are read back from the same shape:
                    // processWebsocketMessage parses that sdp value as JSON.
                    JSONObject candidate_inner = new JSONObject();
                    candidate_inner.put("candidate",candidate.sdp );
                    candidate_inner.put("sdpMLineIndex",candidate.sdpMLineIndex );
                    candidate_inner.put("sdpMid",candidate.sdpMid );

                    JSONObject inner_json = new JSONObject();
                    inner_json.put("type", "candidate");
                    inner_json.put("sdp", candidate_inner);

                    json.put("id", "rtc_sdp");
                    json.put("from",JyConfig.getInstance().sn);
                    json.put("to", JyConfig.getInstance().gl_key);
                    json.put("body", inner_json);

                    LogUtil.d( "sendToPeer_candidate: " + json.toString());
                    wsClient.async_send(json.toString());
                } catch (JSONException e) {
                    // Unlike most send paths, a JSON failure here is only logged and does not move
                    // the client to ERROR.
                    LogUtil.w( "sendToPeer_candidate: ", e.getCause());
                }

            }
        });

    }

    public void sendLocalIceCandidateRemovals(final IceCandidate[] candidates) { }

    /**
     * Builds the start_game request of the non-V1 flow, with game settings and credentials inside
     * body and play_config and game_args at top level. A start_game reply with code 200 later
     * triggers onGameStart.
     */
    public void sendPlayStart() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(state != ConnectionState.SIGNIN ) {
                    reportError("Sending offer SDP in non SIGNIN state."
                            + state);
                    return;
                }
                LogUtil.i("sendPlayStart: ");
                try {
                    final JSONObject json = new JSONObject();

                    // Turn details come from the first entry of JyConfig.turns, so the list needs
                    // at least one entry. With an empty list, get(0) throws outside the
                    // JSONException catch and nothing is sent.
                    JSONObject  inner_json = new JSONObject();
                    //--play urls turn/signaling
                    inner_json.put("turn_url", JyConfig.getInstance().turns.get(0).getTurn_url());
                    inner_json.put("turn_user", JyConfig.getInstance().turns.get(0).getTurn_user());
                    inner_json.put("turn_passwd", JyConfig.getInstance().turns.get(0).getTurn_password());
                    inner_json.put("session_id", JyConfig.getInstance().sc_id); //the actual session
                    inner_json.put("token", JyConfig.getInstance().channel_token);
                    inner_json.put("game_name", JyConfig.getInstance().en_game_name);
                    inner_json.put("force_res", "");
                    inner_json.put("force_soft_dec", 0);
                    inner_json.put("sn_user_id", JyConfig.getInstance().sn_user_id);
                    // joystick_num and gp_num carry the same value from getJoystickNum.
                    inner_json.put("joystick_num", JyConfig.getInstance().getJoystickNum());
                    inner_json.put("gp_num", JyConfig.getInstance().getJoystickNum());

                    // play_config and game_args sit beside id rather than inside body.
                    json.put("play_config", JyConfig.getInstance().play_config);
                    json.put("game_args", JyConfig.getInstance().game_args);
                    json.put("id", "start_game");
                    json.put("from",JyConfig.getInstance().sn );
                    json.put("to", JyConfig.getInstance().gl_key);

                    json.put("body", inner_json);

                    // the message carries turn credentials and the channel token, so only its id is logged
                    LogUtil.d("sendPlayStart: start_game");
                    wsClient.async_send(json.toString());
                }catch (JSONException e) {
                    reportError("sendPlayStart json error");
                }
            }
        });
    }

    public void sendPlayPause() {
    }

    public void sendPlayResume() {
    }

    /**
     * Sends the V1 start request with id takePlayGame. The reply with the same id reports success
     * through onGameStart and failure through onGsEventCode.
     */
    public void takePlayGame() {
        sendPlayStart_V1("takePlayGame");
    }

    /**
     * Sends the same request with id reconPlayGame. A successful reply is also reported as
     * onGameStart, and a failure passes the server code and message on.
     */
    public void reconPlayGame() {
        sendPlayStart_V1("reconPlayGame");
    }

    /**
     * Queued rate-level request that carries the level under key level. The set_rate_level reply
     * is mapped to EVENT_LEVEL_MODIFIED_SUCC or _FAIL.
     */
    public void sendCodeRateLevel(String levle) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(state != ConnectionState.SIGNIN ) {
                    LogUtil.e("sendCodeRateLevel fail: " + state);
                    return;
                }

                LogUtil.d("sendCodeRateLevel: ");

                try {
                    JSONObject json = new JSONObject();
                    json.put("id", "set_rate_level");
                    json.put("from", JyConfig.getInstance().sn);
                    json.put("to", JyConfig.getInstance().gl_key);
                    json.put("level", levle);

                    wsClient.async_send(json.toString());
                    LogUtil.d( "sendToPeer CodeRateLevel: " + json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtil.w( "sendCodeRateLevel: ", e.getCause());
                }
            }
        });
    }

    /**
     * V1 variant. It sends on the caller's thread, with the value under level_config and no SIGNIN
     * check, so it sends in any state. The same set_rate_level reply handling applies.
     */
    public void sendCodeRateLevel_V1(String levle) {
        LogUtil.d("sendCodeRateLevel: ");
        try {
            JSONObject json = new JSONObject();
            json.put("id", "set_rate_level");
            json.put("from", JyConfig.getInstance().sn);
            json.put("to", JyConfig.getInstance().gl_key);
            json.put("level_config", levle);

            wsClient.async_send(json.toString());
            LogUtil.d( "sendToPeer CodeRateLevel: " + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.w( "sendCodeRateLevel: ", e.getCause());
        }
    }


    /**
     * Runs on the caller's thread. Outside SIGNIN it only logs and does not call reportError, so
     * calling it before sign-in or after an error leaves the state unchanged. Incoming stop_game
     * messages trigger onGameStop.
     */
    public void sendPlayStop() {
        if(state != ConnectionState.SIGNIN) {
            LogUtil.d("sendPlayStop fail: " + state);
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("id", "stop_game");
            json.put("from",JyConfig.getInstance().sn );
            json.put("to", JyConfig.getInstance().gl_key);
            wsClient.async_send(json.toString());
            LogUtil.d("sendToPeer stop game: " + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.w( "sendPlayStop: ", e.getCause());
        }
        LogUtil.d( "sendPlayStop: ");
    }

    /**
     * Cancels the ping timer and marks CLOSING on the caller's thread, then disconnects and clears
     * the listener on the executor. A second call while CLOSING or CLOSED returns at once, and
     * connectToMS refuses both states, so a closed client is not reused.
     */
    public void close() {
        if ((state == ConnectionState.CLOSING)||(state == ConnectionState.CLOSED))
            return;

        LogUtil.d("SignalClient Closing");

        // CLOSING is set before the queued teardown, so socket callbacks that arrive meanwhile are
        // ignored: onWebsocketOpen and onWebsocketMessage return, and onWebSocketError does not
        // report.
        state = ConnectionState.CLOSING;

        // The timer is stopped here rather than in closeInternal, so no new ping starts once close
        // returns; Timer.cancel does not interrupt a ping already running.
        if(pingTimer != null) {
            pingTimer.cancel();
            pingTimer = null;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                closeInternal();
                LogUtil.d("SignalClient Closed");

            }
        });
    }


    /**
     * Runs on the caller's thread and only logs outside SIGNIN. The hang-up config string is
     * passed through unchanged. The scHangUp reply becomes onGsEventCode with 54103 on code 200
     * and 44103 otherwise.
     */
    public void requestHangup(String hangUpConfig){
        if(state != ConnectionState.SIGNIN) {
            LogUtil.d("sendHangUp fail: " + state);
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("id", "scHangUp");
            json.put("from",JyConfig.getInstance().sn );
            json.put("to", JyConfig.getInstance().gl_key);
            json.put("hang_up_config",hangUpConfig);
            wsClient.async_send(json.toString());
            LogUtil.d("sendToPeer hangUp request: " + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.w( "sendHangUp: ", e.getCause());
        }
    }
    /**
     * Same pattern as requestHangup, with id set_hang_up_timer. The reply is handled under the
     * same id in onWebsocketMessage.
     */
    public void setHangUpTime(String hang_up_config){
        if(state != ConnectionState.SIGNIN) {
            LogUtil.d("setHangUpTime fail: " + state);
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("id", "set_hang_up_timer");
            json.put("from",JyConfig.getInstance().sn );
            json.put("to", JyConfig.getInstance().gl_key);
            json.put("hang_up_config",hang_up_config);
            wsClient.async_send(json.toString());
            LogUtil.d("sendToPeer hangUp request: " + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.w("sendHangUpTime: ", e.getCause());
        }
    }

    /**
     * Sends handle_config under id set_handle_enable on the caller's thread. The reply with that
     * id is reported through onGsEventCode.
     */
    public void roomHandle(String handleConfig){
        if(state != ConnectionState.SIGNIN) {
            LogUtil.d("roomHandle fail: " + state);
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("id", "set_handle_enable");
            json.put("from",JyConfig.getInstance().sn );
            json.put("to", JyConfig.getInstance().gl_key);
            json.put("handle_config",handleConfig);
            wsClient.async_send(json.toString());
            LogUtil.d("sendToPeer roomHandle request: " + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.w( "roomhandle: ", e.getCause());
        }
    }

    /**
     * Queued manual save, in which save_config travels with the session id sc_id. The manual_save
     * reply maps code 200 to success and each known save failure code to its own message.
     */
    public void saveGame(String config){
        executor.execute(new Runnable() {
            @Override
            public void run() {

                if (state != ConnectionState.SIGNIN) {
                    reportError("changeMonitor in non SIGNIN state."
                            + state);
                    return;
                }

                LogUtil.i( "saveGame: ");
                try {
                    JSONObject json = new JSONObject();
                    json.put("id", "manual_save");
                    json.put("from", JyConfig.getInstance().sn);
                    json.put("to", JyConfig.getInstance().gl_key);
                    json.put("sc_id",JyConfig.getInstance().sc_id );
                    json.put("save_config",config);
                    LogUtil.d( "saveGame...");
                    wsClient.async_send(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    String error = "saveGame json error: ";
                    reportError(error  + e.toString());
                }
            }
        });
    }

    /**
     * Sends the V1 start request with id start_game, so the reply is handled by the start_game
     * case, including the reconnect rule for ERR_IN_GAME.
     */
    public void startGame(){
        sendPlayStart_V1("start_game");
    }

    /**
     * Queued restart request with id restart_game. The reply under that id is reported through
     * onGsEventCode.
     */
    public void sendRestartGame(String sendRestart){
        executor.execute(new Runnable() {
            @Override
            public void run() {

                if (state != ConnectionState.SIGNIN) {
                    reportError("sendRestartGame in non SIGNIN state."
                            + state);
                    return;
                }

                LogUtil.i( "sendRestartGame: ");
                try {
                    JSONObject json = new JSONObject();
                    json.put("id", "restart_game");
                    json.put("from", JyConfig.getInstance().sn);
                    json.put("to", JyConfig.getInstance().gl_key);
                    json.put("sc_id",JyConfig.getInstance().sc_id );
                    // save_time is added only for a non-empty value; null or "" sends the request
                    // without it.
                    if (sendRestart != null&& !sendRestart.isEmpty()){
                        json.put("save_time",sendRestart );
                    }
                    wsClient.async_send(json.toString());
                    LogUtil.d( "sendRestartGame...");
                } catch (JSONException e) {
                    e.printStackTrace();
                    reportError("sendRestartGame json error: "  + e.toString());
                }

            }
        });

    }


    //下发角色ID变换口令; the server answers with "change_handle"
    public void sendChangleHandle(String action, String cmd){
        // Queued like the other session requests; it carries action and cmd unchanged, together
        // with sc_id.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.SIGNIN) {
                    reportError("sendChangleHandle in non SIGNIN state." + state);
                    return;
                }
                try {
                    JSONObject json = new JSONObject();
                    json.put("id", "change_handle");
                    json.put("from", JyConfig.getInstance().sn);
                    json.put("to", JyConfig.getInstance().gl_key);
                    json.put("sc_id", JyConfig.getInstance().sc_id);
                    json.put("action", action);
                    json.put("cmd", cmd);
                    wsClient.async_send(json.toString());
                } catch (JSONException e) {
                    reportError("sendChangleHandle json error: " + e.toString());
                }
            }
        });
    }

    /**
     * Queued request that carries run_path and run_args unchanged. The runas reply reports
     * success, or passes the failing code on.
     */
    public void sendRunas(String run_path, String run_args){
        executor.execute(new Runnable() {
            @Override
            public void run() {

                if (state != ConnectionState.SIGNIN) {
                    reportError("sendRestartGame in non SIGNIN state."
                            + state);
                    return;
                }

                LogUtil.i( "sendRunas: ");
                try {
                    JSONObject json = new JSONObject();
                    json.put("id", "runas");
                    json.put("from", JyConfig.getInstance().sn);
                    json.put("to", JyConfig.getInstance().gl_key);
                    json.put("sc_id",JyConfig.getInstance().sc_id );
                    json.put("run_path",run_path );
                    json.put("run_args",run_args );
                    LogUtil.d( "sendRunas...");
                    wsClient.async_send(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    String error = "sendRunas json error: ";
                    reportError(error  + e.toString());
                }

            }
        });

    }




    //获取显示器数量
    public void getMonitorNumber() {
        // Queued request with opt "get" and no monitorID. The reply carries a positive monitor
        // count, which onWebsocketMessage stores in JyConfig.monitorNum.
        executor.execute(new Runnable() {
            @Override
            public void run() {

                if (state != ConnectionState.SIGNIN) {
                    reportError("getMonitorNumber in non SIGNIN state."
                            + state);
                    return;
                }

                LogUtil.i( "getMonitorNumber: ");
                try {
                    JSONObject json = new JSONObject();
                    json.put("id", "monitor");
                    json.put("from", JyConfig.getInstance().sn);
                    json.put("to", JyConfig.getInstance().gl_key);
                    json.put("sc_id",JyConfig.getInstance().sc_id );
                    json.put("opt", "get");
                    LogUtil.d( "getMonitorNumber...");
                    wsClient.async_send(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    reportError( "getMonitorNumber json error: "  + e.toString());
                }

            }
        });
    }



    /**
     * Sends one non-V1 ping on the executor, outside the timer schedule. pingToMS itself skips the
     * send unless the state is SIGNIN.
     */
    public void ping() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                pingToMS();;
            }
        });
    }


    /**
     * Errors during or after close are dropped, so a requested shutdown does not reach
     * onChannelError.
     */
    @Override
    public void onWebSocketError(String error) {
        if ((state != ConnectionState.CLOSING) && (state != ConnectionState.CLOSED))
            reportError("WebSocket error: " + error);
    }

    /**
     * Socket-open callback. It proceeds unless the state is CLOSING, CLOSED or ERROR or the
     * listener has been cleared.
     */
    @Override
    public void onWebsocketOpen() {
        if (state == ConnectionState.CLOSING || state == ConnectionState.CLOSED)
            return;

        if (state == ConnectionState.ERROR)
            return;

        if (events == null)
            return;

        // CONNECTED is set before onConnectedToMS runs, so the listener already sees the new
        // state.
        state = ConnectionState.CONNECTED;
        events.onConnectedToMS();

        // ProtocolVersion picks the sign-in message. "V1" sends register at once on this callback
        // thread, while any other value queues sign_in with an MD5 signature. In both cases the
        // state reaches SIGNIN only when the matching ack arrives.
        if (JyConfig.getInstance().ProtocolVersion.equals("V1"))
            signToMSInternal_V1();
        else
            signInToMS();

    }

    /**
     * Parses the frame into a WebSocketMessage, drops it if it comes from a peer other than
     * gl_key, and dispatches on the message id. Ids that are not listed fall to default and are
     * ignored.
     */
    @Override
    public  void onWebsocketMessage(String raw) {
        if ((state == ConnectionState.CLOSING) || (state == ConnectionState.CLOSED)|| (state == ConnectionState.ERROR)) {
            LogUtil.d("onWebsocketMessage unnormal state" + state);
            return;
        }

        // events is read once so a close running on the pool cannot clear it mid-dispatch.
        final SignalingEvents events = this.events;
        if (events == null)
            return;

        LogUtil.d("onWebsocketMessage=" + raw);

        // processWebsocketMessage fills only the fields that the case for this id reads. On a JSON
        // error it reports the error, and the dispatch below still runs on whatever fields were
        // filled.
        WebSocketMessage msgData = new WebSocketMessage();
        processWebsocketMessage(raw,  msgData);
        LogUtil.d("onWebsocketMessage gl_key:" + msgData.getFrom());
        LogUtil.d("onWebsocketMessage JyConfig.getInstance().gl_key:" + JyConfig.getInstance().gl_key);
        // An empty or missing from passes this check; only a non-empty from that differs from
        // gl_key is discarded. For example, from "" is dispatched, while from "abc" is dropped
        // when gl_key is anything else.
        if(msgData.getFrom() != null && !msgData.getFrom().equals("")) {
            if (!msgData.getFrom().equals(JyConfig.getInstance().gl_key)) {
                LogUtil.e("消息串了！！");
                return;
            }
        }

        switch(msgData.getId()) {
            // register_ack answers the V1 register and sign_in_ack answers the other sign-in. Both
            // lead to the same SIGNIN setup.
            case "sign_in_ack":
            case "register_ack":
                state = ConnectionState.SIGNIN;
                LogUtil.d("onWebsocketMessage sign_in_ack: " + state);
                // Cancelling the previous timer first keeps a repeated ack from leaving two ping
                // schedules running.
                if (pingTimer != null)
                    pingTimer.cancel();

                pingTimer = new Timer();
                // Both delay and period are PING_INTERVAL, so the first ping goes out 30 s after
                // sign-in and then every 30 s. It runs on the Timer's own thread rather than the
                // executor, and the protocol version is read each time the task runs.
                pingTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (JyConfig.getInstance().ProtocolVersion.equals("V1"))
                            pingToMS_V1();
                        else
                            pingToMS();
                    }
                }, PING_INTERVAL, PING_INTERVAL);

                if ( events != null )
                    events.onSignInToMS();
                break;


            case "rtc_sdp_ack":
                LogUtil.d("onWebsocketMessage: rtc_sdp_ack" );
                break;
            // answer and offer both become a remote description, and candidate rebuilds an
            // IceCandidate from the fields parsed out of the nested sdp JSON. Any other body type
            // is ignored.
            case "rtc_sdp":
                String body_type = msgData.getBody_type();
                String sdp = msgData.getSdp();

                if(body_type.equals("answer")) {
                    SessionDescription sessionDescription = new SessionDescription(
                            SessionDescription.Type.ANSWER,
                                sdp);

                    if (events != null)
                        events.onRemoteDescription(sessionDescription);

                } else if (body_type.equals("offer")) {
                    // The offer type is derived from the received text through fromCanonicalForm,
                    // while answer uses the constant. Both are handed to the listener as the
                    // remote description.
                    SessionDescription sessionDescription = new SessionDescription(
                            SessionDescription.Type.fromCanonicalForm(body_type),
                            sdp);

                    if (events != null)
                        events.onRemoteDescription(sessionDescription);

                }else if (body_type.equals("candidate")) {

                    String id = msgData.getIceSdpMid();
                    int mLineIndex = msgData.getIceSdpMLineIndex();
                    String candidate = msgData.getIceSdp();

                    IceCandidate iceIceCandidate = new IceCandidate(id, mLineIndex, candidate);

                    if (events != null)
                        events.onRemoteIceCandidate(iceIceCandidate);
                }

                break;

            // Reply to a start request; code 200 means the game started.
            case "start_game":
                LogUtil.d("游戏已启动");
                int code = msgData.getCode();
                String msg_b = msgData.getMessage();
                if (code == GsCode.OK) {
                    if ( events != null) {
                        events.onGameStart();
                    }
                }
                else {
                    if ( events != null) {
                        // In reconnect mode ERR_IN_GAME (502) is reported as a start as well. In
                        // any other mode, 502 goes to onGsEventCode like the other failures.
                        if (code == GsCode.ERR_IN_GAME && JyConfig.getInstance().startGameMode == JyConfig.START_GAME_MODE.GAME_MODE_RECONNECT) {
                            events.onGameStart();//重连也当作启动成功
                        } else {
                            LogUtil.e( "[in]:  启动游戏失败 code=" + code + "msg=" + msg_b);
                            events.onGsEventCode(code, msg_b);
                        }
                    }
                }
                break;

            case "start_game_ack":
                break;
            // Takeover reply. Code 200 counts as a game start for this client.
            case "takePlayGame":
                int code_take = msgData.getCode();
                String msg_take = msgData.getMessage();
                if (code_take == GsCode.OK) {
                    LogUtil.d("接管会话");
                    if ( events != null )
                        events.onGameStart();//接管成功当作游戏开始
                }
                else {
                    LogUtil.e("[in]:  游戏会话失败 code=" + code_take + "msg=" + msg_take);
                    if ( events != null )
                    {
                        events.onGsEventCode(code_take,msg_take);
                    }
                }
                break;

            // On code 200 the listener gets onTakenOver. Other codes are only logged, and nothing
            // is reported.
            case "taken_away":
                int code_taken = msgData.getCode();
                String msg_taken = msgData.getMessage();
                if (code_taken == GsCode.OK){
                    LogUtil.d("会话已被接管");
                    // Unlike most cases here, events is not null-checked in this and several later
                    // cases; the local copy taken above is known to be non-null.
                    events.onTakenOver();
                }
                else {
                    LogUtil.e("[in]:  会话接管失败 code=" + code_taken + "msg=" + msg_taken);
                }

                break;

            // changed_handle, which is a different id from change_handle below, reports success as
            // onGsEventCode 54003; a failure is only logged.
            case "changed_handle":
                int code_change = msgData.getCode();
                String msg_change = msgData.getMessage();
                if (code_change == GsCode.OK) {
                    LogUtil.d( "操控权限改变");
                    events.onGsEventCode(54003,"操控权限被调整");
                }
                else {
                    LogUtil.e("[in]:  操控权限改变失败 code=" + code_change + "msg=" + msg_change);
                }
                break;

            // Reconnect reply. Code 200 is reported as onGameStart, and other codes go to
            // onGsEventCode with the server message.
            case "reconPlayGame":
                int code_recon = msgData.getCode();
                String msg_recon = msgData.getMessage();
                if (code_recon == GsCode.OK) {
                    LogUtil.d( "重连游戏");
                    events.onGameStart();//重连也当作启动成功
                }
                else {
                    LogUtil.e("[in]:  重连游戏失败 code=" + code_recon + "msg=" + raw);
                    events.onGsEventCode(code_recon,msg_recon);
                }
                break;

            // pause_game and stop_game read no body fields; each only forwards its event.
            case "pause_game":
                LogUtil.d( "game pause");
                if ( events != null )
                    events.onGamePause();
                break;

            case "stop_game":
                LogUtil.d( "game stop");
                if ( events != null )
                    events.onGameStop();
                break;
            case "server_err":
                int err = msgData.getCode();
                String msg_err = msgData.getMessage();
                // ERR_GAME_EXIT and ERR_GAME_CONFIG_MODIFIED are reported with fixed text; any
                // other code is reported once with the server message.
                if(err == GsCode.ERR_GAME_EXIT){
                    LogUtil.d( "server_err: 游戏退出");
                    if ( events != null )
                        events.onGsEventCode(GsCode.ERR_GAME_EXIT, "游戏退出");
                }
                else if(err == GsCode.ERR_GAME_CONFIG_MODIFIED){
                    LogUtil.d( "server_err: 游戏配置已修改");
                    if ( events != null )
                        events.onGsEventCode(GsCode.ERR_GAME_CONFIG_MODIFIED, "游戏配置已修改");
                }
                else {
                    if ( events != null )
                        events.onGsEventCode(err, msg_err);
                }
                break;

            // The server's code and message are not passed on. The listener gets only
            // EVENT_LEVEL_MODIFIED_SUCC for 200, or EVENT_LEVEL_MODIFIED_FAIL for anything else.
            case "set_rate_level":
                int code_rate = msgData.getCode();
                String msg_rate = msgData.getMessage();
                if (code_rate == GsCode.OK) {
                    LogUtil.d("游戏视频质量修改成功");
                    if ( events != null )
                        events.onGsEventCode(GsCode.EVENT_LEVEL_MODIFIED_SUCC, "游戏视频质量修改成功");
                }
                else {
                    LogUtil.d("游戏视频质量修改失败");
                    if ( events != null )
                        events.onGsEventCode(GsCode.EVENT_LEVEL_MODIFIED_FAIL, "游戏视频质量修改失败");
                }
                break;

            // The body is logged but not passed on. The listener always receives 513, the value of
            // ERR_FORCE_STOP.
            case "stop_session":
                LogUtil.e( "onWebsocketMessage: stop_session msg:" +  msgData.getBody());
                if ( events != null )
                    events.onGsEventCode(513,"BS下发通知GS退出");
                break;
            // The code comes from the body JSON, and the whole body text is passed as the message.
            case "server_warning":
                int warning = msgData.getCode();
                String warning_msg = msgData.getBody();
                LogUtil.e( "onWebsocketMessage: stop_session msg:" +  warning_msg);
                if ( events != null )
                    events.onGsEventCode(warning,warning_msg);
                break;
            case "ping_ack":
                LogUtil.d( "ping_ack");
                break;
            case "monitor":
                // A positive monitor count is a reply to getMonitorNumber; a count of 0 is the
                // reply to changeMonitor and is judged by its code. The count is kept in JyConfig,
                // where WhaleCloud.getMonitorNumber reads it.
                if (msgData.getMonitorNum() >0) {
                    JyConfig.getInstance().monitorNum = msgData.getMonitorNum();
                    events.onGsEventCode(54108, "获取显示器数量成功");
                }else {
                    if (msgData.getCode() == GsCode.OK){
                        events.onGsEventCode(54109, "切换显示器成功");
                    }else {
                        events.onGsEventCode(44109, "切换显示器失败");
                    }
                }
                break;
            // Hang-up reply: 54103 on code 200, otherwise 44103 with the server code and message
            // appended to the text.
            case "scHangUp":
                int code_gsHangUpRep = msgData.getCode();
                String msg_gsHangUpRep = msgData.getMessage();
                if (code_gsHangUpRep == GsCode.OK){
                    LogUtil.d("挂机成功");
                    events.onGsEventCode(54103, "挂机成功");
                }else {
                    LogUtil.e("[in]:  挂机失败 code=" + code_gsHangUpRep + "msg=" + raw);
                    events.onGsEventCode(44103, "挂机失败：code="+code_gsHangUpRep+" body="+msg_gsHangUpRep);
                }
                break;
            // Hang-up timer reply, mapped like scHangUp to 54102 or 44102.
            case "set_hang_up_timer":
                int code_gsHangUpTimeRep = msgData.getCode();
                String msg_gsHangUpTimeRep = msgData.getMessage();
                if (code_gsHangUpTimeRep == GsCode.OK){
                    LogUtil.d("设置挂机时间成功");
                    events.onGsEventCode(54102, "设置挂机时间成功");
                }else {
                    LogUtil.e("[in]:  设置挂机时间失败 code=" + code_gsHangUpTimeRep + "msg=" + raw);
                    events.onGsEventCode(44102, "设置挂机时间失败：code="+code_gsHangUpTimeRep+" body="+msg_gsHangUpTimeRep);
                }

                break;
            // Reply to roomHandle: 54104 on success, otherwise 44104 with the code and message in
            // the text.
            case "set_handle_enable":

                int code_gsHandleReq = msgData.getCode();
                String msg_gsHandleReq = msgData.getMessage();
                if (code_gsHandleReq == GsCode.OK){
                    LogUtil.d("操控权限调整成功");
                    events.onGsEventCode(54104, "操控权限调整成功");
                }else {
                    LogUtil.e("[in]:  操控权限调整失败 code=" + code_gsHandleReq + "msg=" + raw);
                    events.onGsEventCode(44104,"操控权限调整失败：code="+code_gsHandleReq+" body="+msg_gsHandleReq);
                }
                break;
            // Reply to sendChangleHandle: 54105 on success, otherwise 44105 with the code and
            // message.
            case "change_handle":
                int code_gsChangeHandlePres = msgData.getCode();
                String msg_gsChangeHandlePres = msgData.getMessage();
                if (code_gsChangeHandlePres == GsCode.OK){
                    LogUtil.d("设置联机操控设备成功");
                    events.onGsEventCode(54105, "操控权限调整成功");
                }else {
                    LogUtil.e("[in]:  设置联机操控设备失败 code=" + code_gsChangeHandlePres + "msg=" + raw);
                    events.onGsEventCode(44105,"操控权限调整失败：code="+code_gsChangeHandlePres+" body="+msg_gsChangeHandlePres);
                }
                break;
            // Restart reply: 54106 on success, otherwise 44106 with the code in the text.
            case "restart_game":
                int code_gsRestartRes = msgData.getCode();
                String msg_gsRestartRes = msgData.getMessage();
                if (code_gsRestartRes == GsCode.OK){
                    LogUtil.d("重启游戏成功");
                    events.onGsEventCode(54106, "重启游戏成功成功");
                }else {
                    LogUtil.e("[in]:  重启游戏失败 code=" + code_gsRestartRes + "msg=" + raw);
                    events.onGsEventCode(44106,"重启游戏失败 code=" + code_gsRestartRes + "msg="+ msgData.getBody());
                }
                break;
            // runas reply: 54107 on success, otherwise 44107 with the code in the text.
            case "runas":
                int code_gsRunasRes = msgData.getCode();
                String msg_gsRunasRes = msgData.getMessage();
                if (code_gsRunasRes == GsCode.OK){
                    LogUtil.d("runas成功");
                    events.onGsEventCode(54107, "启动进程成功");
                }else {
                    LogUtil.e("[in]:  runas code=" + code_gsRunasRes+ "msg=" + raw);
                    events.onGsEventCode(44107,"启动进程失败 code=" + code_gsRunasRes + "msg="+ msgData.getBody());
                }
                break;
            // Every failure is reported as 44110. The known codes 510, 515, 315 and 316 only
            // change the text, and any other code falls to the last branch.
            case "manual_save":
                int code_gsSaveReq = msgData.getCode();
                String msg_gsSaveReq = msgData.getMessage();
                if (code_gsSaveReq == GsCode.OK){
                    LogUtil.d("manual_save成功");
                    events.onGsEventCode(54110, "手动存档成功");
                }else if (code_gsSaveReq == GsCode.ERR_GAME_NOT_START){
                    LogUtil.e("[in]: 手动存档失败，游戏未启动  code=" + code_gsSaveReq + "msg=" + raw);
                    events.onGsEventCode(44110, "手动存档失败，游戏未启动 code=" + code_gsSaveReq+ "msg="+  msgData.getBody());
                }else if (code_gsSaveReq == GsCode.ERR_ILLEGAL_USER){
                    LogUtil.e("[in]:  手动存档失败，用户非法 code=" + code_gsSaveReq + "msg=" + raw);
                    events.onGsEventCode(44110, "手动存档失败，用户非法 code=" + code_gsSaveReq+ "msg="+  msgData.getBody());
                }else if (code_gsSaveReq == GsCode.ERR_SAVE_GAME_ERROR){
                    LogUtil.e("[in]:  手动存档失败，提交存档失败 code=" + code_gsSaveReq + "msg=" + raw);
                    events.onGsEventCode(44110, "手动存档失败，提交存档失败 code=" + code_gsSaveReq+ "msg="+  msgData.getBody());
                }else if (code_gsSaveReq == GsCode.ERR_GAME_CANT_SAVE) {
                    LogUtil.e("[in]:  手动存档失败，提交存档失败 code=" + code_gsSaveReq + "msg=" + raw);
                    events.onGsEventCode(44110, "手动存档失败，游戏不支持存档 code=" + code_gsSaveReq + "msg=" + msgData.getBody());
                }
                else {
                    LogUtil.e("[in]:  手动存档失败，other code=" + code_gsSaveReq + "msg=" + raw);
                    events.onGsEventCode(44110, "手动存档失败，other code=" + code_gsSaveReq + "msg=" + msgData.getBody());
                }

                break;

            // A forwarded payload is passed on only when it is non-empty. The flow value was
            // already stored in forwardFlow during parsing.
            case "forward":
                String data = msgData.getData();
                if (!TextUtils.isEmpty(data)){
                    events.onForwardMsgFromGs(data);
                }
                break;

            // Code 0 reports 94000 and code 1 reports 94001, both with empty text; any other code
            // is ignored.
            case "rotation":
                int CodeRotation = msgData.getCode();
                if (CodeRotation == 0){
                    events.onGsEventCode(94000,"");
                }else if (CodeRotation == 1 ){
                    events.onGsEventCode(94001,"");
                }
                break;

            default:
                break;
        }


    }


    /**
     * Returns the lowercase hex MD5 of s encoded as UTF-8. The result is always 32 characters,
     * because each of the 16 digest bytes gives two digits. If no MD5 provider is found, the
     * process exits.
     */
    public static String getMD5Str(String s) {
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(s.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();

        for (int i=0; i < byteArray.length; i++) {
            // Masking with 0xFF turns a negative byte into 0..255, and single-digit values get a
            // leading zero. For example, byte 0x0A becomes "a" and is written "0a", and byte -1
            // becomes 255 and is written "ff".
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            else
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
        }

        return md5StrBuff.toString();
    }

    /**
     * Copies id, from and to into data, then only the fields the dispatch needs for that id. A
     * missing required key throws JSONException, which ends parsing and goes to reportError;
     * fields already set stay on data.
     */
    private void processWebsocketMessage(String msg, WebSocketMessage data) {

        try {
            JSONObject json = new JSONObject(msg);
            String _msg_id = json.getString("id");
            data.setId(_msg_id);
            // optString gives "" for a missing from or to, and the sender check in
            // onWebsocketMessage lets "" through.
            data.setFrom(json.optString("from"));
            data.setTo(json.optString("to"));
            if (_msg_id.equals("forward")) {
                data.setData(json.getString("data"));
                // flow is required on forward messages. Its latest value is kept for
                // sendForwardMsg2Gs.
                this.forwardFlow = json.getInt("flow");
            }else if (_msg_id.equals("rtc_sdp")) {
                // The body is read as text and parsed again. For a candidate, its sdp value is
                // parsed a third time to reach sdpMid, sdpMLineIndex and candidate.
                String  body = json.getString("body");
                JSONObject body_json = new JSONObject(body);
                String type = body_json.getString("type");
                data.setBody_type(type);

                String sdp = body_json.getString("sdp");
                data.setSdp(sdp);

                if (type.equals("candidate")) {
                    JSONObject body_json_data = new JSONObject(sdp);

                    String id = body_json_data.getString("sdpMid");
                    int mLineIndex = body_json_data.getInt("sdpMLineIndex");
                    String candidate = body_json_data.getString("candidate");

                    data.setIceSdp(candidate);
                    data.setIceSdpMid(id);
                    data.setIceSdpMLineIndex(mLineIndex);
                }
            } else if (_msg_id.equals("start_game")||_msg_id.equals("takePlayGame")||
                        _msg_id.equals("taken_away")||_msg_id.equals("reconPlayGame")||_msg_id.equals("server_err")||
                        _msg_id.equals("set_rate_level") || _msg_id.equals("scHangUp") || _msg_id.equals("set_hang_up_timer")
                        || _msg_id.equals("changed_handle")|| _msg_id.equals("set_handle_enable")
                        || _msg_id.equals("restart_game") || _msg_id.equals("change_handle")
                        || _msg_id.equals("runas") || _msg_id.equals("manual_save") || _msg_id.equals("rotation")) {

                // All reply ids in this group share a body with code and msg, and both are
                // required.
                String  body = json.getString("body");
                JSONObject body_json = new JSONObject(body);

                int code = body_json.getInt("code");
                String msgb = body_json.getString("msg");
                data.setCode(code);
                data.setMessage(msgb);

            }else if (_msg_id.equals("stop_session")) {
                String  body = json.getString("body");
                data.setBody(body);
            }else if (_msg_id.equals("server_warning")) {
                String  body = json.getString("body");
                JSONObject body_json = new JSONObject(body);

                int code = body_json.getInt("code");
                data.setBody(body);
                data.setCode(code);
            }else if(_msg_id.equals("monitor")){
                // optInt yields 0 when monitor is absent. A reply without a count is therefore
                // handled as a set reply and must carry a body with code.
                int InstanceNum = json.optInt("monitor");
                data.setMonitorNum(InstanceNum);
                if(InstanceNum < 1){
                    String  body = json.getString("body");
                    JSONObject body_json = new JSONObject(body);

                    int code = body_json.getInt("code");
                    data.setBody(body);
                    data.setCode(code);
                }
            }
            else {
                LogUtil.w("onWebsocketMessage: unknow msg:" + json.toString());
            }

        }catch(JSONException e) {
            // A parse failure is treated as a channel error, which moves the client to ERROR
            // through reportError.
            reportError("WebSocket message JSON parsing error: " + e.toString());
        }

    }

    /**
     * Resets state to NEW and always builds a fresh channel; any earlier wsClient is disconnected
     * before being replaced.
     */
    private void connectToMSInternal() {
        String url = JyConfig.getInstance().msUrl;
        LogUtil.d("Connect to MS: " + url);
        if (wsClient != null) {
            wsClient.disconnect(true);
        }
        // NEW is set before the new channel opens, so the channel's onWebsocketOpen passes its
        // state checks even if the client was in ERROR.
        state = ConnectionState.NEW;
        wsClient = new OkWebSocketChannel(this);
        wsClient.connect(url);
    }

    //called by >>  Async
    private void closeInternal() {
        // Runs on the executor after close has set CLOSING.
        if(wsClient != null) {
            wsClient.disconnect(true);
        }
        // Clearing events stops every later callback; message dispatch drops frames once it reads
        // events as null.
        events = null;
        state = ConnectionState.CLOSED;

    }

    // Ping interval.
    private static final int PING_INTERVAL = 30000;
    // send ping message
    private void pingToMS() {
        // The ping is skipped unless the client is signed in, so a timer that fires after an error
        // or during close sends nothing.
        if (state != ConnectionState.SIGNIN) {
            LogUtil.d("pingToMS fail: " + state);
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("id", "ping");
            json.put("type", "ua");
            json.put("uid", JyConfig.sn);
            json.put("room_id", "0");
            wsClient.async_send(json.toString());
            LogUtil.d( "pingToMs...");
        }catch (JSONException e) {
            e.printStackTrace();
            reportError("pingToMS error: " +  e.toString());
        }
    }

    /**
     * V1 ping that carries the session and room ids. Unlike pingToMS, it sends without checking
     * the state.
     */
    private void pingToMS_V1() {
        try {
            JSONObject json = new JSONObject();
            json.put("id", "ping");
            json.put("type", JyConfig.getInstance().os_type_ms);
            json.put("uid", JyConfig.sn);
            json.put("status","gaming");
            json.put("sc_id", JyConfig.getInstance().sc_id);
            json.put("room_id", JyConfig.getInstance().room_id);
            wsClient.async_send(json.toString());
            LogUtil.d( "pingToMS_V1...");
        }catch (JSONException e) {
            e.printStackTrace();
            reportError("pingToMS_V1 json error: " +  e.toString());
        }
    }

    //send signIn info
    private void signInToMS() {
        // Queues the sign_in message. The message is built when the task runs, so sn and signkey
        // are read at that moment.
        LogUtil.d("signInToMS");

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    json.put("id", "sign_in");
                    json.put("type", "ua");
                    json.put("uid", JyConfig.sn);
                    // sign is getMD5Str of JyConfig.sn followed directly by signkey, with no
                    // separator.
                    json.put("sign", getMD5Str(JyConfig.sn+JyConfig.getInstance().signkey));
                    wsClient.async_send(json.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    reportError( "signToMSInternal json error: "  + e.toString());
                }

            }
        });

    }

    /**
     * Sends register at once on the calling thread, which is the socket-open callback. The
     * server's register_ack completes sign-in.
     */
    private void signToMSInternal_V1() {
        LogUtil.d("signToMSInternal_V1");

        try {
            JSONObject json = new JSONObject();
            json.put("id", "register");
            json.put("type", "ua");
            json.put("uid", JyConfig.sn);
            json.put("token",JyConfig.getInstance().ms_token);
            wsClient.async_send(json.toString());
        }catch (JSONException e) {
            e.printStackTrace();
            reportError("signToMSInternal_V1 json error: " +  e.toString());
        }
    }

    /**
     * Queued start request used by startGame, takePlayGame and reconPlayGame. id names both the
     * request and the reply case that handles it. Here game_args is sent empty, and session_id and
     * gp_num sit at top level.
     */
    public void sendPlayStart_V1(final String id) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(state != ConnectionState.SIGNIN ) {
                    reportError("sendPlayStart_V1 in non SIGNIN state."
                            + state);
                    return;
                }
                LogUtil.i("sendPlayStart_V1: ");
                try {
                    JSONObject json_inner = new JSONObject();


                    JSONObject json = new JSONObject();

                    json.put("id", id);
                    json.put("from",JyConfig.getInstance().sn );
                    json.put("to", JyConfig.getInstance().gl_key);
                    json.put("play_config", JyConfig.getInstance().play_config);
                    json.put("game_args", "");
                    json.put("session_id", JyConfig.getInstance().sc_id);
                    json.put("gp_num", JyConfig.getInstance().getJoystickNum());

                    LogUtil.d("sendPlayStart_V1:" + json.toString());
                    wsClient.async_send(json.toString());
                }catch (JSONException e) {
                    reportError("sendPlayStart_V1 json error");
                }
            }
        });

    }


    /**
     * Logs at once and queues the state change, so it can be called from any thread. Only an error
     * reported while the state is not ERROR reaches onChannelError; later errors are logged and
     * dropped until the state leaves ERROR.
     */
    private void reportError(final String errorMessage) {

        LogUtil.d("reportError :" + errorMessage);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.ERROR) {
                    state = ConnectionState.ERROR;
                    if ( events != null )
                        events.onChannelError(errorMessage);
                }
            }
        });
    }

    /**
     * Passed to the listener whether or not close was requested. Once closeInternal has cleared
     * events, the call is skipped.
     */
    @Override
    public void onWebSocketClose() {
        if ( events != null )
            events.onChannelClose();
    }



    /**
     * Queued forward of an opaque message to the game side, tagged with the latest forwardFlow and
     * with sc_id under key session.
     */
    public void sendForwardMsg2Gs(String msg) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(state != ConnectionState.SIGNIN ) {
                    reportError("sendPlayStart_V1 in non SIGNIN state."
                            + state);
                    return;
                }
                try {
                    JSONObject json = new JSONObject();
                    json.put("flow", forwardFlow);
                    json.put("id", "forward");
                    json.put("from",JyConfig.getInstance().sn );
                    json.put("to", JyConfig.getInstance().gl_key);
                    json.put("session", JyConfig.getInstance().sc_id);
                    json.put("data", msg);

                    LogUtil.d("onForwardMsg2Gs:" + json.toString());
                    wsClient.async_send(json.toString());
                }catch (JSONException e) {
                    reportError("onForwardMsg2Gs json error");
                }
            }
        });

    }
}
