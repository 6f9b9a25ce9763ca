/*
 * Plain mutable carrier for one set of playback and network statistics. All fields are public and
 * unchecked, and the class computes nothing, so units, ranges and which fields get filled are
 * decided wherever an instance is populated. Primitive fields start at zero, while the goog and
 * stun strings, codecImplementationName and audioTracksData start null. Of the reference fields,
 * only cpu, gpu and others are non-null after construction. toString is the only behaviour, and it
 * produces a single-line text dump.
 */
package com.tencent.tcgsdk.api;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * 性能对象包装类，用于被回调
 */
public class PerfValue {

    public long      firstFrameRenderDelay;                                                              // 第一帧渲染耗时
    public long      firstAudioPacketReceived;                                                           // 第一个音频packet到达的时间
    public long      firstVideoPacketReceived;                                                           // 第一个视频packet到达的时间
    /**
     * This is the only double among the load timings, so it can hold fractions that the long
     * timings above cannot.
     */
    public double    loadCostTime;                                                                       // 加载耗时

    /**
     * cpu and gpu are text rather than numbers, and they start empty rather than null, so toString
     * shows '' until they are set.
     */
    public String    cpu = "";                                                                           // CPU占用率
    public String    gpu = "";                                                                           // GPU占用率


    // 视频Track
    public double    frameRate;                                                                          // 帧率
    /**
     * A whole-number rate kept beside the double frameRate above; nothing in this class keeps the
     * two in step.
     */
    public long      fps;                                                                                // 视频帧率
    public long      bitrate;                                                                            // 码率
    /**
     * Held separately from bitrate and audioBitrate; no field here is derived from the others, so
     * each must be set on its own.
     */
    public long      videoBitrate;
    public long      framesDecoded;                                                                      // 解码帧数量
    public long      framesDropped;                                                                      // 丢帧数量
    public long      framesReceived;                                                                     // 收到的帧数量
    /**
     * An int, unlike the long received counters. No video loss ratio is stored, unlike
     * audioPacketsLossPercentage for audio, so any ratio must be worked out by the reader.
     */
    public int       packetsLost;                                                                        // 丢包数量
    public long      packetsRecved;                                                                      // 收到RTP包的总数
    /**
     * Keyed by long values and left uninitialised, so it is null until assigned and toString then
     * prints null.
     */
    public HashMap<Long, TrackData> audioTracksData;                                                     // 音频track数据

    public long      frameWidth;                                                                         // 分辨率的宽度
    public long      frameHeight;
    public long      rtt;                                                                                // rtt时延
    public long      nackCount;                                                                          // 重传包次数

    public int       audioPacketsLost;                                                                   // 丢失的音频包数量
    public long      audioPacketsReceived;                                                               // 接收到的音频包数
    public long      audioPacketsSent;                                                                   // 发送的音频包数
    public long      audioBytesSent;                                                                     // 发送的音频数据大小
    /**
     * Held as an int, so any fraction is dropped. For example, a 2.7% loss reads as 2 or 3
     * depending on how the filler converts it.
     */
    public int       audioPacketsLossPercentage;                                                         // 音频丢包率
    public long      audioBitrate;                                                                       // 音频码率
    /**
     * These averages are separate fields beside the instant values frameRate, bitrate and rtt;
     * nothing here recomputes them when those change.
     */
    public double    averageFrameRate;                                                                   // 平均帧率
    public long      averageBitRate;                                                                     // 平均码率
    public long      averageRtt;                                                                         // 平均rtt时延
    public long      bytesReceived;                                                                      // 接收的字节数

    public long      playTime;                                                                           // 播放时长
    public long      freezeCount;                                                                        // 卡顿次数
    public double    totalFreezesDuration;                                                               // 累计卡顿时长
    public double    freezeDuringLast10s;                                                                // 最近10s内卡顿时长

    public long      timestamp;                                                                          // 时间戳

    public long      signalStrength;                                                                     // 信号强度
    public long      gateRtt;                                                                            // 网关RTT
    public long      ackCost;
    public long      baiduRtt;

