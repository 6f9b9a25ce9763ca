/*
 * Cloud phone SDK built on TcgSdkImpl. It serialises keys, touches and pointer toggles as JSON and
 * sends them as acknowledged messages. It also turns desktop and screen-config updates into
 * listener callbacks, delivered on the main looper. Builder.build creates the instance, attaches a
 * MobileDataHandler bound to it and registers the lifecycle callback; the constructor binds the
 * game view so its touches come back through sendTouch. onServerSessionParsed sets mConfiguration,
 * which onConfigurationChange later updates field by field. onDesktop also calls
 * onConnectionReady.
 */
package com.tencent.tcgsdk.api.mobile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.IRTCResult;
import com.tencent.tcgsdk.api.ITcgListener;
import com.tencent.tcgsdk.api.IViewRenderer;
import com.tencent.tcgsdk.api.SimpleGameView;
import com.tencent.tcgsdk.api.TcgSdkImpl;
import com.tencent.tcgsdk.bean.ScreenConfig;
import com.tencent.tcgsdk.internal.MessageDispatcher;
import com.tencent.tcgsdk.internal.MobileDataHandler;
import com.tencent.tcgsdk.internal.SdkOptions;
import com.tencent.tcgsdk.util2.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 云手机SDK {@link ITcgSdk} 的实现
 */
