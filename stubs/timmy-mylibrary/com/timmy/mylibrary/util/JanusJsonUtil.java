// Stand-in for a class of the Janus/AppRTC WebRTC client com.timmy.mylibrary that its partial copy in src/main/java names but does not hold; written from its callers.
package com.timmy.mylibrary.util;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import java.security.SecureRandom;

/** JSON helpers of the Janus video-room messages: puts, transaction ids, SDP and ICE candidates. */
public final class JanusJsonUtil {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private JanusJsonUtil() {
    }

    /** Puts a value; JSON refuses only a NaN or infinite number, which no caller passes. */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String randomTransactionId(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }

    public static JSONObject candidateToJson(IceCandidate candidate) {
        JSONObject json = new JSONObject();
        put(json, "candidate", candidate.sdp);
        put(json, "sdpMid", candidate.sdpMid);
        put(json, "sdpMLineIndex", candidate.sdpMLineIndex);
        return json;
    }

    public static JSONObject sessionDescriptionToJson(SessionDescription sdp) {
        JSONObject json = new JSONObject();
        put(json, "type", sdp.type.name().toLowerCase());
        put(json, "sdp", sdp.description);
        return json;
    }

    /** An SDP from {"type": "offer"|"answer"|"pranswer", "sdp": ...}; null when there is none. */
    public static SessionDescription parseSessionDescription(JSONObject json) {
        if (json == null) return null;
        String type = json.optString("type", "offer").toUpperCase();
        return new SessionDescription(SessionDescription.Type.valueOf(type), json.optString("sdp"));
    }

    /** An ICE candidate from {"candidate", "sdpMid", "sdpMLineIndex"}; null when there is none. */
    public static IceCandidate parseIceCandidate(JSONObject json) {
        if (json == null) return null;
        return new IceCandidate(json.optString("sdpMid"), json.optInt("sdpMLineIndex"), json.optString("candidate"));
    }
}
