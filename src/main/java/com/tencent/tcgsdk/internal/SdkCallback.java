/*
 * A single callback contract that joins the heartbeat and data-channel roles with notices for
 * video size, performance values, received data, and connection and lifecycle changes, plus
 * switches for video and audio.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.api.PerfValue;

import java.nio.ByteBuffer;

public interface SdkCallback
        extends HeartbeatObserver, DataChannelManager {
    void onVideoSize(int width, int height, int fps, int clockRate);

    void onPerfValue(PerfValue perfValue);

    void onDataReceived(ByteBuffer data);

    void onConnected();

    void onRecover();

    void onDisconnected();

    void onRelease();

    void onStatus(boolean ok, String info);

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onReset();

    void setVideoEnabled(boolean mute);

    void setAudioEnabled(boolean mute);
}
