/*
 * Runs a cloud-streamed game session for a host app through one lazily created singleton, which
 * holds at most one Game at a time and relays input, control requests and lifecycle callbacks
 * between that Game and the caller. Setup goes in stages: sdkLoading stores the channel, server
 * address and token in the shared JyConfig and fetches handle and decoder blacklists and a render
 * type. Then initVideoView or initVideoViewLegacy prepares rendering. Finally start, reconPlayGame
 * or takePlayGame parse the launch JSON into JyConfig and call startGame_V1. The Game reports back
 * through gameListener, which forwards to the static mCallback and drops the Game on error or
 * stop. Key and gamepad presses are also matched against fixed sequences that switch on debug
 * logging.
 */
package com.briteto.jyengine;

import android.app.Application;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.bs.ApiRequest;
import com.briteto.jyengine.bs.OnApiRequestListener;
import com.briteto.jyengine.bs.httpEntity.PlayGameEntity;
import com.briteto.jyengine.bs.httpEntity.decoderBlackListEntity;
import com.briteto.jyengine.bs.httpEntity.sdkLoadingResponse;
import com.briteto.jyengine.eventbus.AppContext;
import com.briteto.jyengine.eventbus.MouseEvent;
import com.briteto.jyengine.input.TouchEvent;
import com.briteto.jyengine.input.handle.GameHandle;
import com.briteto.jyengine.input.handle.GameHandleManage;
import com.briteto.jyengine.input.handle.HandleBlack;
import com.briteto.jyengine.input.tController;
import com.briteto.jyengine.input.tMouse;
import com.briteto.jyengine.utils.SharePreUtil;
import com.briteto.jyengine.utils.ThreadManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ThreadPoolExecutor;

import eglutil.EglBaseFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.quavozo.RendererCommon;

public class WhaleCloud {

    /**
     * Held volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile WhaleCloud sInstance;

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both passed the outer check from each creating an instance.
     */
    public static WhaleCloud getInstance() {
        if (sInstance == null) {
            synchronized (WhaleCloud.class) {
                if (sInstance == null) {
                    sInstance = new WhaleCloud();
                }
            }
        }
        return sInstance;
    }

    // define const
    public static final int MOUSE_MODEL_ABSOLUTE = 0x100;
    /**
     * setMouseModel stores one of these two values in JyConfig.mMouseModel. Any value other than
     * MOUSE_MODEL_RELATIVE is stored as MOUSE_MODEL_ABSOLUTE.
     */
    public static final int MOUSE_MODEL_RELATIVE = 0x101;


    // define params
    public static volatile JyGameStatusListener mCallback;
    /**
     * Filled from ThreadManager's pool in the constructor. handleEvent posts its callbacks onto
     * it.
     */
    public ThreadPoolExecutor mExecutorService = null;

    public boolean bStart = false;

    /**
     * Null while no session exists. processDataAndStart creates it, and onError or onGameStop
     * clears it.
     */
    public Game game = null;

    public static Timer startLockTimer;

    // define callback functions
    public OnGameListener gameListener = new OnGameListener() {
        @Override
        public void onGameBegin() {
            LogUtil.d("onGameBegin");
            if (mCallback != null) mCallback.onGameBegin();
        }

        @Override
        public void onGameStarting() {
            LogUtil.d("onGameStarting");
            if (mCallback != null) mCallback.onGameStarting();
        }

        @Override
        public void onError(int errorType, String errorReason) {
            LogUtil.d("onError: " + errorType + "|" + errorReason);
            if (mCallback != null) {
                mCallback.onError(errorType, errorReason);
            }
            // Clearing the game here makes the next start build and init a fresh Game. A kept Game
            // would still hold its old state, which processDataAndStart rejects unless it is
            // STAT_GAME_NULL.
            if(game != null) {
                game = null;
            }
        }

        @Override
        public void onEvent(int eventId, String eventData) {
            LogUtil.d("onEvent: " + eventId + "|" + eventData);
            if (mCallback != null) mCallback.onEvent(eventId, eventData);
        }

        @Override
        public void onGameStop() {
            LogUtil.d("onGameStop");
            if (mCallback != null) mCallback.onGameStop();

            // Same reason as in onError: the next start gets a new Game in its initial state.
            if (game != null) {
                game = null;
            }
        }

        @Override
        public void onGameQos(Map<String, String> qosInfo) {
            if (mCallback != null) mCallback.onGameQos(qosInfo);
        }

        @Override
        public void onGameFeedBack(JyFeedBackEvent event) {
            if (mCallback != null) mCallback.onGameFeedBack(event);
        }

        @Override
        public void onForwardMsgFromGs(String msgFromGs) {
            if (mCallback != null) mCallback.onForwardMsgFromGs(msgFromGs);
        }
    };

