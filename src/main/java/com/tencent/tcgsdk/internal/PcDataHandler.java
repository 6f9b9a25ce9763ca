/*
 * Parses JSON messages from several PC-side data channels and forwards their fields to a
 * PcEventListener. The km path reports desktop geometry, cursor visibility, orientation and CPU
 * and GPU usage. The ack path reports game process launch times. The sv path dispatches archive
 * load and save progress, auto login, game start and input availability by its type field, and the
 * cd path reports cursor images. Each parsing method catches every exception, logs it and returns
 * false; successfully handled km, sv and cd messages return true, while the ack path always
 * returns false.
 */
package com.tencent.tcgsdk.internal;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.TLog;

import org.json.JSONObject;
import org.twebrtc.DataChannel;

/**
 * PC数据通道回调处理类.
 */
public final class PcDataHandler implements DataChannelManager {

    /**
     * The km and sv paths check this for null before calling back.
     */
    private PcEventListener listener;

    /**
     * 构造方法-对象注入
     *
     * @param tcgDesktopSv 事件消息分发接口
     */
    public PcDataHandler(PcEventListener tcgDesktopSv) {
        this.listener = tcgDesktopSv;
    }

    /**
     * 这里不处理，始终返回true
     */
    @Override
    public boolean sendData(String name, DataChannel.Buffer buffer) {
        return true;
    }

