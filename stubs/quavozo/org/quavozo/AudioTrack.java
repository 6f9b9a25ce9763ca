// Stand-in for the WebRTC build renamed to org.quavozo that the app's own streaming engine (com.briteto.jyengine) uses: the types it names,
// with no native media engine behind them (none loads on the JVM): a peer connection can be made, but it can make no
// offer and reports its ICE connection failed, the way WebRTC reports a connection that cannot be set up.
package org.quavozo;

/** A local audio track. */
public class AudioTrack extends MediaStreamTrack {
    public AudioTrack(String id) {
        super(id, AUDIO_TRACK_KIND);
    }
}
