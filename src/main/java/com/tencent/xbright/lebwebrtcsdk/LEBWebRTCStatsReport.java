/*
 * Holds one snapshot of WebRTC playback statistics for audio, video and the connection as public
 * primitive fields, which callers read and write directly. The copy constructor duplicates every
 * field into a new object, so a snapshot can be kept unchanged while the source object is later
 * overwritten. toString renders the values as a multi-line text summary with a general part first,
 * then a video section and an audio section.
 */
package com.tencent.xbright.lebwebrtcsdk;

import androidx.annotation.NonNull;

import java.util.Locale;

public class LEBWebRTCStatsReport {
    public static final String TAG = "LEBWebRTCStatsReport";

    /**
     * Audio counters and delays; toString divides the bitrate by 1024 twice before formatting it.
     */
    public long mAudioBitrate;
    public long mAudioNacksSent;
    public int mAudioPacketsLost;
    public long mAudioPacketsReceived;
    public long mAudioDelayMs;
    public long mAudioJitterBufferDelayMs;
    public long mFirstAudioPacketDelayMs;

    /**
     * Frame counts at the decoder, printed in the order received, decoded, dropped.
     */
    public long mFramesDecoded;
    public long mFramesDropped;
    public long mFramesReceived;

    public float mVideoDecoderAvgFps;
    public long mVideoRenderReceived;
    public long mVideoRenderDropped;
    public float mVideoRenderFps;

    /**
     * Video transport and decode statistics; width and height are stored as longs.
     */
    public long mVideoBitrate;
    public long mVideoNacksSent;
    public int mVideoPacketsLost;
    public long mVideoPacketsReceived;
    public long mFrameWidth;
    public long mFrameHeight;
    public long mVideoDelayMs;
    public long mVideoJitterBufferDelayMs;
    public float mVideoDecodeFps;

    public long mRTT;
    public long mPlayTimeMs;

    /**
     * toString prints this value in Mbps by dividing by 1024 twice, so 2097152 becomes "2.00".
     */
    public long mAverageBitRate;
    public long mFirstFrameRenderDelayMs;
    public long mFirstVideoPacketDelayMs;
    /**
     * Frozen time, count and rate are independent fields; nothing in this class derives one from
     * the others.
     */
    public long mTotalFrozenTimeMs; //当前的卡顿时间
    public long mFrozenCount;
    public long mFromLastFrameRenderedDurationMs; //最后一个视频帧渲染出来后过了多长时间
    public float mFrozenRate; //卡顿率
    public boolean mIsPaused; //是否是不可见状态


    /**
     * All counters start at zero and mIsPaused at false until a caller assigns them.
     */
    public LEBWebRTCStatsReport() {
    }

