// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.bean;

/** Tells the cloud that the cursor image under the key is unknown here, so it sends it again. */
public class CursorNack extends CursorAck {
    public CursorNack(String key) {
        super(key, "nack");
    }
}
