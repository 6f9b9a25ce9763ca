// Stand-in for the WeBank cloud face verification SDK (com.webank.facelight, WeHttp com.webank.mbank.wehttp2), which no
// registry here serves: the members the app calls. Face verification needs the vendor's camera and liveness service,
// which are not here: logging in reports a parameter error for missing input, else that face check is not available.
package com.webank.mbank.wehttp2;

/** Logging of the HTTP client. */
public final class WeLog {
    private WeLog() {
    }

    /** How much of each exchange is logged. */
    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }
}
