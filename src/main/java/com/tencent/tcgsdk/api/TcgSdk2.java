/*
 * SDK entry point with a private constructor, so instances come only from Builder.build, which
 * logs the builder's string form and hands all configuration unchanged to PcTcgSdk.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.TLog;

public class TcgSdk2 extends PcTcgSdk implements ITcgSdk {
  private TcgSdk2(@NonNull PcTcgSdk.Builder builder) {
    super(builder);
  }

  public static class Builder extends PcTcgSdk.Builder {
    public Builder(@NonNull Context context, long appId, ITcgListener listener,
        SimpleGameView<?> videoView) {
      super(context, appId, listener, videoView);
    }

    @Override
    @NonNull
    public ITcgSdk build() {
      TLog.i(true, "[TcgSdk]", toString());
      return new TcgSdk2(this);
    }
  }
}