    /**
     * 收到远端kmDesktop消息回调并分发
     *
     * @param jKm Km的消息json字符串
     */
    @Override
    public boolean isChannelOpen(@NonNull String jKm) {
        TLog.v("PcDataHandler", "onKmMessage:" + jKm);
        try {
            // Invalid JSON or a wrong field type throws and is caught below, returning false
            // without calling the listener.
            JSONObject msg = new JSONObject(jKm);
            // Usage values are read as strings before the listener check, so a message missing
            // either field fails even when no listener is set.
            String cpuUsage = msg.getString("cpu_usage");
            String gpuUsage = msg.getString("gpu_usage");
            if (this.listener != null) {
                // Every field uses a get method that throws when absent, except millisecond, whose
                // optLong yields 0 when it is missing.
                this.listener.onDesktop(msg.getInt("screen_left"),
                        msg.getInt("screen_top"),
                        msg.getInt("screen_width"),
                        msg.getInt("screen_height"),
                        msg.getBoolean("cursor_showing"),
                        msg.optLong("millisecond"),
                        msg.getInt("orientation"),
                        cpuUsage, gpuUsage
                );
            }
            // Returns true once the fields parse, whether or not a listener received them.
            return true;
        } catch (Exception e) {
            TLog.e("PcDataHandler", "km message parse failed," + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean isChannelConnected(String name) {
        return false;
    }

    @Override
    public boolean isChannelPending(@NonNull String tsAck) {
        try {
            //收到远端ack消息回调
            TLog.v("PcDataHandler", "onAckMessage:" + tsAck);
            // Unlike the sv path, the type lives inside the nested data object; a missing data
            // object throws and is logged.
            JSONObject msg = new JSONObject(tsAck).getJSONObject("data");
            // Only game_launched is acted on; other types are ignored without a log, and the
            // method returns false in every case.
            if ("game_launched".equals(msg.getString("type"))) {
                // Both launch times are required longs; any missing string or number field aborts
                // the whole callback.
                this.listener.onGameProcessLaunched(
                        msg.getString("app_id"),
                        msg.getString("user_id"),
                        msg.getString("game_id"),
                        msg.getString("old_game_id"),
                        msg.getLong("launch_begin"),
                        msg.getLong("launch_complete")
                        );
            }
        } catch (Exception e) {
            // Exceptions thrown by the listener are caught and logged here too.
            TLog.e("PcDataHandler", "ack message parse failed," + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean isChannelClosed(@NonNull String tsSv) {
        // With no listener the message is not parsed at all, so malformed sv input is not logged
        // here.
        if (this.listener == null) {
            TLog.w("PcDataHandler", "sv observes.");
            return false;
        }
        try {
            //收到远端sv消息回调
            JSONObject msg = new JSONObject(tsSv);
            // A message without a top-level type logs an error; one with an unrecognised type
            // falls through to return false without a log.
            if (msg.has("type")) {
                String type = msg.getString("type");
                if ("archive_load_status".equals(type)) {
                    JSONObject data = msg.getJSONObject("data");
                    // All nine data fields are required; if any is missing, JSONException is
                    // thrown before the listener is called, so it never gets partial values.
                    this.listener.onArchiveLoaded(
                            data.getInt("status"),
                            data.getString("user_id"),
                            data.getString("game_id"),
                            data.getString("name"),
                            data.getString("url"),
                            data.getString("save_type"),
                            data.getString("category_id"),
                            data.getLong("archive_size"),
                            data.getLong("loaded_size")
                    );
                    // Each handled type returns true at once, so only one callback fires per
                    // message.
                    return true;
                }
                if ("archive_save_status".equals(type)) {
                    JSONObject data = msg.getJSONObject("data");
                    // Same shape as archive_load_status, but with md5 in place of url and
                    // saved_size in place of loaded_size.
                    this.listener.onArchiveSaved(
                            data.getInt("status"),
                            data.getString("user_id"),
                            data.getString("game_id"),
                            data.getString("name"),
                            data.getString("md5"),
                            data.getString("save_type"),
                            data.getString("category_id"),
                            data.getLong("archive_size"),
                            data.getLong("saved_size")
                    );
                    return true;
                }
                if ("auto_login".equals(type)) {
                    JSONObject data = msg.getJSONObject("data");
                    // Only status, user_id and game_id are read from data; any extra fields are
                    // ignored.
                    this.listener.onAutoLogin(
                            data.getInt("status"),
                            data.getString("user_id"),
                            data.getString("game_id")
                    );
                    return true;
                }
                if ("game_start_complete".equals(type)) {
                    JSONObject data = msg.getJSONObject("data");
                    // Argument order differs from the JSON field order: status comes last here but
                    // first in the archive and login callbacks.
                    this.listener.onGameStatus(
                            data.getString("user_id"),
                            data.getString("game_id"),
                            data.getString("app_id"),
                            data.getString("request_id"),
                            data.getInt("status")
                    );
                    return true;
                }
                if ("client_input_status_changed".equals(type)) {
                    JSONObject data = msg.getJSONObject("data");
                    if (data.has("status")) {  //判断json内容是否有status字段
                        this.listener.onInputAbilityChange(data.getString("status"));
                    }
                    // Returns true even when status is absent and no callback fired.
                    return true;
                }
            } else {
                TLog.e("PcDataHandler", "sv message:" + tsSv + " should not be in sv channel.");
            }
        } catch (Exception e) {
            // Also catches exceptions thrown by listener callbacks, which are logged as parse
            // failures and make the method return false.
            TLog.e("PcDataHandler", "sv message parse failed," + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean removeChannel(@NonNull String tsCd) {
        //收到云端游戏光标回调
        TLog.v("PcDataHandler", "onCdMessage:" + tsCd);
        try {
            // Every cursor field is optional, with defaults of 0 or an empty string, so an empty
            // object {} still calls onCursorImg(0, "", 0, 0, "").
            int hotSpotX = 0;
            int hotSpotY = 0;
            int cursorSeq = 0;
            String cursorDataKey = "";
            String cursorImage = "";
            JSONObject msgCd = new JSONObject(tsCd);
            // For {"seq":3,"hotspotx":5} the listener gets seq 3, an empty image, hotspot (5, 0)
            // and an empty data key.
            if (msgCd.has("hotspotx")) {
                hotSpotX = msgCd.getInt("hotspotx");
            }
            if (msgCd.has("hotspoty")) {
                hotSpotY = msgCd.getInt("hotspoty");
            }
            if (msgCd.has("seq")) {
                cursorSeq = msgCd.getInt("seq");
            }
            if (msgCd.has("data_key")) {
                cursorDataKey = msgCd.getString("data_key");
            }
            if (msgCd.has("data")) {
                cursorImage = msgCd.getString("data");
            }
            this.listener.onCursorImg(cursorSeq, cursorImage, hotSpotX, hotSpotY, cursorDataKey);
            // True is returned once the callback returns, regardless of which fields were present.
            return true;
        } catch (Exception e) {
            TLog.e("PcDataHandler", "cd message parse failed:" + e.getMessage());
            // The raw message is logged separately after the error, and only on the failure path.
            TLog.e("PcDataHandler", "cd message:" + tsCd);
        }
        return false;
    }


    /**
     * 云端游戏事件监听器.
     */
    public interface PcEventListener {
        /**
         * kmDesktop
         *
         * @param left          桌面左上角x坐标
         * @param top           桌面左上角y坐标
         * @param width         桌面宽度
         * @param height        桌面高度
         * @param cursorShowing 桌面光标是否显示
         * @param millisecond   此消息的时间戳
         * @param orientation   桌面旋转方向
         * @param cpu_usage     服务器CPU使用率
         * @param gpu_usage     服务器GPU使用率
         */
        void onDesktop(int left, int top, int width, int height, boolean cursorShowing, long millisecond, int orientation, String cpu_usage, String gpu_usage);

        /**
         * 游戏状态改变信息
         *
         * @param userId    用户ID (user_id)
         * @param sessionId 游戏ID (game_id)
         * @param gameId    应用ID (app_id)
         * @param taskId    请求ID (request_id)
         * @param status    状态码
         */
        void onGameStatus(String userId, String sessionId, String gameId, String taskId, int status);

        /**
         * 存档载入状态信息
         *
         * @param status       存档载入状态
         * @param userId       此存档的userId
         * @param gameId       游戏ID
         * @param archiveName  存档名称
         * @param archiveUrl   存档地址
         * @param saveType     存档类型
         * @param categoryId   存档分类ID
         * @param archiveSize  存档总大小（单位为字节）
         * @param loadedSize   存档已经载入的大小（单位为字节）
         */
        void onArchiveLoaded(int status,
                             String userId, String gameId,
                             String archiveName, String archiveUrl,
                             String saveType, String categoryId,
                             long archiveSize, long loadedSize);

        /**
         * 存档保存状态信息
         *
         * @param status       存档保存状态
         * @param userId       此存档的userId
         * @param gameId       游戏ID
         * @param archiveName  存档名称
         * @param archiveMd5   存档哈希校验值
         * @param saveType     存档类型
         * @param categoryId   存档分类ID
         * @param archiveSize  存档总大小（单位为字节）
         * @param savedSize    存档已经保存的大小（单位为字节）
         */
        void onArchiveSaved(int status, String userId, String gameId, String archiveName, String archiveMd5, String saveType, String categoryId, long archiveSize, long savedSize);

        /**
         * 自动输入账号密码状态信息
         *
         * @param status     状态码
         * @param userId     此自动登录用户的userId
         * @param sessionId  游戏ID (game_id)
         */
        void onAutoLogin(int status, String userId, String sessionId);

        /**
         * 云端游戏进程启动时间回调
         *
         * @param user      应用ID (app_id)
         * @param userId    用户ID (user_id)
         * @param appId     游戏ID (game_id)
         * @param sessionId 原游戏ID (old_game_id)
         * @param launchTime   云端游戏进程启动开始时间
         * @param launchCompleteTime     云端游戏进程启动完成时间
         */
        void onGameProcessLaunched(String user, String userId, String appId, String sessionId, long launchTime,long launchCompleteTime);

        /**
         * 云端游戏输入是否可用回调
         *
         * @param status   输入是否可用状态码
         */
        void onInputAbilityChange(String status);

        /**
         * 云端游戏光标回调
         *
         * @param cursorSeq   光标序列
         * @param cursorDataStr   光标图像数据
         * @param cursorHotSpotX     图标以左上角为原点的偏移坐标像素值，X轴坐标
         * @param cursorHotSpotY     图标以左上角为原点的偏移坐标像素值，Y轴坐标
         * @param cursorDataKey   数据key值
         */
        void onCursorImg(int cursorSeq, String cursorDataStr, int cursorHotSpotX, int cursorHotSpotY, String cursorDataKey);
    }
}
