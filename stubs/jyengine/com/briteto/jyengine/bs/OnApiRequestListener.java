// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.bs;

/** The answer to a request to the engine's business server: the body, the HTTP code and its message, or the failure. */
public interface OnApiRequestListener {
    void onFailure(Exception e);

    void onResponse(String body, int code, String msg);
}
