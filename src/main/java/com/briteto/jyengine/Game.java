/*
 * Runs one cloud game session on the client through a state machine in gameState: INIT, then
 * SIGNIN, START and CONNECTED, ending in STOPING and STOP, or in FAIL. A SignalingClient carries
 * the server dialog and an RtcClient carries the media stream and the data channel. The expected
 * call order is the constructor, then init() to create the signaling client, then startGame_V1();
 * after that the callbacks in mSignalingListener and mRtcListener move the state forward. A
 * one-second StateTickTask enforces a timeout for each state and sends heartbeats, and handleError
 * turns a failure into a delayed _stopGame. Input methods send packets on the data channel only
 * while CONNECTED, and data-channel replies reach OnGameListener as JyFeedBackEvent objects. These
 * state fields are shared without locks by the caller's thread, the timer thread, executor threads
 * and callback threads.
 */
package com.briteto.jyengine;

import android.os.Build;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.bs.ApiRequest;
import com.briteto.jyengine.bs.OnApiRequestListener;
import com.briteto.jyengine.eventbus.MouseEvent;
import com.briteto.jyengine.input.CInputProtocolTouch;
import com.briteto.jyengine.input.InputController;
import com.briteto.jyengine.input.InputHandler;
import com.briteto.jyengine.input.InputMousePercent;
import com.briteto.jyengine.input.InputText;
import com.briteto.jyengine.input.TouchEvent;
import com.briteto.jyengine.input.tController;
import com.briteto.jyengine.input.tMouse;
import com.briteto.jyengine.ms.SignalingClient;
import com.briteto.jyengine.ms.SignalingEvents;
import com.briteto.jyengine.rtc.RtcClient;
import com.briteto.jyengine.rtc.RtcEvents;
import com.briteto.jyengine.utils.CpuMonitor;
import com.briteto.jyengine.utils.ThreadManager;

import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ThreadPoolExecutor;

import org.quavozo.IceCandidate;
import org.quavozo.PeerConnection;
import org.quavozo.SessionDescription;
import org.quavozo.VideoFrame;
import org.quavozo.VideoSink;
import org.quavozo.VideoTrack;

public class Game {
    /**
     * Minimum gap in milliseconds between heartbeat reports while CONNECTED. Because
     * lastHeartBeatReportTimestamp starts at 0, the first connected tick sends a heartbeat at
     * once. After that one goes out on the first tick that is at least 25 s after the previous
     * one.
     */
    public static final long HEARTBEAT_REPORT_DELAY_MS = 25000L;
    public final static int BS_MAX_TIMEOUT = 30;
    /**
     * Number of ticks allowed in INIT before the MS login is retried or failed; at one tick per
     * second this is about 15 seconds.
     */
    public final static int MS_SIGNIN_MAX_TIMEOUT = 15;
    public final static  int MS_GAME_START_MAX_TIMEOUT = 120;
    /**
     * Number of ticks allowed in START before error 43000; about 40 seconds at one tick per
     * second.
     */
    public final static  int CONNECT_MAX_TIMEOUT = 40;
    /**
     * Receives error, event, stop, QoS and feedback notifications. Most call sites check it for
     * null, so the session logic runs whether or not a listener is set.
     */
    public OnGameListener callback;
    public Game mInstance = null;
    public String TAG    = "[Game]: ";
    /**
     * Session states. handleError treats STOPING, STOP, FAIL and HANG_UP as states that ignore new
     * errors, and _stopGame returns early only from NULL, STOPING and STOP.
     */
    public enum GameState{
        STAT_GAME_NULL,
        STAT_GAME_NEW,
        STAT_GAME_INIT,
        STAT_GAME_SIGNIN,        //已注册MS
        STAT_GAME_START,         //游戏已启动
        STAT_GAME_CONNECTED,     //已建立连接
        STAT_GAME_STOPING,
        STAT_GAME_STOP,
        STAT_GAME_FAIL,
        STAT_GAME_IN_QUEUE,      //排队中
        STAT_GAME_HANG_UP,       //挂起状态
        STAT_GAME_TAKENOVER      //游戏被接管
    }
    public int bsTimeout 		= 0;
    /**
     * Counts ticks spent in INIT waiting for the MS login. It is reset to 0 on each retry and held
     * at 0 while hung up.
     */
    public int msTimeout 		= 0;
    /**
     * Remaining MS login retries. Starting at 1, the first timeout reconnects once and the second
     * one fails with 42000.
     */
    public int msTryCnt 		= 1;
    /**
     * Counts ticks spent in SIGNIN; the limit is the configured game_start_max_timeout.
     */
    public int startGameTimeOut = 0;
    /**
     * Counts ticks spent in START while waiting for ICE to connect.
     */
    public int connectTimeOut 	= 0;
    /**
     * Epoch milliseconds of the last heartbeat sent.
     */
    public long lastHeartBeatReportTimestamp = 0;
    /**
     * Cancelled and set to null during stop.
     */
    public Timer queueTimer;
    public int queueQueryCnt   = 0;
    public int heartBeatCnt    = 0;
    /**
     * Idle alarm counters; clearIdel() zeroes both on every user input path.
     */
    public int timeoutPreAlarmCnt  = 0;
    public int timeOutAlarmCnt  = 0;
    /**
     * Render size set by setGameRect. Command 7 in onDataChannelMsg uses it to scale the server's
     * mouse position, which arrives in ten-thousandths of the picture.
     */
    public short mSurfaceViewWidth;
    public short mSurfaceViewHeight;
    /**
     * Position in the secret controller button sequence that sendController matches. It goes back
     * to 0 on a mismatch or once the sequence completes.
     */
    public int secretCodePadIndex = 0;
    // 内部组件

    public long timeStampQosReport 	= 0;
    /**
     * Current session state, read and written from several threads without locking.
     */
    public GameState gameState 		= GameState.STAT_GAME_NULL;

    /**
     * Created only when CpuMonitor.isSupported() is true; otherwise cpuUsage stays "0".
     */
    public CpuMonitor cpuMonitor;
    /**
     * Latest average CPU usage as text. It is refreshed on each tick and included in the 30-second
     * QoS report.
     */
    public String cpuUsage = "0";

    /**
     * Created by init(). The INIT retry in the tick task replaces it, and reConnectMS sets it to
     * null for 30 s before building a new one.
     */
    public SignalingClient signalClient 	= null;
    /**
     * Created in onSignInToMS once the EGL base exists, so it is null until then; callers check it
     * before use.
     */
    public RtcClient       rtcClient     	= null;

    /**
     * Built in the constructor and kept for the whole session; key, motion and mouse input is
     * routed through it.
     */
    public InputHandler    inputHandler  	= null;
    /**
     * Last network type seen in QoS stats. A change triggers one game_event report.
     */
    public String networkType      = "";

    /**
     * This timer and task are only placeholders. startGame_V1 cancels them and schedules a fresh
     * pair, so ticks run only after a start.
     */
    public Timer 	 tickTimer 		= new Timer();
    public TimerTask tickTimerTask = new StateTickTask();
    //异步处理
    public final ThreadPoolExecutor executorGame;
    /**
     * Separate executor for outgoing controller and mouse packets. Input sends therefore do not
     * wait behind executorGame jobs, which can block for seconds (the EGL polling loop, or the
     * sleeps in _stopGame).
     */
    public final ThreadPoolExecutor sendDataexecutor;
    /**
     * Toggled on every sendController call, so the secret-sequence check runs only on alternate
     * calls.
     */
    public boolean isFirstKeyEvent = true;
    /**
     * String form of the last mouse packet sent; sendMouse compares against it to drop consecutive
     * duplicates.
     */
    public String lastSendBufString;

