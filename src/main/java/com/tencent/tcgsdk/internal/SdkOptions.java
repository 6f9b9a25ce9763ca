/*
 * A mutable settings holder. The constructor sets a 10-second timeout, turns auto-reconnect on,
 * leaves muted off and sets retryCount to -1. The remaining booleans keep their false default.
 */
package com.tencent.tcgsdk.internal;

public final class SdkOptions {
    public String url;
    public boolean autoReconnect;
    public boolean muted;
    public int retryCount;
    public long timeoutMs;
    public boolean enableStats;
    public boolean enableVideo;
    public boolean enableAudio;
    public boolean enableLog;

    private int reservedFlags = 0;
    private int reservedLimit = 10;

    public SdkOptions() {
        timeoutMs = 10000;

        autoReconnect = true;
        muted = false;
        retryCount = -1;
    }
}
