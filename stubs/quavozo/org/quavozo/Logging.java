// Stand-in for the WebRTC build renamed to org.quavozo that the app's own streaming engine (com.briteto.jyengine) uses: the types it names,
// with no native media engine behind them (none loads on the JVM): a peer connection can be made, but it can make no
// offer and reports its ICE connection failed, the way WebRTC reports a connection that cannot be set up.
package org.quavozo;

/** Logging of the media engine. */
public class Logging {
    private static volatile Severity debugOutput = Severity.LS_NONE;

    /** Log levels. */
    public enum Severity {
        LS_VERBOSE,
        LS_INFO,
        LS_WARNING,
        LS_ERROR,
        LS_NONE
    }

    /** The engine would log from this level on; there is no engine to log. */
    public static void enableLogToDebugOutput(Severity severity) {
        debugOutput = severity;
    }
}
