package com.tencent.tcgsdk.api;

import com.tencent.tcgsdk.api.multiplayer.IMultiPlayer;

import org.json.JSONArray;

/**
 * This is the PC input surface on top of ITcgSdkBase: mouse, keyboard, raw events and remote
 * status listeners.
 */
public interface IPcTcgSdk extends ITcgSdkBase {

  /**
   * 按偏移量移动鼠标。
   *
   * @param x x轴上的偏移量
   * @param y y轴上的偏移量
   */
  public void mouseDeltaMove(int x, int y);

  /**
   * 移动鼠标。
   *
   * @param x x坐标
   * @param y y坐标
   */
  public void mouseMove(int x, int y);


  /**
   * 发送键盘按键消息。
   *
   * @param code      PC键盘码，与Android键盘码不通用。
   * @param event     true 表示键盘按下，false 表示键盘松开。
   * @param rtcResult 操作回调
   */
  public void sendKeyboardEvent(int code, boolean event, IRTCResult rtcResult);

  /**
   * 鼠标左键状态的消息。
   * 发送鼠标左键状态发生变化的消息。
   *
   * @param event true 表示鼠标按下，false 表示鼠标松开。
   */
  public void sendMouseLeft(boolean event);

  /**
   * 鼠标左键状态的消息。
   * 发送鼠标左键状态发生变化的消息。
   *
   * @param event true 表示鼠标按下，false 表示鼠标松开。
   */
  public void sendMouseLeft(boolean event, IRTCResult rtcResult);


  /**
   * 鼠标右键状态的消息。
   * 发送鼠标右键状态发生变化的消息。
   *
   * @param event true 表示鼠标按下，false 表示鼠标松开。
   */
  public void sendMouseRight(boolean event);

  /**
   * 鼠标右键状态的消息。
   * 发送鼠标右键状态发生变化的消息。
   *
   * @param event true 表示鼠标按下，false 表示鼠标松开。
   */
  public void sendMouseRight(boolean event, IRTCResult rtcResult);


  /**
   * 鼠标中键状态的消息。
   * 发送鼠标中键状态发生变化的消息。
   *
   * @param event true 表示鼠标按下，false 表示鼠标松开。
   */
  public void sendMouseMiddle(boolean event);

  /**
   * 鼠标中键状态的消息。
   * 发送鼠标中键状态发生变化的消息。
   *
   * @param event true 表示鼠标按下，false 表示鼠标松开。
   */
  public void sendMouseMiddle(boolean event, IRTCResult rtcResult);

  /**
   * 发送Shift按键的状态。
   *
   * @param shiftPress true 表示Shift按键按下，false 表示Shift按键松开。
   */
  public void sendShiftKey(boolean shiftPress);

  /**
   * 发送Shift按键的状态。
   *
   * @param shiftPress true 表示Shift按键按下，false 表示Shift按键松开。
   */
  public void sendShiftKey(boolean shiftPress, IRTCResult rtcResult);

  /**
   * 发送鼠标滚轮的滚动。
   *
   * @param distance 滚动距离
   */
  public void sendMouseScroll(int distance);

  /**
   * 发送鼠标滚轮的滚动。
   *
   * @param distance 滚动距离
   */
  public void sendMouseScroll(int distance, IRTCResult rtcResult);

  /**
   * 获取当前的远程输入法状态。
   */
  public void getInputMethodStat(IInputMethodCallback callback);

  /**
   * 注册IDesktopListener监听，监听远程桌面状态的变化。
   */
  public void registerRemoteDesktopChangeListener(IDesktopListener listener);

  /**
   * 注销注册IDesktopListener监听。
   */
  public void unRegisterRemoteDesktopChangeListener(IDesktopListener listener);

  /**
   * 注册IRemoteInputStatusListener监听，监听远程输入状态的变化。
   */
  public void registerRemoteInputStatusListener(IRemoteInputStatusListener listener);

