// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine;

import java.util.Map;

/** What a running Game reports to WhaleCloud. */
public interface OnGameListener {
    void onGameBegin();

    void onGameStarting();

    void onError(int errorType, String errorReason);

    void onEvent(int eventId, String eventData);

    void onGameStop();

    void onGameQos(Map<String, String> qosInfo);

    void onGameFeedBack(JyFeedBackEvent event);

    void onForwardMsgFromGs(String msgFromGs);
}
