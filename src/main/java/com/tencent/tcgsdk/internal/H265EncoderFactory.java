/*
 * Extends the default video encoder factory so that it also advertises an H265 codec, appended
 * after the parent's codecs. The H265 entry carries packetization-mode 1, plus bframe-enabled when
 * H264Utils reports B-frames enabled.
 */
package com.tencent.tcgsdk.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.twebrtc.DefaultVideoEncoderFactory;
import org.twebrtc.EglBase;
import org.twebrtc.H264Utils;
import org.twebrtc.VideoCodecInfo;

public final class H265EncoderFactory extends DefaultVideoEncoderFactory {

    public H265EncoderFactory(EglBase.Context eglBaseContext) {
        super(eglBaseContext, true, false);
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        // This map is built fresh on each call and used only for the H265 entry; the parent's
        // codecs keep their own parameters.
        Map<String, String> params = new HashMap<>();
        if (H264Utils.isBFrameEnabled()) {
            params.put("bframe-enabled", "1");
        }
        // Force packetization-mode to 1 (no-interleaved).
        params.put("packetization-mode", "1");

        List<VideoCodecInfo> supported = new ArrayList<>(Arrays.asList(super.getSupportedCodecs()));

        // Added last, so H265 follows every codec from the parent in the returned order.
        supported.add(new VideoCodecInfo(/* name= */ "H265", params));

        return supported.toArray(new VideoCodecInfo[0]);
    }

}
