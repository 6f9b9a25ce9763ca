// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Level of the SDK logs handed to an external logger. */
public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO
}