    /**
     * Passed to the renderer in initVideoView. It only logs and records the stream size; it does
     * not touch the game.
     */
    public static volatile RendererCommon.RendererEvents mRenderCallback = new RendererCommon.RendererEvents() {

        @Override
        public void onFirstFrameRendered() {
            LogUtil.d("onFirstFrameRendered");
        }

        @Override
        public void onFrameResolutionChanged(int mVideoWidth, int mVideoHeight, int rotation) {
            LogUtil.d("onFrameResolutionChanged " + mVideoWidth + " x " + mVideoHeight + " " + rotation);
            // Built by string concatenation, so a 1920 by 1080 frame gives
            // {"width":1920,"height":1080}. The rotation is logged but not sent.
            String extraMsg = "{\"width\":" + mVideoWidth + ",\"height\":" + mVideoHeight + "}";

            // Stored before the event is raised, so a listener that reads JyConfig while handling
            // the event sees the new size.
            JyConfig.getInstance().mVideoWidth = mVideoWidth;
            JyConfig.getInstance().mVideoHeight = mVideoHeight;

            // The caller receives the size change as event 53100, with the JSON above as its data.
            if (mCallback != null) mCallback.onEvent(53100, extraMsg);
        }
    };


    // define interface
    public boolean sendKeyBoardStatus(KeyEvent keyevent) {
        // Like the other send methods, this forwards to the current game and returns its result,
        // or returns false when no game exists.
        if (game != null) return game.sendKeyEvent(keyevent);
        return false;
    }
    //批量发送

    public boolean sendKeyBoardStatus(ArrayList<KeyEvent> keyevent) {
        // Batch form: the whole list goes to the game in a single call.
        if (game != null) return game.sendKeyEvent(keyevent);
        return false;
    }

    public boolean sendText(byte textType, byte[] textData) {
        if (game != null) return game.sendText(textType, textData);
        return false;
    }

    public void sendForwardMsg2Gs(String msg2Gs) {
        if (game != null) game.sendForwardMsg2Gs(msg2Gs);
    }

    public boolean sendMouseStatus(MouseEvent event) {
        if (game != null) return game.sendMouseEvent(event);
        return false;
    }

    public boolean sendMouse(tMouse mouse) {
        if (game != null) return game.sendMouse(mouse);
        return false;
    }

    public boolean sendGamepadStatus(tController controller) {
        // The secret-sequence check runs before the null check, so gamepad sequences are tracked
        // even when no game is running.
        checkSecretCodePad(controller.wButtons);
        if (game != null) return game.sendController(controller);
        return false;
    }

    public boolean sendTouchStatus(TouchEvent event) {
        if (game != null) return game.sendTouchEvent(event);
        return false;
    }

    public boolean setServiceLevel(String servicelever) {
        // The level is saved to JyConfig before any check, so it is kept even when this returns
        // false. It is only sent to the game while the game is connected.
        JyConfig.getInstance().level_config = servicelever;
        if (game == null) return false;
        if (game.gameState == Game.GameState.STAT_GAME_CONNECTED)
            return game.setServiceLevel_V1(servicelever);
        return false;
    }

    /**
     * Restart and handle changes are only forwarded while connected. sendRunas and saveGame below
     * skip that state check.
     */
    public boolean sendRestartGame(String restartConfig) {
        if (game == null) return false;
        if (game.gameState == Game.GameState.STAT_GAME_CONNECTED)
            return game.sendRestartGame(restartConfig);
        return false;
    }

    public boolean sendChangleHandle(String changleHandle, String runConfig) {
        if (game == null) return false;
        if (game.gameState == Game.GameState.STAT_GAME_CONNECTED)
            return game.sendChangleHandle(changleHandle, runConfig);
        return false;
    }

    public boolean sendRunas(String runas, String runConfig) {
        if (game != null) return game.sendRunas(runas, runConfig);
        return false;
    }

    public boolean saveGame(String saveGameJson){
        if (game != null) return game.saveGame(saveGameJson);
        return false;
    }

