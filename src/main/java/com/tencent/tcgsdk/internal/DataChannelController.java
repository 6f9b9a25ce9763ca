/*
 * Adds opening and closing a channel by name to the channel-management operations.
 */
package com.tencent.tcgsdk.internal;

public interface DataChannelController extends DataChannelManager {
    void openChannel(String channel);

    void closeChannel(String channel);

}
