// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine;

import java.util.Map;

/** What WhaleCloud reports to the app about a game it starts. */
public interface JyGameStatusListener {
    void onGameBegin();

    void onGameStarting();

    void onError(int code, String errorMessage);

    void onEvent(int livecode, String msg);

    void onGameStop();

    void onGameQos(Map<String, String> mapStatus);

    void onGameFeedBack(JyFeedBackEvent event);

    void onForwardMsgFromGs(String msg);
}