    /**
     * Starts CPU sampling when it is supported and wires the input handler and both executors. No
     * network work happens until init() and startGame_V1() are called.
     */
    public Game(OnGameListener listener){

        if(CpuMonitor.isSupported()){
            cpuMonitor = new CpuMonitor(JyConfig.getInstance().mApplication);
            cpuMonitor.resume();
        }
        callback    = listener;
        mInstance   = this;
        inputHandler = new InputHandler(this);
        // executorGame runs session setup, offer creation, remote description handling and
        // teardown. The send executor below carries only input packets.
        executorGame = ThreadManager.getPool();
        sendDataexecutor = ThreadManager.getCustomSingleTheadPool();
    }

    /**
     * Runs once per second on the Timer thread after startGame_V1 schedules it. Each run refreshes
     * cpuUsage, then advances the timeout counter of the current state. A counter that reaches its
     * limit becomes an MS retry or a handleError call. Blocking work here, such as the 500 ms
     * sleep before a retry, delays the next tick.
     */
    public class StateTickTask extends TimerTask {
        @Override
        public void run() {
            if (cpuMonitor != null) {
               cpuMonitor.getCpuUsageAverage();

               cpuUsage = (cpuMonitor != null) ? ""+ cpuMonitor.getCpuUsageAverage() : "0";

            }


            switch(gameState){
            case STAT_GAME_NULL:
            case STAT_GAME_NEW:
                break;
            case STAT_GAME_INIT:

                // Example: msTimeout counts from 0 to 15 over ticks one to fifteen, and the
                // sixteenth tick sees 15 and either retries or fails, so roughly 16 seconds pass.
                if(msTimeout >= MS_SIGNIN_MAX_TIMEOUT) {

                    if(msTryCnt>0) {
                        LogUtil.d("MS重连："+msTryCnt);

                        // Decrementing before the reconnect means the next timeout, with msTryCnt
                        // at 0, ends in error 42000 instead of another retry.
                        msTryCnt--;
                        msTimeout = 0;
                        // The old client is closed, then the timer thread waits 500 ms before a
                        // fresh SignalingClient with the same listener connects again.
                        signalClient.close();

                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        ApiRequest.report("game_event", "MS重连|"+msTryCnt+"| fromTimeTask","",null);
                        signalClient = new SignalingClient(mSignalingListener);
                        signalClient.connectToMS();
                    }else{
                        // No retries are left, so the session fails; the 3000 ms delay keeps it in
                        // STOPING that long before STOP is set.
                        handleError(42000, "登录MS超时！", 3000);

                    }
                }else{
                    msTimeout++;
                }
                break;
            case STAT_GAME_SIGNIN:  //已注册MS
                // The limit comes from configuration rather than MS_GAME_START_MAX_TIMEOUT; the
                // count still advances by one per tick.
                if(startGameTimeOut >= JyConfig.getInstance().game_start_max_timeout) {
                    handleError(44000, "启动游戏超时！", 3000);
                }else{
                    startGameTimeOut++;
                }
                break;
            case STAT_GAME_START:

                // Measures time from the offer until ICE reports connected. onIceConnectionChange
                // then leaves START, which ends this count.
                if(connectTimeOut >= CONNECT_MAX_TIMEOUT) {
                    handleError(43000, "视频流连接超时", 3000);
                }else{
                    connectTimeOut++;
                }
                   break;

            /*** 游戏已连接 **/
            case STAT_GAME_CONNECTED:

                // Requests stream statistics on every connected tick. The backend heartbeat below
                // is sent at most once per 25 s, and a failed heartbeat is only logged and does
                // not end the session.
                rtcClient.getStats();
                //bs心跳
                if(System.currentTimeMillis() - lastHeartBeatReportTimestamp >= HEARTBEAT_REPORT_DELAY_MS){
                    lastHeartBeatReportTimestamp = System.currentTimeMillis();
                    ApiRequest.report("gaming", "","", new OnApiRequestListener() {
                        @Override
                        public void onFailure(Exception e) {
                            LogUtil.e("心跳连接失败");
                        }
                        @Override
                        public void onResponse(String response, int id, String error) {
                            LogUtil.d("心跳连接回复: " + response);
                        }
                    });
                }
                break;
            case STAT_GAME_STOPING:
                break;
            case STAT_GAME_STOP:
                break;
            case STAT_GAME_FAIL:

                break;
            case STAT_GAME_HANG_UP:
                // Without this reset, time spent hung up would count toward the INIT login
                // timeout.
                msTimeout = 0;//hang up 期间不计算登录超时时间
                break;
            default:
                break;
            }

        }
    }

    /**
     * 表示输入空闲,不更新时间
     */
    public void clearIdel(){
        // Every input send path calls this first, so any user activity zeroes both idle alarm
        // counters, even when the packet is not sent.
        timeOutAlarmCnt = 0;
        timeoutPreAlarmCnt = 0;
    }
    /**
     * Must run before startGame_V1, which connects only when signalClient is not null.
     */
    public void init(){
        signalClient    = new SignalingClient(mSignalingListener);

    }

    /**
     * Shortcut that always uploads the game_exception report.
     */
    public void handleError(int errCode, String errMsg,  int deley){
        handleError(errCode,errMsg,deley,true);
    }


    /**
     * Does nothing once the session is stopping, stopped, failed or hung up, so the first error
     * wins and later errors from other threads are dropped. Otherwise it can report
     * game_exception, then sets FAIL before notifying the listener, then starts _stopGame with the
     * given delay and no quit report. FAIL does not stop _stopGame, which returns early only for
     * NULL, STOPING and STOP.
     */
    public  void handleError(final int errCode, final String errMsg, final int deley,final boolean isUpload){
        LogUtil.e( " handleError gameState="+gameState+"code = "+errCode+"msg ="+errMsg);
        if(gameState == GameState.STAT_GAME_STOP){
            return;
        }else  if(gameState == GameState.STAT_GAME_FAIL){
            return;
        }else  if(gameState == GameState.STAT_GAME_STOPING){
            return;
        }else  if(gameState == GameState.STAT_GAME_HANG_UP){
            return;
        }else{
            if(isUpload){
                ApiRequest.report("game_exception", errCode + "| " + errMsg,"",null);
            }
            gameState 	=  	GameState.STAT_GAME_FAIL;
            if(callback != null)
                callback.onError(errCode, errMsg);
            _stopGame("Error:" + errCode + "| " + errMsg, deley, false);

        }
    }
    /**
     * Shortcut that always uploads the event report.
     */
    public void  handleEvent( final int msgCode, final  String msgStr){
        handleEvent(msgCode,msgStr,true);
    }
    /**
     * Reports the event as game_event when asked, logs it and forwards the code and text to the
     * listener. It never changes gameState.
     */
    public  void  handleEvent(final int msgCode,final String msgStr,boolean isUpload){
        if(isUpload){
            ApiRequest.report("game_event",msgCode+"| "+ msgStr,"",null);
        }
        LogUtil.d( " handleEvent gameState="+gameState+"code = "+msgCode+"msg ="+msgStr);
        if(callback != null)
            callback.onEvent(msgCode, msgStr);
    }
    /*
    * set rect
    */
    public boolean setGameRect(int left, int top, int width, int height) {
        // Width and height are narrowed to short, so values above 32767 wrap. The size is stored
        // even when there is no input handler; in that case the method returns false.
        boolean ret = false;
        mSurfaceViewWidth = (short) width;
        mSurfaceViewHeight = (short) height;
        if (inputHandler != null) {
            inputHandler.mouse_abs.set_rect((short)left, (short)top, mSurfaceViewWidth, mSurfaceViewHeight);
            ret = true;
        }
        return ret;
    }

    /**
     * 修改清晰度
     */
    public boolean setServiceLevel(int level){
        // The signaling wrappers below all follow one pattern: forward to signalClient and return
        // true, or return false when no client exists. True means the message was handed to the
        // client, not that the server acknowledged it.
        boolean ret = false;
        if(signalClient != null){
            signalClient.sendCodeRateLevel(""+level);
            ret = true;
        }
        return ret;
    }

//插队下发房间口令
    public boolean roomHandle(String hanleStr){
        boolean ret = false;
        if(signalClient != null){
            signalClient.roomHandle(hanleStr);
            ret = true;
        }
        return ret;
    }

