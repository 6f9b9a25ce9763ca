// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.ms;

import org.quavozo.IceCandidate;
import org.quavozo.SessionDescription;

/** What SignalingClient reports from the signalling server (MS) and the game server behind it. */
public interface SignalingEvents {
    void onChannelClose();

    void onChannelError(String description);

    void onSignInToMS();

    void onGameStart();

    void onGameStop();

    void onGameResume();

    void onGamePause();

    void onRemoteIceCandidatesRemoved(IceCandidate[] candidates);

    void onRemoteDescription(SessionDescription sdp);

    void onRemoteIceCandidate(IceCandidate candidate);

    void onConnectedToMS();

    void onForwardMsgFromGs(String msg);

    void onTakenOver();

    void onGsEventCode(int gameEventCode, String msg);
}
