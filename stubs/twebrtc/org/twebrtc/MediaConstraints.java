// Stand-in for the WebRTC build (package org.twebrtc) that ships with the Tencent Cloud Gaming SDK: the types the SDK copy names,
// with no native media engine behind them (none loads on the JVM), so no peer connection is ever made.
package org.twebrtc;

import java.util.ArrayList;
import java.util.List;

/** Constraints for creating an offer or an answer. */
public class MediaConstraints {
    /** One constraint. */
    public static class KeyValuePair {
        private final String key;
        private final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();
}
