// Stand-in for the WebRTC build (package org.twebrtc) that ships with the Tencent Cloud Gaming SDK: the types the SDK copy names,
// with no native media engine behind them (none loads on the JVM), so no peer connection is ever made.
package org.twebrtc;

import java.util.ArrayList;
import java.util.List;

/** A set of tracks. */
public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<MediaStreamTrack> videoTracks = new ArrayList<>();
}
