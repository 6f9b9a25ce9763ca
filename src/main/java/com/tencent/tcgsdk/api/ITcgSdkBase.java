package com.tencent.tcgsdk.api;

import com.tencent.tcgsdk.api.datachannel.IDataChannel;
import com.tencent.tcgsdk.api.datachannel.IDataChannelListener;
import com.tencent.tcgsdk.bean.ServerSession;

/**
 * These are the session lifecycle calls shared by the SDK types: start, stop, reconnect, pause,
 * resume, audio, listener registration and stream profile.
 */
public interface ITcgSdkBase {

  /**
   * 开始云游戏。
   *
   * @param publishWay 服务端会话信息
   * @see #stop()
   */
  void start(String publishWay);

  /**
   * 开始云游戏。
   *
   * @param serverSession 服务端会话，详情见{@link ServerSession}。
   * @see #stop()
   */
  void start(ServerSession serverSession);

  /**
   * 替换原有渲染view。
   *
   * @param customExternalRenderView 自定义渲染View
   */
  void replace(SimpleGameView<? extends IViewRenderer> customExternalRenderView);


  /**
   * 结束云游戏SDK。
   */
  void stop();

  /**
   * 开启或关闭本地音频。
   */
  void enableLocalAudio(boolean enable);

  /**
   * 设置游戏音量。
   *
   * @param value
   */
  void setVolume(float value);

  /**
   * 获取游戏音量。
   *
   * @return
   */
  float getVolume();

  /**
   * 设置麦克风音量。
   *
   * @param value
   */
  void setMicVolume(float value);

  /**
   * 设置指定对象的音量。
   *
   * @param classname
   * @param level
   */
  void setVolume(String classname, float level);

  /**
   * 注册ITcgListener监听，监听连接状态。
   */
  public void registerTcgListener(ITcgListener listener);

  /**
   * 注销注册ITcgListener监听。
   */
  public void unRegisterTcgListener(ITcgListener listener);

  /**
   * 主动重连接口。
   */
  public void reconnect();


  /**
   * 暂停游戏。
   *
   * @param rtcResult
   */
  void pause(IRTCResult rtcResult);

  /**
   *  恢复游戏。
   * @param rtcResult
   */
  void resume(IRTCResult rtcResult);

  /**
   * 设置日志处理器。
   */
  void setLogHandler(ILogger logger);

  /**
   * 用户取消订阅性能回调的监听
   * @param listener
   */
  void unRegisterStatsListener(IStatsListener listener);

  /**
   * 用户订阅性能回调的监听
   * @param listener
   */
  void registerStatsListener(IStatsListener listener);
  
  /**
   * 注册低帧率提示监听。
   * @param listener
   */
  public void registerLowFPSListener(ILowFPSListener listener);

  /**
   * 解注低帧率提示监听。
   * 与 {@link #registerLowFPSListener(ILowFPSListener)} 对应，解注listener。
   * @param listener
   */
  public void unRegisterLowFPSListener(ILowFPSListener listener);

  /**
   * 注册空闲状态监听。
   *
   * @param listener
   */
  void registerIDleListener(IIDleListener listener);

  /**
   * 注销空闲状态监听。
   *
   * @param listener
   */
  void unRegisterIDleListener(IIDleListener listener);

  /**
   * 注册远端推流分辨率变化的监听。
   *
   * @param listener
   */
  void registerResolutionChangeListener(IResolutionChangeListener listener);

  /**
   * 注销远端推流分辨率变化的监听。
   *
   * @param listener
   */
  void unRegisterResolutionChangeListener(IResolutionChangeListener listener);

  /**
   * 创建数据通道。
   *
   * @param nSourceType  数据源类型
   * @param dataListener 数据通道监听
   */
  public IDataChannel createDataChannel(int nSourceType, IDataChannelListener dataListener);

  /**
   * 向远端发送键鼠事件。
   *
   * @param str
   */
  void sendKmEvents(String str);

  /**
   * 重启游戏。
   */
  void gameRestart(IRTCResult callback);

  /**
   * 设置云游戏画面清晰度。
   *
   * @param width           码流宽
   * @param height          码流高
   * @param bit             码流码率
   * @param bitrateUnit     码率单位
   * @param callback        回调监听
   * @see BitrateUnit       码率单位
   * @see IRTCResult
   */
  void setStreamProfile(int width, int height, int bit, BitrateUnit bitrateUnit, IRTCResult callback);

  /**
   * 设置云游戏画面清晰度。
   *
   * @param width           码流宽
   * @param height          码流高
   * @param bit             码流码率
   * @param callback        回调监听 {@link IRTCResult}
   * @see IRTCResult
   */
  void setStreamProfile(int width, int height, int bit, IRTCResult callback);

  /**
   * 注销抖动回调监听
   * @param listener
   */
  void unRegisterJitterListener(IJitterListener listener);

  /**
   * Registers the listener that is removed by unRegisterJitterListener.
   */
  void registerJitterListener(IJitterListener listener);

  /**
   * 注册重连监听。
   */
  void registerReconnectListener(IReconnectListener listener);

  /**
   * 注销重连监听。
   */
  void unRegisterReconnectListener(IReconnectListener listener);

  /**
   * It takes a free-form string; the shown code gives no meaning for its contents.
   */
  void test(String str);
}
