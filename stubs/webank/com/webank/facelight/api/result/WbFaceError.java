// Stand-in for the WeBank cloud face verification SDK (com.webank.facelight, WeHttp com.webank.mbank.wehttp2), which no
// registry here serves: the members the app calls. Face verification needs the vendor's camera and liveness service,
// which are not here: logging in reports a parameter error for missing input, else that face check is not available.
package com.webank.facelight.api.result;

/** Why a face check or its login failed. */
public class WbFaceError {
    /** The input data is incomplete. */
    public static final String WBFaceErrorDomainParams = "WBFaceErrorDomainParams";
    /** No face check service on this device. */
    public static final String WBFaceErrorDomainNotAvailable = "WBFaceErrorDomainNotAvailable";

    private final String domain;
    private final String code;
    private final String desc;
    private final String reason;

    public WbFaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getReason() {
        return reason;
    }
}