@SuppressWarnings("WeakerAccess")
public class MobileTcgSdk extends TcgSdkImpl implements
        MobileDataHandler.DesktopListener,
        ITcgMobileSdk, ITcgSdk {

    private static final String TAG = "MobileTcgSdk";
    /**
     * Duplicates are refused on add, and the list is copied before each dispatch so a listener can
     * unregister during its own callback.
     */
    private final List<IDesktopListener> mDesktopListeners = new ArrayList<>();
    /**
     * Null until onServerSessionParsed; onConfigurationChange reads its fields, so it must run
     * after that.
     */
    private Configuration mConfiguration;

    /**
     * Binding here makes a MobileGameView given to the Builder send its touches to this instance
     * straight away.
     */
    public MobileTcgSdk(@NonNull Builder builder, SdkOptions options) {
        super(builder, options);
        setSdkForGameView(builder.getGameView());
    }

    /**
     * Only ever sends remotePointer(true); when the property is off nothing is sent.
     */
    private void checkEnablePointer() {
        if (enablePointer()) {
            TLog.i(TAG, "enable remote pointer.");
            remotePointer(true);
        }
    }

    /**
     * When stopped, the event is dropped and cb is never called. Otherwise the text serves as both
     * tracking key and payload, and cb hears about the timeout or the response.
     */
    private void doSendRawEvent(String text, IRTCResult cb) {
        if (!isStopped()) {
            userAckSend(text, text, new MessageDispatcher.TimeoutCallback() {
                @Override
                public void onTimeout() {
                    TLog.w(TAG, "send raw events:" + text + " timeout.");
                    notifyCbTimeout(cb);
                }

                @Override
                public void onResponse(String key, String message) {
                    TLog.d(TAG, "send raw event ok result:" + key);
                    notifyCbSuccess(cb);
                }
            });
        }
    }

    /**
     * Reads the system property "log.tag." plus TLog.LOGCAT_TAG_DEBUG_POINTER; only "true", in any
     * letter case, turns the pointer on.
     */
    private static boolean enablePointer() {
        return "true".equalsIgnoreCase(DeviceInfo.getSystemProperty("log.tag." + TLog.LOGCAT_TAG_DEBUG_POINTER, ""));
    }

    /**
     * Clones before posting, so main-thread listeners see the values from notify time even if a
     * later change edits mConfiguration first. Only ITcgMobileListener listeners receive it, and a
     * clone failure only logs.
     */
    private void notifyConfigurationChange() {
        try {
            final Configuration config = mConfiguration.clone();
            TLog.i(TAG, "notify config change:" + config);
            runInMainLooper(new Runnable() {
                @Override
                public void run() {
                    List<ITcgListener> listeners = new ArrayList<>(mTcgListeners);
                    for (ITcgListener listener : listeners) {
                        if (listener instanceof ITcgMobileListener) {
                            ((ITcgMobileListener) listener).onConfigurationChanged(config);
                        }
                    }
                }
            });
        } catch (CloneNotSupportedException e) {
            TLog.e(TAG, "Clone Configuration failed:" + e);
        }
    }

    /**
     * onDesktop passes its width and height in the right and bottom slots, and visibility is
     * always 0.
     */
    private void notifyDesktop(int left, int top, int right, int bottom) {
        TLog.d(TAG, String.format(Locale.ENGLISH,
                "notify desktop[%d,%d,%d,%d]", left, top, right, bottom));
        if (!mDesktopListeners.isEmpty()) {
            List<IDesktopListener> listeners = new ArrayList<>(mDesktopListeners);
            for (IDesktopListener listener : listeners) {
                listener.onDesktop(left, top, right, bottom, 0);
            }
        }
    }

    /**
     * Never returns null: a null config yields all defaults. Orientation strings other than
     * landscape and portrait stay UNSPECIFIED, and non-positive sizes stay 0, which
     * onConfigurationChange reads as no change.
     */
    @NonNull
    private Configuration parseConfig(@Nullable ScreenConfig config) {
        Configuration conf = new Configuration();
        if (config == null) {
            return conf;
        }
        switch (config.orientation) {
            case "landscape":
                conf.orientation = Configuration.ORIENTATION_LANDSCAPE;
                break;
            case "portrait":
                conf.orientation = Configuration.ORIENTATION_PORTRAIT;
                break;
            default:
                break;
        }

        try {
            if (config.width > 0) {
                conf.width = config.width;
            }
            if (config.height > 0) {
                conf.height = config.height;
            }
        } catch (NumberFormatException e) {
            TLog.e(TAG, "Parse Config width/height failed:" + e);
        }
        return conf;
    }

    /**
     * Any view that is not a MobileGameView, null included, is only logged, so its touches never
     * reach this SDK.
     */
    private void setSdkForGameView(SimpleGameView<?> gameView) {
        if (gameView instanceof MobileGameView) {
            ((MobileGameView<?>) gameView).setSDK(this);
        } else {
            TLog.e(TAG, "GameView is not MobileGameView.");
        }
    }

    /**
     * Merges only the fields that are given: UNSPECIFIED orientation and zero sizes are skipped.
     * Example: with portrait 720x1280 stored, an incoming landscape 1280x720 updates all three
     * fields and notifies once; an identical config notifies nothing.
     */
    @Override
    public void onConfigurationChange(ScreenConfig config) {
        Configuration conf = parseConfig(config);

        TLog.i(true, TAG, "Configuration change:" + conf);

        // 只处理config变化的情况
        boolean changed = false;
        if (conf.orientation != Configuration.ORIENTATION_UNSPECIFIED
                && mConfiguration.orientation != conf.orientation) {
            mConfiguration.orientation = conf.orientation;
            changed = true;
        }

        if (conf.width != 0 && mConfiguration.width != conf.width) {
            mConfiguration.width = conf.width;
            changed = true;
        }
        if (conf.height != 0 && mConfiguration.height != conf.height) {
            mConfiguration.height = conf.height;
            changed = true;
        }

        if (changed) {
            notifyConfigurationChange();
        }
    }

    /**
     * The success broadcast and the pointer check run only while mSdkInternal reports the peer as
     * disconnected; the base onConnectionReady runs in every case.
     */
    @Override
    public void onConnectionReady() {
        if (mSdkInternal.isPeerDisconnected()) {
            TLog.i(TAG, "notify connection success.");
            mSdkInternal.onConnectionReady();
            checkEnablePointer();
            if (!mTcgListeners.isEmpty()) {
                List<ITcgListener> listeners = new ArrayList<>(mTcgListeners);
                for (ITcgListener listener : listeners) {
                    listener.onConnectionSuccess();
                }
            }
        }
        super.onConnectionReady();
    }

    /**
     * Moves to the main looper and checks isStopped there, so a desktop update that arrives after
     * stop is ignored.
     */
    @Override
    public void onDesktop(final int left, final int top, final int width, final int height) {
        runInMainLooper(new Runnable() {
            @Override
            public void run() {
                if (isStopped()) {
                    TLog.w(TAG, "sdk is stopped.");
                    return;
                }
                onConnectionReady();
                notifyDesktop(left, top, width, height);
            }
        });
    }

    /**
     * Replaces the whole configuration and always notifies, even when nothing differs from before,
     * unlike onConfigurationChange.
     */
    @Override
    public void onServerSessionParsed() {
        mConfiguration = parseConfig(mSdkInternal.getServerSession().screenConfig);
        TLog.i(true, TAG, "Configuration:" + mConfiguration);
        notifyConfigurationChange();
    }

    /**
     * Null and already-registered listeners are ignored.
     */
    @Override
    public void registerRemoteDesktopChangeListener(IDesktopListener listener) {
        if (listener == null) {
            return;
        }
        if (!mDesktopListeners.contains(listener)) {
            mDesktopListeners.add(listener);
        }
    }

    /**
     * Goes through ackSend with no callback and without the isStopped check that doSendRawEvent
     * applies to keys and touches.
     */
    @Override
    public void remotePointer(boolean enabled) {
        try {
            JSONObject pointObj = new JSONObject();
            pointObj.put("type", "show_touch_pos");
            pointObj.put("show", enabled);
            ackSend("remote pointer enable:" + enabled, pointObj.toString(), null);
        } catch (Exception e) {
            TLog.e(TAG, "game resume->" + e.getMessage());
        }
    }

    /**
     * Rebinds the new view so that its touches reach this SDK.
     */
    @Override
    public void replace(@Nullable SimpleGameView<? extends IViewRenderer> gameView) {
        super.replace(gameView);
        setSdkForGameView(gameView);
    }

    /**
     * For example, back pressed sends an object with type "keyboard", key 158 and down true; key
     * is expected to be one of IMobileTcgSdk's KEY_ constants.
     */
    @Override
    public void sendKey(int key, boolean down) {
        try {
            JSONObject keyObj = new JSONObject();
            keyObj.put("type", "keyboard");
            keyObj.put("key", key);
            keyObj.put("down", down);
            doSendRawEvent(keyObj.toString(), null);
        } catch (Exception e) {
            TLog.e(TAG, "sendKeyboardEvent->" + e.getMessage());
        }
    }

    /**
     * x and y lie in a width by height frame; MobileGameView passes the viewport size, swapped for
     * 90 and 270 rotation.
     */
    @Override
    public void sendTouch(float x, float y, int eventType, int fingerId, int width, int height,
                          long timestamp) {

        try {
            JSONObject touchObj = new JSONObject();
            touchObj.put("type", "event_touch");
            touchObj.put("finger_id", fingerId);
            touchObj.put("event_type", eventType);
            touchObj.put("x", x);
            touchObj.put("y", y);
            touchObj.put("width", width);
            touchObj.put("height", height);
            touchObj.put("timestamp", timestamp);
            doSendRawEvent(touchObj.toString(), null);
        } catch (Exception e) {
            TLog.e(TAG, "game pause->" + e.getMessage());
        }
    }

    /**
     * Null is ignored, and removing a listener that was never registered changes nothing.
     */
    @Override
    public void unRegisterRemoteDesktopChangeListener(IDesktopListener listener) {
        if (listener == null) {
            return;
        }
        mDesktopListeners.remove(listener);
    }

    /**
     * Only build attaches the MobileDataHandler, so an SDK made without it gets no desktop or
     * configuration callbacks from the handler.
     */
    public static class Builder extends TcgSdkImpl.Builder<Builder> {

        public Builder(@NonNull Context context, long sdkAppId,
                ITcgMobileListener listener,
                @Nullable SimpleGameView<?> gameView) {
            super(context, sdkAppId, listener, gameView);
        }

        @NonNull
        @Override
        public ITcgSdk build() {
            // The constructor binds the game view before the handler is set; the handler gets this
            // instance, so its callbacks land here.
            final MobileTcgSdk mobileTcgSdk = new MobileTcgSdk(this,
                    TcgSdkImpl.createWebRtcClient(this));
            TLog.i(TAG, "HW codec first:" + enableHwCodec);
            mobileTcgSdk.setDataChannelHandler(new MobileDataHandler(mobileTcgSdk));
            mobileTcgSdk.registerTcgListener(lifeCycleCallback);
            TLog.i(true, TAG, toString());
            return mobileTcgSdk;
        }
    }
}
