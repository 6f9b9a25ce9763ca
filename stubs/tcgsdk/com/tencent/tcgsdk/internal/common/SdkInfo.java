// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.internal.common;

/** Version of the SDK, set once when the SDK classes load. */
public final class SdkInfo {
    public static String version = "";

    private SdkInfo() {
    }
}
