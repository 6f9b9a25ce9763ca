package com.tencent.tcgsdk.api.mobile;

import com.tencent.tcgsdk.api.ITcgSdkBase;

/**
 * 云手机专用接口
 */
public interface IMobileTcgSdk extends ITcgSdkBase {

    // 按键
    int KEY_BACK = 158;
    /**
     * Key codes passed to sendKey and sent to the remote side unchanged.
     */
    int KEY_HOME = 172;
    int KEY_MENU = 139;

    // 触摸
    int ACTION_DOWN = 0;
    /**
     * Touch event types sent as event_type; the view maps Android actions onto these values.
     */
    int ACTION_MOVE = 1;
    int ACTION_UP = 2;

    /**
     * 按键
     *
     * @param key  key，使用 KEY_X 常量指定
     * @param down true - down
     *             false - up
     */
    void sendKey(int key, boolean down);

    /**
     * 触摸坐标
     *
     * @param x         横坐标
     * @param y         纵坐标
     * @param eventType {@link #ACTION_DOWN}
     *                  {@link #ACTION_MOVE}
     *                  {@link #ACTION_UP}
     * @param fingerId  支持多指触摸
     * @param width     当前屏幕宽度
     * @param height    当前屏幕高度
     * @param timestamp 事件本身的时间戳
     */
    void sendTouch(float x, float y, int eventType, int fingerId, int width,
                   int height, long timestamp);

    /**
     * 注册桌面变化监听器
     */
    void registerRemoteDesktopChangeListener(IDesktopListener listener);

    /**
     * 注销桌面变化监听器
     */
    void unRegisterRemoteDesktopChangeListener(IDesktopListener listener);

    /**
     * 开启/关闭 云手机桌面上展示触摸点
     *
     * @param enabled true - 开启
     *                false - 关闭
     */
    void remotePointer(boolean enabled);
}