    public boolean saveGame(String hanleStr){
        boolean ret = false;
        if(signalClient != null){
            signalClient.saveGame(hanleStr);
            ret = true;
        }
        return ret;

    }
    public boolean setHangUpTime(String hanleStr){
        boolean ret = false;
        if(signalClient != null){
            signalClient.setHangUpTime(hanleStr);
            ret = true;
        }
        return ret;
    }
    //下发启动游戏
    public boolean sendRestartGame(String hanleStr){
        boolean ret = false;
        if(signalClient != null){
            signalClient.sendRestartGame(hanleStr);
            ret = true;
        }
        return ret;
    }
    //下发角色ID变换口令
    public boolean sendChangleHandle(String action, String cmd){
        boolean ret = false;
        if(signalClient != null){
            signalClient.sendChangleHandle(action,cmd);
            ret = true;
        }
        return ret;
    }
    public void sendKeyBoardStatus(KeyEvent event){
        clearIdel();
    }
    public void sendMouseStatus(MouseEvent event){
        clearIdel();
    }

    /**
     * Passes the key straight to the input handler, without the CONNECTED check or the idle reset
     * that the send methods do.
     */
    public boolean processKeyEvent(int keycode, KeyEvent event,boolean isDown){

        return inputHandler.handleKeyEvent(keycode, event,isDown);
    }

    public boolean checkoutQuit(int keycode, KeyEvent event, boolean isDown) {

        // The quit decision belongs entirely to the input handler; this only logs the result.
        boolean b= inputHandler.checkQuit(keycode,event,isDown);
        LogUtil.d("checkoutQuit:" + b);
        return b;
    }

    public boolean processMotionEvent(MotionEvent event) {

        // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE. Only the first pointer's tool type chooses
        // between the mouse path and the touch path.
        if(event.getToolType(0)==3){
            return inputHandler.handleMouseEvent(event);
        }else{
            return inputHandler.handleMotionEvent(event);
        }
    }

    /**
     * Builds an InputText packet and sends it on the caller's thread through sendRawInput. Nothing
     * is sent unless the session is CONNECTED, and the packet bytes are logged.
     */
    public boolean sendText(byte pack_flag,byte[] text) {
        clearIdel();
        if (gameState != GameState.STAT_GAME_CONNECTED) {
            return false;
        }
        InputText input_text = new InputText();
        ByteBuffer out = input_text.gen_packet(pack_flag, text);
        LogUtil.i("sendText: " + Arrays.toString(out.array()));
        sendRawInput(out.array());
        return false;
    }

    /**
     * Same flow as sendText, but with a touch packet, which is also sent on the caller's thread.
     */
    public boolean sendTouchEvent(TouchEvent value){
        clearIdel();
        if (gameState != GameState.STAT_GAME_CONNECTED) {
            return false;
        }
        CInputProtocolTouch input = new CInputProtocolTouch();
        input.setTouchEvent(value);
        ByteBuffer ret = input.gen_packet();
        LogUtil.i("OpSendData: " + Arrays.toString(ret.array()));
        sendRawInput(ret.array());
        return false;
    }
    //切换副屏

    public boolean changeMonitor(final int Num){
        boolean isSuccess  = false;
         if(signalClient != null){
             signalClient.changeMonitor(Num);
                isSuccess = true;
            }
         return isSuccess;
    }

    public boolean getMonitorNumber(){
        boolean isSuccess  = false;
        if(signalClient != null){
            signalClient.getMonitorNumber();
                isSuccess = true;
            }
        return isSuccess;
    }
    /** 发自定义消息给GS
     */
    public void sendForwardMsg2Gs(String customMsg) {
        // The message is dropped without notice when no signaling client exists.
        if(signalClient != null)
            signalClient.sendForwardMsg2Gs(customMsg);
    }

    /**
     * Returns true when the key is handed to the input handler, and false when the session is not
     * CONNECTED or there is no handler.
     */
    public boolean sendKeyEvent(KeyEvent keyEvent) {
        clearIdel();

        if (gameState != GameState.STAT_GAME_CONNECTED) {
            return false;
        }
        boolean isSuccess = false;
        if(inputHandler != null){
            isSuccess = true;
            inputHandler.sendKeyBoardStatus(keyEvent);
        }
        return isSuccess;
    }
    public boolean sendKeyEvent(ArrayList<KeyEvent> keyEvents) {
        clearIdel();
        if (gameState != GameState.STAT_GAME_CONNECTED) {
            return false;
        }
        boolean isSuccess = false;
        if(inputHandler != null){
            isSuccess = true;

            inputHandler.sendKeyBoardStatus(keyEvents);
        }
        return isSuccess;
    }
    /**
     * Checks the buttons word against the static secretCodePad table before the CONNECTED test, so
     * the sequence can be entered in any state. With a table of length 4, three consecutive
     * matching checks raise secretCodePadIndex to 3, and 3 + 1 >= 4 then turns on logging and
     * RtcDebug and resets the index.
     */
    public boolean sendController(tController controller){
        short wButtons = controller.wButtons;

        // Only every other call runs the comparison; the calls in between just flip the flag back.
        if(this.isFirstKeyEvent){
            this.isFirstKeyEvent = false;
            int[] secretCodePad = WhaleCloud.secretCodePad;
            if(wButtons == secretCodePad[secretCodePadIndex]){
                LogUtil.d("checkSecretCodePad: "+ secretCodePadIndex+"-"+wButtons);
                secretCodePadIndex++;
                if(secretCodePadIndex + 1 >= secretCodePad.length  ){
                    WhaleCloud.getInstance().isShowLog(true);
                    JyConfig.getInstance().RtcDebug = true;
                    secretCodePadIndex = 0;
                }
            }else{
                secretCodePadIndex = 0;
            }
        }else{
            this.isFirstKeyEvent = true;
        }


        clearIdel();
        if (gameState != GameState.STAT_GAME_CONNECTED) {
            return false;
        }

        // The packet is built on the caller's thread and only the send runs on sendDataexecutor.
        // rtcClient is checked for null when the send runs, and true is returned once the send is
        // queued.
        InputController input = new InputController();
        input.setAction(controller);
        final ByteBuffer out = input.gen_packet();
        sendDataexecutor.execute(new Runnable() {
            @Override
            public void run() {
                if(rtcClient != null)
                    rtcClient.sendDataChannel(out.array());
            }
        });
        return true;
    }

    /**
     * Sends on the calling thread without checking the state; callers perform the CONNECTED test
     * themselves.
     */
    public boolean sendRawInput(byte[] input){
        if(rtcClient != null)
            rtcClient.sendDataChannel(input);
        return true;
    }
    public boolean sendMouse(tMouse value){
        clearIdel();
        if (gameState != GameState.STAT_GAME_CONNECTED) {
            return false;
        }
        InputMousePercent input = new InputMousePercent();
        input.setMouseData(value);
        final ByteBuffer out = input.gen_packet();
        //防止重复发送
        String outStr = Arrays.toString(out.array());
        // Consecutive identical packets are dropped by comparing their Arrays.toString form. For
        // example, two moves to the same position with the same buttons give equal bytes, and the
        // second one is not sent. The string is stored before the send is queued.
        if(TextUtils.equals(outStr,lastSendBufString)) return false;
        lastSendBufString = outStr;
        sendDataexecutor.execute(new Runnable() {
            @Override
            public void run() {
                if(rtcClient != null)
                    rtcClient.sendDataChannel(out.array());
            }
        });
        return false;
    }

    public void report(String eventTag, String eventValue){
        ApiRequest.report("game_event",eventTag+"|"+eventValue,"",null);

    }