    // 启动cm续玩模式游戏，即重连
    public boolean reconPlayGame(String playGameJson, JyGameStatusListener statusListener) {
        // Resetting first clears values left by an earlier session. The three start methods differ
        // only in the mode they set before processDataAndStart.
        JyConfig.getInstance().reset();
        JyConfig.getInstance().startGameMode = JyConfig.START_GAME_MODE.GAME_MODE_RECONNECT;

        return processDataAndStart(playGameJson, statusListener);
    }

    // 以接管模式启动游戏
    public boolean takePlayGame(String playGameJson, JyGameStatusListener statusListener) {
        JyConfig.getInstance().reset();
        JyConfig.getInstance().startGameMode = JyConfig.START_GAME_MODE.GAME_MODE_TAKEOVER;

        return processDataAndStart(playGameJson, statusListener);
    }

    // 启动游戏
    public boolean start(String playGameJson, JyGameStatusListener statusListener) {
        JyConfig.getInstance().reset();
        JyConfig.getInstance().startGameMode = JyConfig.START_GAME_MODE.GAME_MODE_NORMAL;

        return processDataAndStart(playGameJson, statusListener);
    }

    // 退出游戏
    public void stopGame() {
        if (game != null) game.stopGame("SDK API 退出", true);
    }

    // 退出游戏，通过外部传入退出原因
    public void stopGame(String quitPlayDataJson) {
        // An empty reason is replaced with the default text. A null argument throws, because
        // isEmpty is called on it.
        if (quitPlayDataJson.isEmpty())
            quitPlayDataJson = "SDK API 退出";
        if (game != null) game.stopGame(quitPlayDataJson, true);
    }

    // 请求挂机时长
    public boolean requestHangup(String playGameJson) {
        if (game == null) return false;
        try {
            // Invalid JSON, or a missing hang_up_config key (getString throws), both end in the
            // catch and return false. An empty value also returns false.
            JSONObject jsonObj = new JSONObject(playGameJson);
            String hang_up_info = jsonObj.getString("hang_up_config");

            // 判断是否有透传的hang_up_config字段
            if (!hang_up_info.isEmpty()) {
                game.requestHangup(hang_up_info);
                return true;
            } else {
                LogUtil.e("hang_up_config is empty!");
                return false;
            }
        } catch (JSONException e) {
            LogUtil.e(" sendHangUp 解析 hang_up_config 参数失败" + playGameJson);
            return false;
        }
    }

    // 设置挂机时长
    public boolean setHangUpTime(String playGameJson) {
        // Same parsing and results as requestHangup, but the value goes to game.setHangUpTime.
        if (game == null) return false;
        try {
            JSONObject jsonObj = new JSONObject(playGameJson);
            String hang_up_info = jsonObj.getString("hang_up_config");

            // 判断是否有透传的hang_up_config字段
            if (!hang_up_info.isEmpty()) {
                game.setHangUpTime(hang_up_info);
                return true;
            } else {
                LogUtil.e("setHangUpTime: hang_up_config is empty!");
                return false;
            }
        } catch (JSONException e) {
            LogUtil.e(" c 解析 hang_up_config 参数失败" + playGameJson);
            return false;
        }
    }

    // 配置详细的 handle 表
    public boolean roomHandle(String playGameJson) {
        // Same pattern as the hang-up methods, but it reads the handle_config key and passes the
        // value to game.roomHandle.
        if (game == null) return false;
        try {
            JSONObject jsonObj = new JSONObject(playGameJson);
            String hangupHandle = jsonObj.getString("handle_config");

            // 判断是否有透传的handle_config字段
            if (!hangupHandle.isEmpty()) {
                game.roomHandle(hangupHandle);
                return true;
            } else {
                LogUtil.e("setHangUpTime: handle_config is empty!");
                return false;
            }
        } catch (JSONException e) {
            LogUtil.e(" c 解析 handle_config 参数失败" + playGameJson);
            return false;
        }
    }

