/*
 * Declares operations keyed by label that remove a data channel, query its state and send a buffer
 * on it, each returning a boolean.
 */
package com.tencent.tcgsdk.internal;

import org.twebrtc.DataChannel;

public interface DataChannelManager {
    boolean removeChannel(String label);

    boolean isChannelConnected(String label);

    boolean isChannelOpen(String label);

    boolean isChannelPending(String label);

    boolean isChannelClosed(String label);

    boolean sendData(String channelLabel, DataChannel.Buffer buffer);

}
