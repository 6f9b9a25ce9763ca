// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.internal.connection;

/**
 * Called before a manual reconnect. The stand-in SDK keeps no connection state outside the
 * ReconnectionManager, so there is nothing to reset here.
 */
public final class ConnectionHelper {
    private ConnectionHelper() {
    }

    public static void prepareReconnect() {
    }
}