    // SDK前置加载
    public void sdkLoading(Application firstApplication,
                           String assetName,
                           String assetAddress,
                           String lockToken,
                           String sn,
                           OnSdkListener onSdkListener) {

        JyConfig.getInstance().getCpuName();
        // The application is registered with AppContext, SharePreUtil and JyConfig before the
        // network request, because later steps such as the handle scans read
        // JyConfig.mApplication.
        AppContext.setContext(firstApplication);

        SharePreUtil.getInstance(firstApplication);
        JyConfig.getInstance().ProtocolVersion = "V1";
        JyConfig.getInstance().mApplication = firstApplication;
        JyConfig.getInstance().init(firstApplication);

        // The asset name and address become the channel id and server URL. processDataAndStart may
        // overwrite these when the launch JSON carries bs_host.
        JyConfig.channel_id = assetName;
        JyConfig.bsUrl = assetAddress;
        JyConfig.getInstance().token = lockToken;

        // An empty or null sn leaves the existing JyConfig.sn in place.
        if (sn != null && !sn.isEmpty()) {
            JyConfig.sn = sn;
        }

        // The request runs asynchronously, and its result only reaches the caller through
        // onSdkListener. Every call to that listener is null-guarded.
        ApiRequest.sdkLoading_V1(new OnApiRequestListener() {
            @Override
            public void onFailure(Exception ex) {
                if (onSdkListener != null)
                    onSdkListener.onSdkFail(40000, "BS通讯异常: ");
            }

            @Override
            public void onResponse(String body, int code, String msg) {
                LogUtil.d("20210729 sdkLoading body "+ body);
                LogUtil.d("sdkLoading code "+code);
                LogUtil.d("sdkLoading msg "+msg);
                // Success needs two checks: HTTP code 200 and then status 200 in the body. A
                // transport failure reports 40000. A non-200 HTTP code, a non-200 status or
                // unparsable JSON each report 40001 with different text.
                if (200 == code) {
                    Gson gson = new Gson();
                    try {
                        sdkLoadingResponse result = gson.fromJson(body, sdkLoadingResponse.class);
                        int retcode = result.status;
                        if (retcode == 200) {
                            LogUtil.d("sdkLoading getNeed_upload_decoder"+result.getData().getNeed_upload_decoder());
                            LogUtil.d("sdkLoading getHandle_black_list"+result.getData().getHandle_black_list());
                            LogUtil.d("sdkLoading getDecoder_black_list"+result.getData().getDecoder_black_list());
                            LogUtil.d("sdkLoading result.getData()"+result.getData().toString());
                            // Any positive need_upload_decoder triggers a decoder report. That
                            // report only logs its outcome and does not affect success.
                            if (result.getData().getNeed_upload_decoder() > 0) {
                                LogUtil.d("上报编解码器信息 ");
                                reportModelDecoder();
                            }

                            // Locked on the list itself because the handle manager is given this
                            // same list. Entries are appended, not replaced, so calling sdkLoading
                            // twice leaves each server entry in the list twice.
                            synchronized (JyConfig.getInstance().handle_black_list){
                                if (result.getData().getHandle_black_list() != null) {
                                    for (HandleBlack black:result.getData().getHandle_black_list()){
                                        LogUtil.d("~~result.getData().getHandle_black_list() black.getKey_word() " + black.getKey_word());
                                    }
                                    JyConfig.getInstance().handle_black_list.addAll(result.getData().getHandle_black_list());
                                    for (HandleBlack black:JyConfig.getInstance().handle_black_list){
                                        LogUtil.d("~~JyConfig.getInstance().handle_black_list black.getKey_word() " + black.getKey_word());
                                    }
                                    // The blacklist is handed over before the rescan, and the list
                                    // is only rescanned when the server sent one.
                                    GameHandleManage.setHandleBlackList(JyConfig.getInstance().handle_black_list);
                                    GameHandleManage.scanHandles(JyConfig.getInstance().mApplication);
                                }
                            }
                            // Decoder entries are appended to JyConfig. The names are collected
                            // only to log them.
                            if (result.getData().getDecoder_black_list() != null) {
                                JyConfig.getInstance().decoder_black_list.addAll(result.getData().getDecoder_black_list());
                                List<String> mDecoderList = new LinkedList<>();
                                for (decoderBlackListEntity entity : JyConfig.getInstance().decoder_black_list) {
                                    mDecoderList.add(entity.getDecoder_name());
                                }
                                LogUtil.d("decoder_black_list flashzyx :" + mDecoderList);
                            }
                            // render_type is read from the raw body with org.json. If
                            // render_strategy or render_type is missing, it is only logged,
                            // bs_render_type keeps its previous value, and success is still
                            // reported.
                            try {
                                JSONObject jsonObj1 = new JSONObject(body);
                                JSONObject retJsonObj = jsonObj1.getJSONObject("data");
                                JSONObject renderJsonObj = retJsonObj.getJSONObject("render_strategy");
                                int tmpRenderType = renderJsonObj.getInt("render_type");
                                JyConfig.getInstance().bs_render_type = tmpRenderType;
                                LogUtil.d("render_type:" + JyConfig.getInstance().bs_render_type);
                            } catch (JSONException e) {
                                LogUtil.e("@20200813  sdkLoading接口新增render_type json解析出错  " + e.getMessage());
                            }
                            if (onSdkListener != null) {
                                onSdkListener.onSdkSucc();
                            }

                        } else {
                            LogUtil.e(retcode + ":" + msg);
                            if (onSdkListener != null)
                                onSdkListener.onSdkFail(40001, "SDK加载失败: " + body);
                        }
                    } catch (JsonSyntaxException ex) {
                        if (onSdkListener != null)
                            onSdkListener.onSdkFail(40001, "SDK加载失败| 解析错误: " + body);
                    }
                } else {
                    if (onSdkListener != null)
                        onSdkListener.onSdkFail(40001, "SDK加载失败| code: " + code);
                }
                }

        });
    }