    /**
     * Every field is a primitive, so this assignment list yields a fully independent copy. Any
     * field added to the class must also be added here, or copies will silently hold its default
     * value. A null rhs throws NullPointerException on the first read.
     */
    public LEBWebRTCStatsReport(LEBWebRTCStatsReport rhs) {
        mAudioBitrate= rhs.mAudioBitrate;
        mAudioNacksSent= rhs.mAudioNacksSent;
        mAudioPacketsLost= rhs.mAudioPacketsLost;
        mAudioPacketsReceived= rhs.mAudioPacketsReceived;
        mAudioDelayMs= rhs.mAudioDelayMs;
        mAudioJitterBufferDelayMs= rhs.mAudioJitterBufferDelayMs;
        mFirstAudioPacketDelayMs= rhs.mFirstAudioPacketDelayMs;
        mFramesDecoded= rhs.mFramesDecoded;
        mFramesDropped= rhs.mFramesDropped;
        mFramesReceived= rhs.mFramesReceived;
        mVideoDecoderAvgFps= rhs.mVideoDecoderAvgFps;
        mVideoRenderReceived= rhs.mVideoRenderReceived;
        mVideoRenderDropped= rhs.mVideoRenderDropped;
        mVideoRenderFps= rhs.mVideoRenderFps;
        mVideoBitrate= rhs.mVideoBitrate;
        mVideoNacksSent= rhs.mVideoNacksSent;
        mVideoPacketsLost= rhs.mVideoPacketsLost;
        mVideoPacketsReceived= rhs.mVideoPacketsReceived;
        mFrameWidth= rhs.mFrameWidth;
        mFrameHeight= rhs.mFrameHeight;
        mVideoDelayMs= rhs.mVideoDelayMs;
        mVideoJitterBufferDelayMs= rhs.mVideoJitterBufferDelayMs;
        mVideoDecodeFps= rhs.mVideoDecodeFps;
        mRTT= rhs.mRTT;
        mPlayTimeMs= rhs.mPlayTimeMs;
        mAverageBitRate= rhs.mAverageBitRate;
        mFirstFrameRenderDelayMs= rhs.mFirstFrameRenderDelayMs;
        mTotalFrozenTimeMs= rhs.mTotalFrozenTimeMs;
        mFrozenCount= rhs.mFrozenCount;
        mFromLastFrameRenderedDurationMs= rhs.mFromLastFrameRenderedDurationMs;
        mFrozenRate= rhs.mFrozenRate;
        mIsPaused= rhs.mIsPaused;
        mFirstVideoPacketDelayMs= rhs.mFirstVideoPacketDelayMs;
    }

    /**
     * The result is for display only; the values are not laid out so they can be parsed back.
     */
    @NonNull
    @Override
    public String toString() {
        // Locale.ENGLISH makes the formatted numbers use a dot as the decimal separator on every
        // device locale. The playback time uses integer division, so 1999 ms prints as "1 s".
        return "" +
                "" + mRTT + "" +
                String.format(Locale.ENGLISH, "AvgBitrate: %.2f Mbps\n", mAverageBitRate / 1024.0 / 1024.0) +
                "PlaybackTime: " + (mPlayTimeMs / 1000) + " s\n" +
                "***** video stats *****\n" +
                "FirstPktDelay/FirstFrameDelay: " + mFirstVideoPacketDelayMs + "" + mFirstFrameRenderDelayMs + " ms\n" +
                "DecFps/DecAvgFps/RenderFps: " + String.format(Locale.ENGLISH, "", mVideoDecodeFps, mVideoDecoderAvgFps, mVideoRenderFps) + " fps\n" +
                "DecReceived/DecDecoded/DecDropped/RenderReceived/RenderDropped: " + mFramesReceived + " / " + mFramesDecoded + " / " + mFramesDropped + " / " + mVideoRenderReceived + " / " + mVideoRenderDropped + "\n" +
                "TotalFrozenTime/FrozenRate/FrozenCount: " + mTotalFrozenTimeMs + "" + String.format(Locale.ENGLISH, "", mFrozenRate) + mFrozenCount + "\n" +
                "FromLastFrameRendered: " + mFromLastFrameRenderedDurationMs + "" + String.format(Locale.ENGLISH, "", mVideoBitrate / 1024.0 / 1024.0) +
                "Received/Lost: " + mVideoPacketsReceived + " / " + mVideoPacketsLost + "\n" +
                "Delay/JitterDelay: " + mVideoDelayMs + "" + mVideoJitterBufferDelayMs + "" + mVideoNacksSent + "\n" +
                "***** audio stats *****\n" +
                "FirstPacketDelay: " + mFirstAudioPacketDelayMs + " ms\n" +
                "Received/Lost: " + mAudioPacketsReceived + " / " + mAudioPacketsLost + "\n" +
                "" + String.format(Locale.ENGLISH, "", mAudioBitrate / 1024.0 / 1024.0) +
                "Delay/JitterDelay: " + mAudioDelayMs + "" + mAudioJitterBufferDelayMs + "" + mAudioNacksSent + "\n"
                ;
    }
}