  /**
   * 注销注册IRemoteInputStatusListener监听。
   */
  public void unRegisterRemoteInputStatusListener(IRemoteInputStatusListener listener);

  /**
   * 使用自定义的渲染视图替换原渲染视图。
   *
   * @param customExternalRenderView 自定义RenderView
   */
  void replaceRenderer(PcSurfaceGameView customExternalRenderView);

  /**
   * 发送原始事件。
   *
   * @param param 事件内容
   */
  void sendRawEvent(String param);

  /**
   * 发送原始事件，并回调发送结果。
   */
  void sendRawEvent(String param, IRTCResult rtcResult);

  /**
   * 按顺序发送一组原始事件。
   *
   * @param params 事件列表
   */
  void sendSeqRawEvents(JSONArray params);

  /**
   * Nesting this lets callbacks here be written as IRTCResult while staying assignable to the
   * api-level IRTCResult.
   */
  interface IRTCResult extends com.tencent.tcgsdk.api.IRTCResult {

  }

  /**
   * 是否支持多玩家能力。
   *
   * @return 多玩家接口
   */
  IMultiPlayer supportMultiPlayer();
  
  /**
   * 向输入框粘贴文本
   *
   * @param text
   * @param rtcResult
   */
  void pasteInputBox(String text, IRTCResult rtcResult);

  /**
   * 重置Capslock状态
   *
   * @param rtcResult
   */
  void resetRemoteCapsLock(IRTCResult rtcResult);

  /**
   * 清除远端按键状态
   *
   * @param rtcResult
   */
  void clearRemoteKeys(IRTCResult rtcResult);

  /**
   * 注册游戏状态监听。
   */
  void registerGameStatusListener(IGameStatusListener listener);

  /**
   * 移除游戏状态监听。
   */
  void unRegisterGameStatusListener(IGameStatusListener listener);


  /**
   * 注册游戏事件监听。
   *
   * @param listener
   * @see IGameStatusListener2
   */
  void registerGameStatusListener(IGameStatusListener2 listener);


  /**
   * 移除游戏事件监听。
   * 与 {@link #registerGameStatusListener(IGameStatusListener2)} 对应，解注listener。
   *
   * @param listener
   */
  void unRegisterGameStatusListener(IGameStatusListener2 listener);

  /**
   * 注册远端鼠标显示状态变化的回调
   *
   * @param listener
   */
  void registerCursorVisibilityChangeListener(IRemoteCursorVisibleListener listener);

  /**
   * 解注鼠标是否显示回调
   *
   * @param listener
   */
  void unRegisterCursorVisibilityChangeListener(IRemoteCursorVisibleListener listener);

  /**
   * 注册鼠标图标回调
   *
   * @param listener
   */
  void registerCursorBitmapListener(ICursorBitmapListener listener);

  /**
   * 解注鼠标图标回调
   *
   * @param listener
   */
  void unRegisterCursorBitmapListener(ICursorBitmapListener listener);

  /**
   * 解注检测光标坐标信息
   */
  public void unRegisterRemoteCursorPosListener(IRemoteCursorPosListener listener);
    
  /**
   * 注册监听游戏窗口点击回调。
   *
   * @param listener 点击回调。
   * @see IHitInputBoxListener 游戏点击回调。
   */
  void registerHitInputBoxListener(IHitInputBoxListener listener);

  /**
   * 注销游戏窗口点击回调。
   *
   * @param listener 点击回调。
   * @see IHitInputBoxListener 游戏点击回调。
   */
  void unRegisterHitInputListener(IHitInputBoxListener listener);

  /**
   * 注册监听游戏窗口点击回调 2。
   *
   * @param listener 点击回调 2。
   * @see IHitInputBoxListener2 游戏点击回调 2。
   */
  void registerHitInputBoxListener2(IHitInputBoxListener2 listener);