    /**
     * Runs at most once per stop: NULL, STOPING and STOP return at once. STOPING is set on the
     * caller's thread before the background job starts, so a second call arriving meanwhile also
     * returns. The teardown itself runs on executorGame.
     */
    private void _stopGame(final String msg, final int delay, final boolean isUpdate){
        LogUtil.d( "_stop gameState="+ gameState ) ;
        if( gameState == GameState.STAT_GAME_NULL )return;

        if( gameState == GameState.STAT_GAME_STOPING )return;
        if( gameState == GameState.STAT_GAME_STOP )return;

        // state
        gameState = GameState.STAT_GAME_STOPING;

        executorGame.execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.d( "_stop()") ;

                // isUpdate controls both the game_quit report and the play-stop message. Error,
                // takeover and hang-up stops pass false; the in-game exit (code 511) and stopGame
                // may pass true.
                if(isUpdate)
                {
                    LogUtil.d("上报BS停止游戏");
                    ApiRequest.report("game_quit",msg,"",null);
                }

                // Cancelling the timers first means no further tick starts a timeout check while
                // teardown runs.
                if(queueTimer != null) {
                    queueTimer.cancel();
                    queueTimer = null;
                }

                if(tickTimer!=null)
                    tickTimer.cancel();

                // The RTC callbacks are removed before the signaling and RTC connections are
                // closed below.
                if(rtcClient!=null){
                    rtcClient.removeCallback();
                }

                if(isUpdate && signalClient!=null){// 连接SignalClient才发送stop
                    signalClient.sendPlayStop();
                }

                // The 500 ms pause gives the play-stop message time to leave before the signaling
                // connection is closed.
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    LogUtil.d("sleep 500");
                }

                if(signalClient!=null)
                    signalClient.close();

                if(rtcClient!=null){
                    rtcClient.close();
                }