    /**
     * The goog fields are kept as strings, not parsed numbers. They stay null until set, and
     * toString wraps each in single quotes, so an unset one prints as 'null'.
     */
    public String    googTargetDelayMs;
    public String    googCurrentDelayMs;
    public String    googJitterBufferMs;
    public String    codecImplementationName;
    public String    googDecodeMs;
    public String    googFirstFrameReceivedToDecodedMs;
    public String    googMaxDecodeMs;
    public String    googRenderDelayMs;
    public String    googMinPlayoutDelayMs;
    public String    googInterframeDelayMax;
    public String    googFrameRateOutput;
    public String    googFrameRateReceived;
    public String    googFrameRateDecoded;


    /**
     * Also text and null by default, printed quoted like the goog fields.
     */
    public String    stunPingRequest;
    public String    stunPingResponse;

    /**
     * Catch-all for statistics without a dedicated field. It is created empty and marked NonNull,
     * so callers can put entries straight into it; assigning null to it would break that contract.
     */
    @NonNull
    public HashMap<String, String> others = new HashMap<>();

    /**
     * Concatenates fields in its own order, not declaration order: audioTracksData comes first and
     * ackCost follows gpu. Doubles print through Java's default conversion, for example 0.0, and
     * null maps print as null. A new field appears in this text only if it is also added here.
     */
    @NonNull
    @Override
    public String toString() {
        return "PerfValue{" +
                "audioTracksData=" + audioTracksData +
                ", firstFrameRenderDelay=" + firstFrameRenderDelay +
                ", firstAudioPacketReceived=" + firstAudioPacketReceived +
                ", firstVideoPacketReceived=" + firstVideoPacketReceived +
                ", loadCostTime=" + loadCostTime +
                ", cpu='" + cpu + '\'' +
                ", gpu='" + gpu + '\'' +
                ", ackCost=" + ackCost +
                ", frameRate=" + frameRate +
                ", fps=" + fps +
                ", bitrate=" + bitrate +
                ", videoBitrate=" + videoBitrate +
                ", framesDecoded=" + framesDecoded +
                ", framesDropped=" + framesDropped +
                ", framesReceived=" + framesReceived +
                ", packetsLost=" + packetsLost +
                ", packetsRecved=" + packetsRecved +
                ", frameWidth=" + frameWidth +
                ", frameHeight=" + frameHeight +
                ", rtt=" + rtt +
                ", nackCount=" + nackCount +
                ", audioPacketsLost=" + audioPacketsLost +
                ", audioPacketsReceived=" + audioPacketsReceived +
                ", audioPacketsSent=" + audioPacketsSent +
                ", audioBytesSent=" + audioBytesSent +
                ", audioPacketsLossPercentage=" + audioPacketsLossPercentage +
                ", audioBitrate=" + audioBitrate +
                ", averageFrameRate=" + averageFrameRate +
                ", averageBitRate=" + averageBitRate +
                ", averageRtt=" + averageRtt +
                ", bytesReceived=" + bytesReceived +
                ", playTime=" + playTime +
                ", freezeCount=" + freezeCount +
                ", totalFreezesDuration=" + totalFreezesDuration +
                ", freezeDuringLast10s=" + freezeDuringLast10s +
                ", timestamp=" + timestamp +
                ", googTargetDelayMs='" + googTargetDelayMs + '\'' +
                ", googCurrentDelayMs='" + googCurrentDelayMs + '\'' +
                ", googJitterBufferMs='" + googJitterBufferMs + '\'' +
                ", codecImplementationName='" + codecImplementationName + '\'' +
                ", googDecodeMs='" + googDecodeMs + '\'' +
                ", googFirstFrameReceivedToDecodedMs='" + googFirstFrameReceivedToDecodedMs + '\'' +
                ", googMaxDecodeMs='" + googMaxDecodeMs + '\'' +
                ", googRenderDelayMs='" + googRenderDelayMs + '\'' +
                ", googMinPlayoutDelayMs='" + googMinPlayoutDelayMs + '\'' +
                ", googInterframeDelayMax='" + googInterframeDelayMax + '\'' +
                ", googFrameRateOutput='" + googFrameRateOutput + '\'' +
                ", googFrameRateReceived='" + googFrameRateReceived + '\'' +
                ", googFrameRateDecoded='" + googFrameRateDecoded + '\'' +
                ", stunPingRequest='" + stunPingRequest + '\'' +
                ", stunPingResponse='" + stunPingResponse + '\'' +
                ", others=" + others +
                '}';
    }
}
