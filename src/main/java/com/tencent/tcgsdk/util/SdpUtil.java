/*
 * Scans an SDP offer for its H264 video format and returns a JSON object with the format
 * parameters under profile and the payload number under payloadType, or an empty object when
 * either cannot be found, logging the reason.
 */
package com.tencent.tcgsdk.util;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.TLog;

import org.json.JSONObject;

public class SdpUtil {

    private static final String TAG = "SdpUtil";

    @NonNull
    public static JSONObject getH264Info(@NonNull String sdp) {
        JSONObject info = new JSONObject();
        String[] lineList = sdp.split("\r\n");
        boolean foundH264 = false;
        String payloadType = "";
        String profile = "";
        String fmtStr = "notset";
        int i = 0;
        while (i < lineList.length) {
            String line = lineList[i];
            // Example: a=rtpmap:96 H264/90000 splits on the space to a=rtpmap:96, then on the
            // prefix to 96, giving the target a=fmtp:96 plus a space; the scan restarts only if
            // that text appears somewhere in the SDP.
            if (!foundH264 && line.contains("a=rtpmap:") && line.contains("H264")) {
                String[] parts = line.split(" ");
                if (parts.length >= 2) {
                    String[] ss = parts[0].split("a=rtpmap:");
                    if (ss.length >= 2) {
                        payloadType = ss[1];
                        fmtStr = "a=fmtp:" + payloadType + " ";
                        if (sdp.contains(fmtStr)) {
                            foundH264 = true;
                            // rescan from the second line for the fmtp entry
                            i = 1;
                            continue;
                        }
                    }
                }
            }
            // Before an H264 entry is found fmtStr is notset; once set, everything after a=fmtp:96
            // on the matching line, such as its semicolon-separated parameters, becomes the
            // profile and ends the loop.
            if (line.contains(fmtStr)) {
                String[] parts = line.split(fmtStr);
                if (parts.length >= 2) {
                    profile = parts[1];
                    break;
                }
            }
            i++;
        }
        String logStr = "foundH264->" + foundH264 + ",payloadType->" + payloadType + ",profile->" + profile;
        TLog.d(TAG, logStr);
        if (!foundH264) {
            TLog.e(TAG, "Your client do not support webrtc with H264, but continue try to load");
        } else if (payloadType.length() == 0) {
            TLog.e(TAG, "get payloadType failed, but continue try to load");
        } else if (profile.length() == 0) {
            TLog.e(TAG, "get profile failed, but continue try to load");
        } else {
            // A payload type that is not an integer is logged and leaves info holding only
            // profile.
            try {
                info.put("profile", profile.trim());
                info.put("payloadType", Integer.parseInt(payloadType));
            } catch (Exception e) {
                TLog.e(TAG, "get profile and payloadType failed");
            }
        }
        return info;
    }
}