                // The caller's delay holds the session in STOPING; for example, handleError's 3000
                // ms passes before STOP is set and onGameStop fires.
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    LogUtil.e("sleep fail");
                }

                // state
                gameState 			= GameState.STAT_GAME_STOP;
                if(callback != null)
                    callback.onGameStop();
            }
        });
    }

    /*
    * 停止游戏,需先调用startGame_V1方法，否则不能终止游戏
    */
    public void stopGame(final  String msg, boolean needReport){
        // Stops with no extra delay; needReport controls the quit report and the play-stop
        // message. Before startGame_V1 the state is NULL and the call does nothing.
        LogUtil.d( "stopGame() gameState="+ this.gameState +" msg="+msg) ;
        _stopGame(msg,0,needReport);
    }


    ////////////////////////////////////////////////////////////////////////
    // 提供外部使用接口
    ////////////////////////////////////////////////////////////////////////
    /**
     * 新版开始游戏：启动状态定时器并连接MS
     */

    public  void  startGame_V1(){
        // Sets INIT first so the first tick already counts login time. It then cancels any earlier
        // timer and task and schedules a fresh StateTickTask after 1 s, repeating every 1 s. A new
        // Timer is required because a cancelled java.util.Timer cannot schedule again. The MS
        // connect itself runs on executorGame.
        gameState = GameState.STAT_GAME_INIT;
        if(tickTimer!=null){
            tickTimer.cancel();
            tickTimerTask.cancel();
        }
        tickTimer  = new Timer();
        tickTimerTask = new StateTickTask();
        tickTimer.schedule(tickTimerTask, 1000, 1000);//定时器线程

        executorGame.execute(new Runnable() {
            @Override
            public void run() {
                if(signalClient != null)
                    signalClient.connectToMS();
            }
        });
    }

    /**
     * Same forwarding pattern as the other signaling wrappers.
     */
    public boolean sendRunas(String masterUser, String slaveUsers) {
        boolean isSuccess = false;
        if(signalClient != null){
            signalClient.sendRunas(masterUser,slaveUsers);
            isSuccess = true;
        }
        return  isSuccess;
    }

    /**
     * Returns true when the mouse event is handed to the input handler, and false when the session
     * is not CONNECTED or there is no handler.
     */
    public boolean sendMouseEvent(MouseEvent mouseEvent) {
        clearIdel();
        if (gameState != GameState.STAT_GAME_CONNECTED) {
            return false;
        }
        boolean isSuccess = false;
        if(inputHandler != null ){
            inputHandler.sendMouseStatus(mouseEvent);
            isSuccess = true;

        }
        return isSuccess;
    }


    /**
     * Only sends the request. The HANG_UP state is entered later, when code 54103 arrives in
     * onGsEventCode.
     */
    public boolean requestHangup(String isHangupS){
        boolean isSuccess = false;

        if(signalClient !=null){
            signalClient.requestHangup(isHangupS);
            isSuccess = true;
        }
        return  isSuccess;
    }


    /////////////////////////////////////////
    // 信令回调
    ////////////////////////////////////////
    public SignalingEvents mSignalingListener = new SignalingEvents() {
        // A channel close alone changes no state; only onChannelError leads to a reconnect.
        @Override
        public void onChannelClose() {
            LogUtil.d( "ms onChannelClose" );
        }

        @Override
        public void onChannelError(final String description) {
            // Every channel error is reported, but reConnectMS acts only while the game is
            // CONNECTED. In earlier states recovery is left to the tick task's timeouts.
            ApiRequest.report("game_event","MS重连|" +
            gameState + "|" + description,"",null);
            //ms socket 连接出错
            reConnectMS();

            LogUtil.d( "ms onChannelError: " + description );
        }

        @Override
        public void onSignInToMS() {
            // A sign-in outside INIT is an MS reconnect during a running game and only emits
            // 52000. The first sign-in starts game setup on executorGame.
            LogUtil.d("onSignInToMS: "+ gameState);

            if( gameState != GameState.STAT_GAME_INIT){ /*重连时*/
                LogUtil.d( "game already start ,just reconnect MS");
                handleEvent(52000, "MS重连登录成功");
                return;
            }
            handleEvent(52000, "MS登录成功| "+JyConfig.getInstance().getBoardinfo());
                executorGame.execute(new Runnable() {
                    @Override
                    public void run() {
                        // SIGNIN is set from inside the pool job, so the start-game timeout starts
                        // counting only once this job runs.
                        gameState = GameState.STAT_GAME_SIGNIN;
                        if(callback != null)
                            callback.onGameStarting();
                        //等待EglBase初始化后再进行
                        for( int i=0; i<100; i++ ){
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The loop polls up to 100 times at 100 ms intervals, about 10 s, for
                            // the EGL base. The RtcClient is created only after the EGL base
                            // exists, and the start message is sent only after that. If the EGL
                            // base never appears, the loop ends and the session fails with 49000.
                            if( JyConfig.getInstance().mEglBase != null )
                            {
                                rtcClient = new RtcClient(mRtcListener);
                                if(signalClient != null){
                                    // Protocol V1 picks a takeover, a reconnect or a normal start
                                    // from startGameMode; any other protocol version sends
                                    // sendPlayStart.
                                    if( JyConfig.getInstance().ProtocolVersion.equals("V1" )){
                                        if( JyConfig.getInstance().startGameMode == JyConfig.START_GAME_MODE.GAME_MODE_TAKEOVER)
                                        {
                                            // 接管
                                            signalClient.takePlayGame();
                                        }else if(JyConfig.getInstance().startGameMode == JyConfig.START_GAME_MODE.GAME_MODE_RECONNECT) {
                                            signalClient.reconPlayGame();
                                        }else{
                                            signalClient.startGame();
                                        }
                                    }else{
                                        signalClient.sendPlayStart();
                                    }
                                }
                                // Returning here skips the 49000 error below.
                                return ;
                            }
                        }

                        handleError( 49000, "游戏界面未能正常初始化",0);
                    }
                });
        }

        @Override
        public void onGameStart() {
            // Ignored outside SIGNIN, so a repeated or late start notice cannot create a second
            // offer.
            if( gameState != GameState.STAT_GAME_SIGNIN )
                return ;
            LogUtil.d("游戏已启动,开始建联");
            gameState = GameState.STAT_GAME_START;
            handleEvent(54000,"游戏已启动");
            executorGame.execute(new Runnable() {
                @Override
                public void run() {
                    // rtcClient is set here because the start message that leads to this callback
                    // is sent only after the RtcClient is created in onSignInToMS.
                    rtcClient.createOffer();

                }
            });

        }
        @Override
        public void onGameStop() {
            // A stop from the server ends the session without sending a quit report back.
            stopGame("game stop",false);
        }
        @Override
        public void onGameResume() {

        }
        @Override
        public void onGamePause() {

        }

        @Override
        public void onRemoteIceCandidatesRemoved(IceCandidate[] candidates) {
        }

        @Override
        public void onRemoteDescription(final SessionDescription sdp) {
            LogUtil.d("onRemoteDescription answer: ");
            executorGame.execute(new Runnable() {
                @Override
                public void run() {
                    if (rtcClient != null)
                        rtcClient.setRemoteDescription(sdp);
                }
            });
        }


        @Override
        public void onRemoteIceCandidate(final IceCandidate candidate) {
            // Candidates are added on the callback thread, unlike the remote description, which
            // goes through executorGame.
            if(rtcClient != null)
                rtcClient.addRemoteIceCandidate(candidate);
        }



        @Override
        public void onConnectedToMS() {
            LogUtil.d( "onConnectedToMS: " );
        }

        @Override
        public void onForwardMsgFromGs(String msg){
            callback.onForwardMsgFromGs(msg);
        }
        //接管
        @Override
        public void onTakenOver() {
            LogUtil.d("游戏被接管");
            // _stopGame accepts TAKENOVER, moves it to STOPING and tears down without a quit
            // report.
            gameState = GameState.STAT_GAME_TAKENOVER;
            handleEvent(54002,"游戏被接管");

            _stopGame("游戏被接管",0,false);
        }
        //gs事件
        @Override
        public void onGsEventCode(int gameEventCode,String msg) {
            // Maps game-server codes to listener events. 1500, 1501 and 301 to 304 become fixed
            // event codes. 501 to 509 fail the start only while in SIGNIN, and 511 to 513 act only
            // while CONNECTED. 54103 hangs the game up, the listed 44xxx, 54xxx and 94xxx codes
            // pass through unchanged, and any other code is reported as unrecognised.
            switch ( gameEventCode ){
                case 1500:
                    handleEvent(54101, "视频修改成功");
                    return;
                case 1501:
                    handleEvent(44101, "视频修改失败");
                    return;
                case 301:
                    handleEvent(30001, msg);
                    return;
                case 302:
                    handleEvent(30002, msg);
                    return;
                case 303:
                    handleEvent(30003, msg);
                    return;
                case 304:
                    handleEvent(30004, msg);
                    return;
                case 501:
                case 502:
                case 503:
                case 504:
                case 505:
                case 506:
                case 507:
                case 508:
                case 509:
                    // Outside SIGNIN a start failure is only reported, so a late code cannot tear
                    // down a running game.
                    if(gameState == GameState.STAT_GAME_SIGNIN)
                        handleError(44000, gameEventCode + " | 启动游戏失败: GS " , 3000);
                    else
                        ApiRequest.report("game_event", "意外|启动游戏失败|" + gameState + "|" + gameEventCode + " | " + msg,"",null);
                    return;
                case 510:
                    handleEvent(41002, gameEventCode + " | ERR_GAME_NOT_START");
                    return;
                case 511:
                //游戏内退出，关闭websocket
                    if( gameState == GameState.STAT_GAME_CONNECTED ){
                        // With enable_restart_game the exit is only announced and the session
                        // stays up; otherwise the game stops with a quit report.
                        if(JyConfig.getInstance().enable_restart_game) {
                            //游戏内退出，允许用户重启游戏
                            handleEvent(54001, "游戏内退出" + " | 允许用户重启游戏");
                        }else {
                            handleEvent(54001, "游戏内退出" + " | 直接退出游戏");
                            _stopGame("游戏内退出", 0, true);
                        }
                    }else
                        ApiRequest.report("game_event", "意外|游戏退出|" + gameState + "|" + gameEventCode + " | " + msg,"",null);
                    return;
                case 512:
                    if( gameState == GameState.STAT_GAME_CONNECTED )
                        handleError( 44002, "游戏配置被修改",0);
                    else
                        ApiRequest.report("game_event", "意外|游戏配置被修改|" + gameState + "|" + gameEventCode + " | " + msg,"",null);
                    return;
                case 513:
                    if( gameState == GameState.STAT_GAME_CONNECTED )
                        handleError( 44001, "BS强制退出游戏",0);
                    else
                        ApiRequest.report("game_event", "意外|BS强制退出游戏|" + gameState + "|" + gameEventCode + " | " + msg,"",null);
                    return;
                case 54103:
                    //挂起游戏
                    gameState = GameState.STAT_GAME_HANG_UP;
                   // HANG_UP is set before _stopGame. _stopGame does not return early for HANG_UP,
                   // so it tears the session down without a quit report, and the event is sent
                   // after the stop has been requested.
                   _stopGame("HangUp:"+gameEventCode + "| " + msg,0, false);
                    handleEvent(54103, msg);
                    return;
                case 44102:
                case 44103:
                case 44104:
                case 44105:
                case 44106:
                case 44107:
                case 44109:
                case 44110:
                case 54003:
                case 54102:
                case 54104:
                case 54105:
                case 54106:
                case 54107:
                case 54108:
                case 54109:
                case 54110:
                case 94000:
                case 94001:
                    handleEvent(gameEventCode,msg);
                    return;
                default:
                    LogUtil.w( " SignalClient onEvent other "+ gameEventCode  +"| " + msg);
                    ApiRequest.report("game_event","未识别的GS事件码|" + gameEventCode +"| "+msg,"",null);
                    return;
            }
        }
    };
    /**
     * Acts only while CONNECTED. A new thread closes and clears signalClient, waits 30 s, then
     * builds a new client if the game is still CONNECTED. The sign-in that follows takes the
     * reconnect branch of onSignInToMS. While signalClient is null the signaling wrappers return
     * false.
     */
    private void reConnectMS() {
        /**
         * 异常断开时，在游戏已建立连接的情况下30秒后重新连接
         * */
        if(gameState==GameState.STAT_GAME_CONNECTED){
            Thread mreconnectThread = new Thread(new Runnable() {
                @Override
                public void run() {
                     //重新连接
                    if(signalClient!=null){
                        signalClient.close();
                        signalClient = null;
                    }
                    LogUtil.d( "reConnectMS after 30 second");
                    try {
                        Thread.sleep(30000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if(gameState==GameState.STAT_GAME_CONNECTED){
                        signalClient    = new SignalingClient(mSignalingListener);
                        signalClient.connectToMS();
                    }

                }
            });
            mreconnectThread.start();
        }

    }
    ////////////////////////////////////////////////////////////////////////
    // 客户端Peer连接回调
    ////////////////////////////////////////////////////////////////////////

    public RtcEvents mRtcListener = new RtcEvents() {
        FrameSinkProxy mRemoteSinkProxy = new FrameSinkProxy();
        // QoS state kept across onRtcQos calls. The last* fields hold the previous sample's
        // counters so that each call works on deltas.
        private long lastReportTimestamp = 0;
        // Minimum gap in milliseconds between serviceQuality reports.
        private final long reportIntervalMs =30000;
        // Set after the single serviceInfo report is sent.
        private boolean hasReportedServiceInfo = false;
        private long lastBytesReceived = 0;
        private long lastFramesReceived = 0;
        private long lastFramesDecoded = 0;
        private float lastTotalFramesDuration = 0;
        private long lastPacketsLost = 0;
        private long lastPacketsReceived = 0;
        private long lastPacketsTotal = 0;
        @Override
        public void onLocalDescription(final SessionDescription sdp) {
            LogUtil.d( "onLocalDescription: " );

            if( signalClient != null ){

                // When a preferred codec is configured, RtcClient.preferCodec rewrites the SDP
                // text and it is rewrapped with its original type. Otherwise the SDP is sent
                // unchanged. Both paths go through sendOfferSdp.
                String refrence     = JyConfig.getInstance().preferredVideoCodec();

                if(refrence != ""){
                    final String fsh    = RtcClient.preferCodec(sdp.description, refrence, false);
                    SessionDescription ssp = null;
                    if(sdp.type == SessionDescription.Type.OFFER){
                        ssp = new SessionDescription(SessionDescription.Type.OFFER, fsh);
                    }else{
                        ssp = new SessionDescription(SessionDescription.Type.ANSWER, fsh);
                    }
                    signalClient.sendOfferSdp(ssp);
                }else{
                    signalClient.sendOfferSdp(sdp);

                }
            }
        }

        @Override
        public void onIceCandidate(final IceCandidate candidate) {
            LogUtil.d( "onIceCandidate: " );
            // Each local candidate is forwarded to the server as soon as it is gathered.
            if( signalClient != null ){
                signalClient.sendLocalIceCandidate(candidate);
            }
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
            LogUtil.d("onIceCandidatesRemoved: ");
        }

       @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
           // CONNECTED or COMPLETED moves the session to CONNECTED once; a second report, such as
           // COMPLETED after CONNECTED, is ignored by the state check. onGameBegin runs on
           // executorGame, and event 53000 carries the device list.
           if( newState == PeerConnection.IceConnectionState.CONNECTED ||
            newState == PeerConnection.IceConnectionState.COMPLETED) {


                    LogUtil.d("onIceConnected: 开始游戏");
                if( gameState != GameState.STAT_GAME_CONNECTED ){
                    gameState = GameState.STAT_GAME_CONNECTED;
                    executorGame.execute(new Runnable() {
                        @Override
                        public void run() {
                            if(callback != null)
                                callback.onGameBegin();
                            }
                        });
                    handleEvent(53000,"视频流已建立连接 | "+getDeviceInfo());
                }
            } else if(newState == PeerConnection.IceConnectionState.FAILED
                        || newState == PeerConnection.IceConnectionState.CLOSED){
                LogUtil.e("onIceConnectionChange: stream fail/closed");
                // A failed or closed stream is an error only after the game has connected; before
                // that the START timeout applies. DISCONNECTED is only logged, since ICE can
                // return to CONNECTED from it.
                if(gameState == GameState.STAT_GAME_CONNECTED)
                    handleError(43001, "视频流连接断开", 3000);
            } else if(newState == PeerConnection.IceConnectionState.DISCONNECTED){
                LogUtil.d("onIceConnectionChange: stream disconnected");
            } else{
                LogUtil.e( "stream black or unkown message: " + newState );

            }
        }

       @Override
       public void onPeerConnectionError(final String description){
       }

        @Override
        public void onAddStream(VideoTrack stream) {
            LogUtil.d( "onAddStream: " );
            // In legacy render mode no sink is attached here; otherwise the configured renderer is
            // added as a sink for the track's frames.
            if( JyConfig.getInstance().isRenderLegacy() ) {
                LogUtil.d( "兼容渲染模式" );

            }else {
                if (JyConfig.getInstance().mRemoteRenderer != null) {
                    LogUtil.d("onAddStream: " + JyConfig.getInstance().mRemoteRenderer);
                    stream.addSink(JyConfig.getInstance().mRemoteRenderer);
                }
            }
        }

        @Override
        public void onDataChannelMsg(final byte[] msg) {
            // Every message needs a header byte equal to 0xa3 followed by a command byte; anything
            // shorter, or with a different header, is dropped. Commands 6, 7, 11 and 13 also check
            // their own minimum length.
            if( msg == null || msg.length < 2){
                LogUtil.d("DCObserver onDataChannelMsg 解析错误 length");
                return;
            }
            if( msg[0] != (byte)0xa3){
                LogUtil.d("DCObserver onDataChannelMsg 解析错误 " + msg[0]);
                return;
            }

            int cmd_type = msg[1];

                LogUtil.d("onDataChannelMsg:" +  cmd_type);

                // This copy is used only to log the message bytes.
                ByteBuffer out = ByteBuffer.allocate(msg.length);
                out.put(msg);
                out.flip();
                LogUtil.i("onDataChannelMsg: " + Arrays.toString(out.array()));

            // Commands 3 and 5 are only logged. Commands 4, 6, 7, 8, 11 and 13 become
            // JyFeedBackEvent objects whose eventID equals the command.
            switch (cmd_type){
                case 3:
                    LogUtil.d( "DCObserver 反馈：绝对坐标" );
                    return;
                case 5:
                    LogUtil.d( "DCObserver 反馈：相对坐标" );
                    return;
                case 6:
                    //图标类型
                    //热点坐标x
                    //热点坐标y
                    if(msg.length < 5){
                        LogUtil.d("DCObserver onDataChannelMsg 解析错误 len=" + msg.length);
                        return;
                    }
                    // Cursor data is written to JyConfig before the type is checked, so low-nibble
                    // types 0 and 1 still update MimeType and the hotspot offsets.
                    JyConfig.getInstance().MimeType = msg[2];
                    JyConfig.getInstance().x_offset = msg[3];
                    JyConfig.getInstance().y_offset = msg[4];

                    LogUtil.d( "DCObserver 反馈：鼠标图标变换 len="+msg.length+" mime="+JyConfig.getInstance().MimeType+" x_offset:"+JyConfig.getInstance().x_offset+" y_offset:"+JyConfig.getInstance().y_offset);

                    // The low nibble selects the handling: 0 and 1 stop here, and 2 forwards the
                    // icon. For example, MimeType 0x32 has low nibble 2 and gives cursorType 3
                    // from the high nibble.
                    switch (JyConfig.getInstance().MimeType & 0x0f){
                        case 0:
                        case 1:

                            return;
                        case 2:
                            JyFeedBackEvent data = new JyFeedBackEvent();
                            data.eventID = 6;
                            // The icon is whatever follows the 5-byte prefix, which may be zero
                            // bytes.
                            data.cursorIcon      = new byte[msg.length - 5];
                            data.cursorType = (byte) ((JyConfig.getInstance().MimeType >> 4) & 0x0f);
                            //--------------------------------------------------------------
                            data.x_offset   = msg[3];
                            data.y_offset   = msg[4];
                            //--------------------------------------------------------------
                            System.arraycopy(msg, 5, data.cursorIcon, 0, msg.length-5);
                            if(callback != null)
                                callback.onGameFeedBack(data);
                            return;

                    }
                    break;

                case 7:
                    //鼠标位置，按万分比换算到画面尺寸
                    if(msg.length < 6){
                        LogUtil.d("DCObserver onDataChannelMsg 解析错误 len=" + msg.length);
                        return;
                    }
                    // X and y are big-endian unsigned 16-bit values read from bytes 2-3 and 4-5.
                    int x = ((msg[2]& 0xff)<< 8) + (msg[3]& 0xff);
                    int y = ((msg[4]& 0xff)<< 8) + (msg[5]& 0xff);

                    LogUtil.d( "DCObserver 反馈：鼠标位置"+x+" "+y );

                    JyFeedBackEvent mousePos = new JyFeedBackEvent();
                    mousePos.eventID = 7;
                    // Scales the ten-thousandths value to the surface size; for example, x = 5000
                    // on a 1920-pixel surface gives 5000 * 1920 / 10000 = 960.
                    mousePos.position_x = x * mSurfaceViewWidth/10000;
                    mousePos.position_y = y * mSurfaceViewHeight/10000;
                    if(callback != null)
                        callback.onGameFeedBack(mousePos);
                    return;
                case 8:
                    // Carries no payload; the listener only learns that the event happened.
                    JyFeedBackEvent cursorClip = new JyFeedBackEvent();
                    cursorClip.eventID = 8;
                    if(callback != null)
                        callback.onGameFeedBack(cursorClip);

                    return;
                case 4:
                    try {
                        JyFeedBackEvent data = new JyFeedBackEvent();
                        data.eventID = 4;
                        data.gamepadEvent= new JyFeedBackEvent.GamePadRumbleEvent();
                        // The message needs 11 bytes. A shorter one throws inside the try, and the
                        // exception is only printed.
                        data.gamepadEvent.index = msg[2];
                        // Duration is big-endian in bytes 3-4; for example, 0x07 0xD0 gives 2000
                        // ms. The next steps cap it at 5000 and turn 0 into 500.
                        data.gamepadEvent.duration = ((msg[3]& 0xff)<< 8) + (msg[4]& 0xff);
                        //震动时长不能超过5秒
                        if(data.gamepadEvent.duration > 5000){
                            data.gamepadEvent.duration = 5000;
                        }
                        //duration默认为500毫秒
                        if(data.gamepadEvent.duration == 0){
                            data.gamepadEvent.duration = 500;
                        }

                        // Start delay and both motor strengths use the same big-endian 16-bit
                        // layout in bytes 5 to 10.
                        data.gamepadEvent.startDelay = ((msg[5]& 0xff)<< 8) + (msg[6]& 0xff);
                        data.gamepadEvent.wLeftMotor = ((msg[7]& 0xff)<< 8) + (msg[8]& 0xff);
                        data.gamepadEvent.wRightMotor = ((msg[9]& 0xff)<< 8) + (msg[10]& 0xff);

                        if(callback != null)
                            callback.onGameFeedBack(data);

                        LogUtil.d("JyFeedBackEvent.EVENT_GAMEPAD_RUMBLE index:" + data.gamepadEvent.index + " duration" + data.gamepadEvent.duration  +" startDelay"+data.gamepadEvent.startDelay
                        +" wLeftMotor"+data.gamepadEvent.wLeftMotor+" wRightMotor"+data.gamepadEvent.wRightMotor);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

                case 11:
                    if(msg.length < 4){
                        LogUtil.d("DCObserver onDataChannelMsg 解析错误 len=" + msg.length);
                        return;
                    }
                    // The URL length is big-endian in bytes 2-3 and the text follows from byte 4,
                    // so an nLen of 20 needs at least 24 bytes. A zero or overlong length sends
                    // nothing.
                    int nLen = ((msg[2]& 0xff)<< 8) + (msg[3]& 0xff);
                    LogUtil.d("url data[2]:" + msg[2]);
                    LogUtil.d("url data[3]:" + msg[3]);
                    LogUtil.d("url nLen:" + nLen);

                    if(nLen > 0 && nLen <= msg.length - 4){


                        try{
                            JyFeedBackEvent feedBackData = new JyFeedBackEvent();
                            byte[] url  = new byte[nLen];
                            System.arraycopy(msg, 4 , url, 0, nLen);
                            // The URL is decoded with the platform default charset.
                            feedBackData.url = new String(url);
                            feedBackData.eventID = 11;
                            LogUtil.d("url:" + feedBackData.url);
                            if(callback != null)
                                callback.onGameFeedBack(feedBackData);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    return;
                case 13:
                    //len 窗口名称len;
                    //Win   窗口拾取;
                    //len 窗口路径；
                    //Path  窗口路径；
                    JyFeedBackEvent winPath = new JyFeedBackEvent();
                    winPath.eventID = 13;
                    if(msg.length < 3){
                        LogUtil.d("DCObserver onDataChannelMsg 解析错误 len=" + msg.length);
                        return;
                    }
                    // The name length is one signed byte, so values above 127 read as negative and
                    // give an empty name. A length running past the end makes arraycopy throw, and
                    // the message is dropped.
                    short lenWinName = (short) msg[2];

                    if(lenWinName > 0){
                       try{
                            byte[] buffer  = new byte[lenWinName];
                            System.arraycopy(msg, 3, buffer, 0, lenWinName);
                            winPath.winName = new String(buffer,"gb2312");
                       }catch (Exception e){
                           e.printStackTrace();
                           return;
                       }

                    }else{
                        winPath.winName = "";
                    }

                    // Guards the read of the path-length byte after the name. For example, a name
                    // length of 5 needs msg.length of at least 9 so that index 8 exists.
                    if(3 + lenWinName < 0 || 3 + lenWinName >= msg.length){
                        LogUtil.d("DCObserver onDataChannelMsg 解析错误 len=" + msg.length);
                        return;
                    }
                    // The path length is again one signed byte, at 3 + lenWinName, and the path
                    // text starts right after it. Name and path are both decoded as GB2312.
                    short tmpLen = (short)msg[3+lenWinName];

                    if(tmpLen > 0){
                        try{
                            byte[] buffer  = new byte[tmpLen];
                            System.arraycopy(msg, 4+lenWinName, buffer, 0, tmpLen);
                            winPath.winPath = new String(buffer,"gb2312");
                        }catch (Exception e){
                            e.printStackTrace();
                            return;
                        }

                    }else{
                        winPath.winPath = "";
                    }

                    LogUtil.d("winName:" +winPath.winName);
                    LogUtil.d("winPath:" +winPath.winPath);

                    if(callback != null)
                        callback.onGameFeedBack(winPath);

                    return;
            }
        }

        // Lists the device ids of the four game handles, then every Android input device with its
        // name, vendor, product, keyboard type and sources. Any exception appends "error" to
        // whatever was already built. One example is InputDevice.getDevice returning null for a
        // device removed meanwhile.
        private String getDeviceInfo(){
            StringBuffer bf  = new StringBuffer();
            try {
                bf.append(JyConfig.getInstance().gameHandleManage.handles[0].getDevicedId()+","+
                        JyConfig.getInstance().gameHandleManage.handles[1].getDevicedId()+","+
                        JyConfig.getInstance().gameHandleManage.handles[2].getDevicedId()+","+
                        JyConfig.getInstance().gameHandleManage.handles[3].getDevicedId()+"||");
                int[] devices = InputDevice.getDeviceIds();
                for (int deviceId : devices) {
                    InputDevice dev = InputDevice.getDevice(deviceId);
                    bf.append("|D="+deviceId+",N="+dev.getName()+",V="+dev.getVendorId()+",P="+dev.getProductId()+",K="+dev.getKeyboardType()+",S="+dev.getSources());
                }
                LogUtil.d(bf.toString());
            }catch (Exception e){
                bf.append("error");
            }
            return  bf.toString();
        }

        @Override
        public void onRtcQos(Map<String, String> status) {
            // connectTime is always reported as 0. Missing frame-size keys default to 0 so the
            // later lookups and the video_pixel text have values.
            status.put("connectTime","0");
            if(status.get("FrameWidthReceived") == null){
                status.put("FrameWidthReceived","0");
                status.put("FrameHeightReceived","0");

            }
           Float totalFramesDuration;
            long framesReceived;
            long framesDecoded;
            // Frame counters fall back to 0 when missing or unparsable. framesDropped is parsed
            // only so that its absence also triggers that fallback.
            try {
                totalFramesDuration = Float.parseFloat(status.get("totalFramesDuration"));
                framesReceived = Long.parseLong(status.get("framesReceived"));
                framesDecoded = Long.parseLong(status.get("framesDecoded"));
                Long.parseLong(status.get("framesDropped"));
            }catch (NumberFormatException | NullPointerException e){
                totalFramesDuration = 0f;
                framesDecoded = 0;
                framesReceived = 0;
            }
            // Rates are counter deltas divided by the change in totalFramesDuration, or by a fixed
            // 1.0 in legacy render mode. For example, framesReceived 660 after 600, with duration
            // 31.0 after 30.0, gives 60 fps. A sample whose duration does not grow is skipped
            // entirely and leaves the last* values unchanged.
            Float duration = JyConfig.getInstance().isRenderLegacy() ? 1.0f : totalFramesDuration - lastTotalFramesDuration;
            if(duration > 0){
                int FrameRateReceived = (int) ((framesReceived - lastFramesReceived) / duration);
                int FrameRateOutput  = (int) ((framesDecoded - lastFramesDecoded) / duration);
                status.put("FrameRateReceived",String.valueOf(FrameRateReceived));
                status.put("FrameRateOutput",String.valueOf(FrameRateOutput));

                //丢包信息
                long lost = Long.parseLong(status.get("packetsLost"));
                long received = Long.parseLong(status.get("packetsReceived"));

                // fractionLost is formatted as a percentage; for example, 0.0125 becomes 1.25%.
                DecimalFormat df=new DecimalFormat("##.##%");
                String percent = df.format(Double.parseDouble(status.get("fractionLost")));

                long packetsTotal = lost + received;
                long bytesReceived= Long.parseLong(status.get("bytesReceived"));
                // Received bandwidth in kB/s; for example, 2,048,000 new bytes over a duration of
                // 1.0 gives 2000.
                int RBWkBps = (int) ((bytesReceived - lastBytesReceived) / duration / 1024);

                // Saved only after a valid sample, so the next delta reaches back to it.
                lastBytesReceived = bytesReceived;
                lastFramesReceived = framesReceived;
                lastFramesDecoded = framesDecoded;
                lastTotalFramesDuration = totalFramesDuration;

                // Per-sample map passed to the listener; ESBW is always 0.
                Map<String,String> statusMap = new HashMap<>();
                statusMap.put("sc_id",JyConfig.getInstance().sc_id);
                statusMap.put("GS",JyConfig.getInstance().gl_key);
                statusMap.put("GS IP",JyConfig.getInstance().gl_ip);
                statusMap.put("decoder",status.get("codecImplementationName"));
                statusMap.put("codec",status.get("codec"));
                statusMap.put("DecodeMs",status.get("DecodeMs"));
                statusMap.put("FrameWidthReceived",status.get("FrameWidthReceived"));
                statusMap.put("FrameHeightReceived",status.get("FrameHeightReceived"));
                statusMap.put("FrameRateOutput",status.get("FrameRateOutput"));
                statusMap.put("Rtt",status.get("Rtt"));
                statusMap.put("packetsLost",status.get("packetsLost"));
                statusMap.put("percent",percent);
                statusMap.put("packetsReceived",status.get("packetsReceived"));
                statusMap.put("ESBW_kBps", String.valueOf(0));
                statusMap.put("RBW_kBps",String.valueOf(RBWkBps));
                statusMap.put("sdkVer",JyConfig.version_name);
                statusMap.put("localIP",JyConfig.getInstance().localIP);
                statusMap.put("location",JyConfig.getInstance().location);

                statusMap.put("bytesReceived",status.get("bytesReceived"));
                statusMap.put("networkType",status.get("networkType"));
                // Reports each change of network type once and remembers the new value. The first
                // sample reports the change from the empty initial string.
                if(!networkType.equals(status.get("networkType"))){
                    ApiRequest.report("game_event","networkType :" + networkType + " --> " + status.get("networkType"),"",null);
                    networkType = status.get("networkType");
                }

                if( callback != null )
                    callback.onGameQos(statusMap);

                // 每30秒上报一次服务质量
                if(System.currentTimeMillis() - lastReportTimestamp >= reportIntervalMs) {
                    // Loss since the previous report is computed from packet deltas; for example,
                    // 10 lost out of 2000 new packets gives 0.5%, and no new packets leaves "0".
                    // The packet baselines move only here, so they span the whole 30-second
                    // interval rather than one sample.
                    long deltaLost =  lost - lastPacketsLost;
                    long deltaPakcetTotal = packetsTotal - lastPacketsTotal;
                    String deltaPercent = "0";
                    if(deltaPakcetTotal != 0){
                         deltaPercent = new DecimalFormat("##.##%").format(deltaLost / (double)deltaPakcetTotal);
                    }
                    lastPacketsLost = lost;
                    lastPacketsReceived = received;
                    lastPacketsTotal = packetsTotal;

                    Map<String,String> reportMap = new HashMap<>();
                    reportMap.put("sc_id",JyConfig.getInstance().sc_id);
                    reportMap.put("CPU",cpuUsage);
                    reportMap.put("Packetlost",deltaPercent);
                    reportMap.put("RTT",status.get("Rtt"));
                    reportMap.put("jitterBufferMs",status.get("JitterBufferMs"));
                    reportMap.put("renderDelayMs",status.get("RenderDelayMs"));
                    reportMap.put("decodeMs",status.get("DecodeMs"));
                    reportMap.put("CurDelayMs",status.get("CurrentDelayMs"));
                    reportMap.put("ESBW",("0"));
                    reportMap.put("RBW",String.valueOf(RBWkBps));
                    reportMap.put("ReceiveFPS",status.get("FrameRateReceived"));
                    reportMap.put("DecodeFPS",status.get("FrameRateOutput"));
                    reportMap.put("OutputFPS",status.get("FrameRateOutput"));
                    reportMap.put("NacksSent",status.get("nackCount"));
                    reportMap.put("packetsLost",status.get("packetsLost"));
                    reportMap.put("packetsReceived",status.get("packetsReceived"));
                    reportMap.put("fractionLost",status.get("fractionLost"));
                    reportMap.put("pliCount",status.get("pliCount"));
                    reportMap.put("framesDropped",status.get("framesDropped"));
                    reportMap.put("networkType",status.get("networkType"));
                    reportMap.put("totalFramesDuration",status.get("totalFramesDuration"));
                    reportMap.put("framesReceived",status.get("framesReceived"));
                    reportMap.put("framesDecoded",status.get("framesDecoded"));
                    reportMap.put("framesDropped",status.get("framesDropped"));
                    LogUtil.d("qos report"+reportMap.toString());

                    ApiRequest.serviceQuality(reportMap,null);

                    lastReportTimestamp = System.currentTimeMillis();
                }

                //报送服务链接信息
                if(!hasReportedServiceInfo && !status.get("codecImplementationName").equals("unknown")){
                    // Sent once, on the first sample whose decoder name is not "unknown". The turn
                    // entry is taken from the first configured TURN server.
                    Map<String,String> sInfoMap = new HashMap<>();
                    sInfoMap.put("sc_id",""+JyConfig.getInstance().sc_id);
                    sInfoMap.put("connect_time",status.get("connectTime"));
                    sInfoMap.put("turn",JyConfig.getInstance().turns.get(0).getTurn_url());
                    sInfoMap.put("local",status.get("LocalAddress")+" "+status.get("LocalCandidateType"));
                    sInfoMap.put("remote",status.get("RemoteAddress")+" "+status.get("RemoteCandidateType"));
                    sInfoMap.put("video_decoder",status.get("codecImplementationName"));
                    sInfoMap.put("android_version", Build.VERSION.RELEASE);
                    sInfoMap.put("video_pixel",status.get("FrameWidthReceived") + "x" + status.get("FrameHeightReceived"));
                    ApiRequest.serviceInfo(sInfoMap,null);
                    hasReportedServiceInfo = true;

                }


            }
        }

    };

    /**
     * Forwards frames to a replaceable target under the instance lock. While target is null,
     * frames are logged and dropped.
     */
    public static class FrameSinkProxy implements VideoSink {
        public VideoSink target;

        public  FrameSinkProxy() {
        }

        @Override
        synchronized public void onFrame(VideoFrame frame) {
            if (target == null) {
                LogUtil.d("Dropping frame in proxy because target is null." + frame.getTimestampNs());
                return;
            }
            target.onFrame(frame);
        }

    }


    /**
     * String-level version of setServiceLevel for the V1 signaling call, with the same return
     * meaning.
     */
    public boolean setServiceLevel_V1(String level) {
        boolean isSuccess = false;

        if(signalClient != null){
            signalClient.sendCodeRateLevel_V1(level);
            isSuccess = true;
        }
        return isSuccess;
    }
}