    // 初始化显示View
    public void initVideoView(JySurfaceView remoteRender) {
        LogUtil.d("initVideoView: " + remoteRender);
        // Each call creates a new EglBase. The renderer is initialised on its context with
        // mRenderCallback, then stored in JyConfig for the rest of the engine.
        JyConfig.getInstance().mEglBase = EglBaseFactory.createEglBase();
        remoteRender.init(JyConfig.getInstance().mEglBase.getEglBaseContext(), mRenderCallback);
        JyConfig.getInstance().mRemoteRenderer = remoteRender;
    }

    // 初始化显示View ，使用surface view方案
    public void initVideoViewLegacy(SurfaceView surfaceView) {
        LogUtil.d("initVideoView: " + surfaceView);

        JyConfig.getInstance().mEglBase = EglBaseFactory.createEglBase();
        JyConfig.getInstance().mRemoteRendererLegacy = surfaceView;
        // The holder is stored right away and replaced with the one given on each surfaceChanged.
        // Creation and destruction leave it untouched.
        JyConfig.getInstance().mSurfaceHolderLegacy = JyConfig.getInstance().mRemoteRendererLegacy.getHolder();

        JyConfig.getInstance().mRemoteRendererLegacy.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder,
                                       int format, int width, int height) {
                JyConfig.getInstance().mSurfaceHolderLegacy = holder;

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
    }

    // 显示日志
    public void isShowLog(boolean isShow) {
        LogUtil.isDebug(isShow);
    }

    // 获取SDK版本名
    public String getVersionName() {
        return JyConfig.getInstance().version_name;
    }

    // 返回配置中的 monitor 数量
    public int getMonitorNumber() {
        return JyConfig.getInstance().monitorNum;
    }

    // 是否使用外部Surface VIEW
    public boolean isLegcyView() {
        return JyConfig.getInstance().isRenderLegacy();
    }

    public boolean getMonitor() {
        // Forwards the game's boolean result, or returns false without a game.
        if (game != null) return game.getMonitorNumber();
        return false;
    }

    public boolean changeMonitor(int monitorNumber) {
        if (game != null) return game.changeMonitor(monitorNumber);
        return false;
    }

    // 设置编码器
    public boolean setPreferCodec(String preferCodeC) {
        // The match is case-sensitive: "h265" or any other text clears the preference to an empty
        // string, and a null argument throws. The method always returns true.
        if (preferCodeC.equals("H265")) {
            LogUtil.d("setPreferCodec sdk_decode_format:H265");
            JyConfig.getInstance().sdk_decode_format = "H265";
        } else if (preferCodeC.equals("H264")) {
            LogUtil.d("setPreferCodec sdk_decode_format:H264");
            JyConfig.getInstance().sdk_decode_format = "H264";
        } else {
            LogUtil.d("setPreferCodec sdk_decode_format:??" + preferCodeC);
            JyConfig.getInstance().sdk_decode_format = "";
        }
        return true;
    }

    // 设置解码类型（软解/硬解）
    public boolean setDecodeType(int decodeType) {
        // Per the log text, 1 forces software decoding and 2 forces hardware decoding. Any other
        // value stores -1. The method always returns true.
        if (decodeType == 1) {
            JyConfig.getInstance().sdk_decode_type = 1;
            LogUtil.d("stream: sdk api force software decode\r\n");
        } else if (decodeType == 2) {
            JyConfig.getInstance().sdk_decode_type = 2;
            LogUtil.d("stream: sdk api force hardware decode\r\n");
        } else {
            JyConfig.getInstance().sdk_decode_type = -1;
        }
        return true;
    }

