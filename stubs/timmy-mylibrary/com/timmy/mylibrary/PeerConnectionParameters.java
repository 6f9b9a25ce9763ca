// Stand-in for a class of the Janus/AppRTC WebRTC client com.timmy.mylibrary that its partial copy in src/main/java names but does not hold; written from its callers.
package com.timmy.mylibrary;

/** The settings of a peer connection: media flags, video size, rate and codec, audio codec and processing, data channel. */
public class PeerConnectionParameters {
    public final boolean videoCallEnabled;
    public final int videoWidth;
    public final int videoHeight;
    public final int videoFps;
    public final int videoMaxBitrate;
    public final String videoCodec;
    public final boolean videoCodecHwAcceleration;
    public final int audioStartBitrate;
    public final String audioCodec;
    public final DataChannelParameters dataChannelParameters;

    /** The boolean flags that the callers pass between the named values are kept by the native engine, which is absent here. */
    public PeerConnectionParameters(boolean videoCallEnabled, boolean flag1, boolean flag2, int videoWidth, int videoHeight,
                                    int videoFps, int videoMaxBitrate, String videoCodec, boolean videoCodecHwAcceleration,
                                    boolean flag3, int audioStartBitrate, String audioCodec, boolean flag4, boolean flag5,
                                    boolean flag6, boolean flag7, boolean flag8, boolean flag9, boolean flag10,
                                    boolean flag11, boolean flag12, DataChannelParameters dataChannelParameters) {
        this.videoCallEnabled = videoCallEnabled;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoFps = videoFps;
        this.videoMaxBitrate = videoMaxBitrate;
        this.videoCodec = videoCodec;
        this.videoCodecHwAcceleration = videoCodecHwAcceleration;
        this.audioStartBitrate = audioStartBitrate;
        this.audioCodec = audioCodec;
        this.dataChannelParameters = dataChannelParameters;
    }
}
