// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.bean;

/** Asks the cloud for the state of its input method (caps lock). */
public class CapsLockAckCmd extends AckCmd {
    public CapsLockAckCmd() {
        super("get_capslock");
    }
}