    // 打开日志的按键序列（键盘与手柄）
    public static final int[] secretCode = {0x13, 0x15, 0x16, 0x14, 0x64, 0x60, 0x63, 0x61};
    /**
     * Each step is compared with the whole wButtons value, so it matches only when exactly that
     * button mask is reported, not when other buttons are held too.
     */
    public static final int[] secretCodePad = {0x1, 0x4, 0x8, 0x2, -0x8000, 0x1000, 0x4000, 0x2000};
    /**
     * These count how far the user has got through each sequence. They persist between calls and
     * drop back to 0 on a mismatch.
     */
    public int secretCodeIndex = 0;
    public int secretCodePadIndex = 0;

    // 设置鼠标坐标模式（相对或绝对）
    public boolean setMouseModel(int mouseModel) {
        if (mouseModel == WhaleCloud.MOUSE_MODEL_RELATIVE) {
            JyConfig.getInstance().mMouseModel = WhaleCloud.MOUSE_MODEL_RELATIVE;
        } else {
            JyConfig.getInstance().mMouseModel = WhaleCloud.MOUSE_MODEL_ABSOLUTE;
        }

        return true;
    }

    // 定义密码识别
    public void checkSecretCode(int keycode) {
        LogUtil.d("checkSecretCode: " + secretCodeIndex + "-" + secretCode[secretCodeIndex] + "." + keycode);
        // A match advances the index and a mismatch resets it to 0, even when the wrong key equals
        // the first entry. After seven matches the index is 7, 7 + 1 >= 8 holds, logging turns on
        // and the index resets, so the array's last entry is never compared.
        if (keycode == secretCode[secretCodeIndex]) {
            LogUtil.d("checkSecretCode: " + secretCodeIndex + "-" + keycode);
            secretCodeIndex++;
            if (secretCodeIndex + 1 >= secretCode.length) {
                isShowLog(true);
                secretCodeIndex = 0;
            }
        } else {
            secretCodeIndex = 0;
        }
    }

    public void checkSecretCodePad(int keycode) {
        // A report with no buttons held leaves progress as it is, so releasing the buttons between
        // presses does not reset the sequence.
        if (keycode == 0) return;

        LogUtil.d("checkSecretCodePad: " + secretCodePadIndex + "-" + secretCode[secretCodePadIndex] + "." + keycode);
        if (keycode == secretCodePad[secretCodePadIndex]) {
            LogUtil.d("checkSecretCodePad: " + secretCodePadIndex + "-" + keycode);
            secretCodePadIndex++;
            // The limit uses secretCode.length. Both arrays have eight entries, so the pad
            // sequence also completes after seven matches.
            if (secretCodePadIndex + 1 >= secretCode.length) {
                isShowLog(true);
                secretCodePadIndex = 0;
                LogUtil.d("osd log on!");
            }

        } else {
            secretCodePadIndex = 0;
        }
    }

