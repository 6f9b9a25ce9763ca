/*
 * Mutable public counters with no validation; toString renders them on one line, such as
 * {audioPacketsReceived=10, audioBytesReceived=2048, audioPacketsLost=0}.
 */
package com.tencent.tcgsdk.api;

import androidx.annotation.NonNull;

/**
 * 云游戏音频track接收状态。
 */
public class TrackData {
  /**
   * 包数量
   */
  public long audioPacketsReceived;
  /**
   * 流量
   */
  public long audioBytesReceived;
  /**
   * 丢包数量
   */
  public long audioPacketsLost;

  @Override
  @NonNull
  public String toString() {
    return "{"
        + "audioPacketsReceived=" + this.audioPacketsReceived + ", audioBytesReceived="
        + this.audioBytesReceived + ", audioPacketsLost=" + this.audioPacketsLost + "}";
  }
}
