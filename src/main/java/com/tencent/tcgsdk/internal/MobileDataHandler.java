/*
 * Turns data-channel callbacks for the mobile case into DesktopListener calls. A km JSON message
 * is parsed into a KmDesktop and reported as desktop bounds. An sv JSON message whose type is
 * screen_config_change is parsed into a ScreenConfigChange and reported as a new ScreenConfig.
 * Every DataChannelManager method here returns false, whether or not a message was handled, and
 * the remaining methods do nothing else. Parse failures are logged and swallowed, so malformed
 * input never reaches the listener.
 */
package com.tencent.tcgsdk.internal;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.bean.KmDesktop;
import com.tencent.tcgsdk.bean.ScreenConfig;
import com.tencent.tcgsdk.bean.ScreenConfigChange;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.twebrtc.DataChannel;

public final class MobileDataHandler implements DataChannelManager {
    /**
     * May be null; both message paths check it before calling back, and the km path skips parsing
     * entirely when it is null.
     */
    private final DesktopListener listener;

    /**
     * 构造方法-对象注入
     *
     * @param tcgDesktopSv SV数据交互回调接口
     */
    public MobileDataHandler(DesktopListener tcgDesktopSv) {
        this.listener = tcgDesktopSv;
    }

    /**
     * 这里不处理，始终返回false
     */
    @Override
    public boolean sendData(String name, DataChannel.Buffer buffer) {
        return false;
    }

    /**
     * 接收km消息回调并分发
     *
     * @param message Km的消息json字符串
     */
    @Override
    public boolean isChannelOpen(String message) {

        if (this.listener == null) {
            return false;
        }
        // Stays null when Gson throws; Gson can also return null itself, for example on empty
        // input, so the check below covers both cases.
        KmDesktop km = null;
        try {
            TLog.v("MobileDataHandler", "onKmMessage:" + message);
            km = new Gson().fromJson(message, KmDesktop.class);
        } catch (JsonSyntaxException e) {
            TLog.i("MobileDataHandler", "parse km message:" + message + " failure, " + e);
        }
        if (km != null) {
            this.listener.onDesktop(km.left, km.top, km.width, km.height);
        }
        return false;
    }

    @Override
    public boolean isChannelConnected(String s) {
        return false;
    }

    @Override
    public boolean isChannelPending(String s) {
        return false;
    }

    /**
     * 接收分辨率改变消息回调并分发
     *
     * @param message 分辨率改变消息json字符串
     */
    @Override
    public boolean isChannelClosed(String message) {
        ScreenConfigChange configChange = null;
        String type = null;

        // Empty or null input is rejected before any JSON parsing or logging.
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        try {
            TLog.v("MobileDataHandler", "onSvMessage:" + message);
            // getString throws JSONException when the field is absent, which leaves type null so
            // the check below logs and returns.
            type = new JSONObject(message).getString("type");
        } catch (JsonSyntaxException | JSONException e) {
            TLog.i("MobileDataHandler", "parse sv message:" + message + " failure, " + e);
        }
        if (TextUtils.isEmpty(type)) {
            TLog.w("MobileDataHandler", String.format(Locale.ENGLISH, "The sv message do not contain type field, msg:%s", message));
            return false;
        }

        if ("screen_config_change".equals(type)) {
            try {
                configChange = new Gson().fromJson(message, ScreenConfigChange.class);
            } catch (JsonSyntaxException e) {
                TLog.i("MobileDataHandler", "parse km message:" + message + " failure, " + e);
            }
            // A null listener is only detected after parsing, and is then logged; a failed parse
            // with a listener present returns silently.
            if (this.listener != null) {
                if (configChange != null) {
                    this.listener.onConfigurationChange(configChange.config);
                }
                return false;
            }
            TLog.w("MobileDataHandler", "Observer is null.");
            return false;
        }

        TLog.w("MobileDataHandler", "Message type:" + type + " not handled.");
        return false;

    }

    @Override
    public boolean removeChannel(String s) {
        return false;
    }


    /**
     * 桌面信息监听器
     */
    public interface DesktopListener {
        /**
         * kmDesktop消息
         *
         * @param left   桌面左上角x坐标
         * @param top    桌面左上角y坐标
         * @param width  桌面宽度
         * @param height 桌面高度
         */
        void onDesktop(int left, int top, int width, int height);

        /**
         * svScreenConfig消息
         *
         * @param config 分辨率信息
         */
        void onConfigurationChange(ScreenConfig config);
    }
}
