// Stand-in for the WeBank cloud face verification SDK (com.webank.facelight, WeHttp com.webank.mbank.wehttp2), which no
// registry here serves: the members the app calls. Face verification needs the vendor's camera and liveness service,
// which are not here: logging in reports a parameter error for missing input, else that face check is not available.
package com.webank.facelight.api.result;

/** Outcome of a face check. */
public class WbFaceVerifyResult {
    private final boolean success;
    private final String sign;
    private final String liveRate;
    private final String similarity;
    private final String userImageString;
    private final WbFaceError error;

    public WbFaceVerifyResult(boolean success, String sign, String liveRate, String similarity,
                              String userImageString, WbFaceError error) {
        this.success = success;
        this.sign = sign;
        this.liveRate = liveRate;
        this.similarity = similarity;
        this.userImageString = userImageString;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getSign() {
        return sign;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }

    public String getUserImageString() {
        return userImageString;
    }

    public WbFaceError getError() {
        return error;
    }
}
