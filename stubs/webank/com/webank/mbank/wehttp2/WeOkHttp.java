// Stand-in for the WeBank cloud face verification SDK (com.webank.facelight, WeHttp com.webank.mbank.wehttp2), which no
// registry here serves: the members the app calls. Face verification needs the vendor's camera and liveness service,
// which are not here: logging in reports a parameter error for missing input, else that face check is not available.
package com.webank.mbank.wehttp2;

/** The HTTP client of the face check SDK; the app only sets its timeouts and log level. */
public class WeOkHttp {
    private final Config config = new Config();

    public Config config() {
        return config;
    }

    /** Timeouts in seconds and the log level. */
    public static class Config {
        long connectTimeout;
        long readTimeout;
        long writeTimeout;
        WeLog.Level logLevel = WeLog.Level.NONE;

        public Config timeout(long connect, long read, long write) {
            connectTimeout = connect;
            readTimeout = read;
            writeTimeout = write;
            return this;
        }

        public Config log(WeLog.Level level) {
            logLevel = level;
            return this;
        }
    }
}
