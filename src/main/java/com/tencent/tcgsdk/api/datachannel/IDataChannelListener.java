/*
 * Callbacks for a data channel: opened with a maximum message length, failed with code and
 * message, or message received.
 */
package com.tencent.tcgsdk.api.datachannel;

import java.nio.ByteBuffer;

public interface IDataChannelListener {
    /**
     * DataChannel打开成功
     * 返回当前DataChannel接收一条消息的最大长度
     */
    void onConnectSuccess(int maxLength);

    /**
     * DataChannel连接失败
     */
    void onConnectFailed(int code, String msg);

    /**
     * DataChannel接收到消息
     */
    void onMessage(int size, ByteBuffer data);
}