  /**
   * 注销游戏窗口点击 2 回调。
   *
   * @param listener 点击回调 2。
   * @see IHitInputBoxListener2 游戏点击回调 2。
   */
  void unRegisterHitInputListener2(IHitInputBoxListener2 listener);

  /**
   * 获取登录窗口状态。
   *
   * @param callback
   */
  void getLoginWindowStat(IAutoLoginWindowStatCallback callback);
  
  /**
   * 注册游戏进程拉起的监听。
   * @param listener 回调方法的实现
   */
  void registerGameProcessLaunchListener(IGameProcessLaunchListener listener);

  /**
   * 解注游戏进程拉起的监听
   * @param listener 回调方法的实现
   */
  void unRegisterGameProcessLaunchListener(IGameProcessLaunchListener listener);

  /**
   * 发送GamePadConnected。
   */
  void sendGamePadConnected();

  /**
   * 发送GamePadConnected。
   */
  void sendGamePadConnected(com.tencent.tcgsdk.api.IRTCResult callback);

  /**
   * 发送GamePadDisconnected。
   */
  void sendGamePadDisconnected();

  /**
   * 发送GamePadDisconnected。
   */
  void sendGamePadDisconnected(com.tencent.tcgsdk.api.IRTCResult callback);

  /**
   * 注册游戏存档监听。
   * @param callback 回调方法的实现
   */
  void registerGameArchiveListener(IGameArchive.IArchiveListener callback);

  /**
   * 解注游戏存档监听
   * @param callback 回调方法的实现
   */
  void unRegisterGameArchiveListener(IGameArchive.IArchiveListener callback);

  /**
   * 注册远端登录助手信息的监听
   */
  void registerRemoteLoginHelperListener(IRemoteLoginHelperListener callback);

  /**
   * 解注远端登录助手信息的监听
   */
  void unRegisterRemoteLoginHelperListener(IRemoteLoginHelperListener callback);

  /**
   * 向远端发送登录助手信息
   */
  void loginHelper(String key, String params, IRTCResult callback);

  /**
   * 获取自动登录窗口状态的回调接口
   */
  interface IAutoLoginWindowStatCallback extends IRTCResult {
    /**
     * 返回登录窗口状态
     *
     * @param loginWindowStat 登录窗口状态
     */
    void onLoginWindowStat(boolean loginWindowStat);

    /**
     * 操作成功
     */
    void onSuccess();

    /**
     * 操作失败
     */
    void onFailed(String errorMsg);
  }
  
  /**
   * 输入法状态的回调接口
   */
  interface IInputMethodCallback extends IRTCResult {
    /**
     * 返回输入法状态
     *
     * @param inputmethodStat 有输入法正在输入
     */
    void onInputmethod(boolean inputmethodStat);

    /**
     * 操作成功
     */
    void onSuccess();

    /**
     * 操作失败
     */
    void onFailed(String errorMsg);
  }

  /**
   * 请求查询当前鼠标的位置，通过回调返回云上鼠标的位置。
   */
  void checkCursorPos(IRemoteCursorPosListener listener);

  /**
   * 请求查询当前鼠标是否显示。
   */
  void checkCursorVisibility();

  /**
   * 设置远端鼠标模式。
   *
   * @param cursorType 鼠标模式
   * @param rtcResult  操作回调
   * @see CursorType
   * @see IRTCResult
   */
  public void setRemoteCursorType(int cursorType, IRTCResult rtcResult);

  /**
   * 设置远端鼠标模式。
   *
   * @param cursorType 鼠标模式
   * @see CursorType
   */
  public void setRemoteCursorType(int cursorType);

  /**
   * 自定义鼠标指针风格。
   *
   * @param cursorStyle 风格 {@link CursorStyle}
   * @param rtcResult   请求反馈
   * @see CursorStyle
   * @see IRTCResult
   */
  void setCursorStyle(CursorStyle cursorStyle, IRTCResult rtcResult);

}