    /**
     * Logs on the calling thread and delivers on a pool thread. mCallback is read only when the
     * task runs, so if it is replaced in the meantime, the new listener gets the event.
     */
    public void handleEvent(int eventid, String eventData) {
        LogUtil.d("onEvent: " + eventid + "|" + eventData);
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) mCallback.onEvent(eventid, eventData);
            }
        });
    }

    public WhaleCloud() {
        // The pool must be set here, because handleEvent uses it without a null check.
        mExecutorService = ThreadManager.getPool();

    }

    /**
     * The secret-code check only sees presses, so key releases never reset the sequence. It runs
     * even when no game exists.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event, boolean bPressed) {
        if (bPressed) {
            checkSecretCode(keyCode);
        }

        if (game != null) {
            return game.processKeyEvent(keyCode, event, bPressed);
        } else {
            return false;
        }
    }

    public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        if (game != null) {
            return game.processMotionEvent(motionEvent);
        } else {
            return false;
        }
    }

    /**
     * Returns false when no game exists; otherwise returns the game's decision, and logs the
     * result either way.
     */
    public boolean checkoutQuit(int keyCode, KeyEvent event, boolean bPressed) {
        boolean checkoutQuit = false;
        if (game != null) {
            checkoutQuit = game.checkoutQuit(keyCode, event, bPressed);
        }
        LogUtil.d("checkoutQuit:" + checkoutQuit);
        return checkoutQuit;

    }

    /**
     * Receives the outcome of sdkLoading: one success call, or a failure with code 40000 or 40001
     * and a text reason.
     */
    public interface OnSdkListener {
        void onSdkSucc();

        void onSdkFail(int errCode, String errReason);
    }

    public GameHandle[] getHandleList()
    {
        // Returns the scanned handle array held by JyConfig's manager directly, not a copy.
        return JyConfig.getInstance().gameHandleManage.handles;
    }

    public boolean processDataAndStart(String playGameDataJson, JyGameStatusListener statusListener) {
        // The scan uses the application stored by sdkLoading, so sdkLoading has to run before any
        // start.
        GameHandleManage.scanHandles(JyConfig.getInstance().mApplication);


        // The listener is replaced before any check, so even a start that is refused sends later
        // callbacks to this new listener.
        mCallback = statusListener;

        if (null == game) {
            game = new Game(gameListener);
            game.init();
        }

        // Only a Game in STAT_GAME_NULL accepts a start. A session in any other state is refused
        // with error 88888, reported directly to statusListener.
        if (game.gameState != Game.GameState.STAT_GAME_NULL) {
            statusListener.onError(88888, "游戏启动过于频繁，请等待5秒后再尝试");
            return false;
        }

        Gson gson = new Gson();

        try {
            // Gson returns null instead of throwing for empty input, which the next check reports
            // as error 41104.
            PlayGameEntity gamePara = gson.fromJson(playGameDataJson, PlayGameEntity.class);

            if(gamePara == null){
                LogUtil.d("Json 解析错误:gamePara == null");
                if (mCallback != null) {
                    mCallback.onError(41104, "调度失败| Json 解析错误:gamePara == null ");
                }
                return false;
            }

            // String concatenation turns the ids into text, and a null id becomes the text "null".
            JyConfig.getInstance().sc_id = "" + gamePara.getSc_id();
            JyConfig.getInstance().gl_key = gamePara.getGl_key();
            JyConfig.getInstance().gl_ip = gamePara.getGl_ip();
            JyConfig.getInstance().game_id = "" + gamePara.getGame_id();
            JyConfig.getInstance().game_name = gamePara.getGame_name();
            JyConfig.getInstance().en_game_name = gamePara.getEn_game_name();
            // A missing message_server, decode_strategy or turns object throws
            // NullPointerException here. The catch below reports it as the same 41104 error as bad
            // JSON.
            JyConfig.getInstance().msUrl = gamePara.getMessage_server().getUrl();
            // ArrayList.clone gives a shallow copy, so JyConfig keeps its own list while sharing
            // the turn objects with the parsed entity.
            JyConfig.getInstance().turns = (ArrayList) gamePara.getTurns().clone();
            JyConfig.getInstance().play_config = gamePara.getPlay_config();
            JyConfig.getInstance().localIP = gamePara.getIp();
            JyConfig.getInstance().location = gamePara.getLocation();
            JyConfig.getInstance().room_id = gamePara.getRoom_id();
            JyConfig.getInstance().ms_token = gamePara.getMessage_server().getToken();

            String bs_format = gamePara.getDecode_strategy().getDecode_format();
            int bs_type = gamePara.getDecode_strategy().getDecode_type();
            JyConfig.getInstance().bs_decode_format = bs_format;
            JyConfig.getInstance().bs_decode_type = bs_type;
            if (bs_type == 2) {
                LogUtil.d("stream: bs api force hardware decode\r\n");
            } else if (bs_type == 1) {
                LogUtil.d("stream: bs api force software decode\r\n");
            }
            LogUtil.d("== bs_decode_format:" + JyConfig.getInstance().bs_decode_format);
            // When bs_host is present it overrides what sdkLoading set: the server URL, channel
            // and token, plus sc_id, which is replaced with bs_sc_id.
            if (gamePara.getBs_host() != null && !gamePara.getBs_host().isEmpty()) {
                JyConfig.bsUrl = gamePara.getBs_host();
                JyConfig.getInstance().sc_id = "" + gamePara.getBs_sc_id();
                JyConfig.getInstance().token = gamePara.getToken();
                JyConfig.channel_id = gamePara.getChannel_id();
                LogUtil.d("== getBs_host:" + JyConfig.bsUrl);
            }

            JyConfig.getInstance().commands = gamePara.getFilter_command();

            LogUtil.d("== sc_id : " + JyConfig.getInstance().sc_id);
            LogUtil.d("== gl_key : " + JyConfig.getInstance().gl_key);
            LogUtil.d("== gl_ip : " + JyConfig.getInstance().gl_ip);
            LogUtil.d("== game_id : " + JyConfig.getInstance().game_id);
            LogUtil.d("== game_name : " + JyConfig.getInstance().game_name);
            LogUtil.d("== en_game_name : " + JyConfig.getInstance().en_game_name);
            LogUtil.d("== msUrl : " + JyConfig.getInstance().msUrl);
            // Only the first turn entry is logged; an empty turn list throws here and fails the start below.
            LogUtil.d("== turnUrl : " + JyConfig.getInstance().turns.get(0).getTurn_url());
            LogUtil.d("== play_config : " + JyConfig.getInstance().play_config);
            LogUtil.d("== localIP : " + JyConfig.getInstance().localIP);
            LogUtil.d("== location : " + JyConfig.getInstance().location);
            LogUtil.d("== decode_format : " + JyConfig.getInstance().bs_decode_format);
            LogUtil.d("== bs_decode_type : " + JyConfig.getInstance().bs_decode_type);

            // Any exception while reading the flag is caught here, so a bad value only disables
            // restart instead of failing the start. Only the value 1 enables it.
            int enable = 0;
            try {
                enable = gamePara.getEnable_restart();
                if (enable == 1) {
                    JyConfig.getInstance().enable_restart_game = true;
                } else {
                    JyConfig.getInstance().enable_restart_game = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                JyConfig.getInstance().enable_restart_game = false;
            }

            LogUtil.d("== enable_restart_game : " + JyConfig.getInstance().enable_restart_game);

            // start_timer 大于0时，启动超时时间在其基础上增加10秒
            try {
                // The raw JSON is parsed again just for start_timer, and the timeout becomes that
                // value plus 10, so 30 gives 40. Zero, a negative value or a missing key keeps the
                // current game_start_max_timeout.
                JSONObject jsonObj = new JSONObject(playGameDataJson);
                int tmpStartTimer = jsonObj.getInt("start_timer");
                if (tmpStartTimer > 0) {
                    JyConfig.getInstance().game_start_max_timeout = tmpStartTimer + 10;
                }
            } catch (JSONException e) {
                LogUtil.e("@20200813  start接口 start_timer解析出错  " + playGameDataJson);
            }
            LogUtil.d("game_start_max_timeout:" + JyConfig.getInstance().game_start_max_timeout);

        } catch (JsonSyntaxException ex) {
            LogUtil.d("Json 解析错误:" + ex.getMessage());
            if (mCallback != null) {
                mCallback.onError(41104, "调度失败| Json 解析错误: ");
            }
            return false;
        } catch (NullPointerException | IndexOutOfBoundsException ex) {
            LogUtil.d("Json 解析错误:" + ex.getMessage());
            if (mCallback != null) {
                mCallback.onError(41104, "调度失败| Json 解析错误: ");
            }
            return false;
        }

        // Reached only when every field above was read. The config is fully populated before the
        // Game starts.
        game.startGame_V1();

        return true;
    }

    /**
     * dx and dy act as width and height and are stored minus one, so a 1920 by 1080 area gives
     * 1919 and 1079. The touch statics change only when a game exists.
     */
    public boolean setGameRect(int x, int y, int dx, int dy)
    {
        boolean ret = false ;
        if(game!=null)
        {
            ret = game.setGameRect(x,y,dx - 1,dy - 1) ;
            TouchEvent.rect_x = x;
            TouchEvent.rect_y = y;
            TouchEvent.rect_width = dx - 1;
            TouchEvent.rect_height = dy - 1;
        }
        return ret ;
    }

    /**
     * Fire-and-forget: both outcomes are only logged, with no retry and no effect on the
     * sdkLoading result.
     */
    private void reportModelDecoder() {
        ApiRequest.modelDecoder(new OnApiRequestListener() {
            @Override
            public void onFailure(Exception ex) {
                LogUtil.d("reportModelDecoder onFailure =" + ex.getMessage());
            }

            @Override
            public void onResponse(String body, int code, String msg) {
                LogUtil.d("reportModelDecoder resp code=" + code);
            }
        });
    }


}
