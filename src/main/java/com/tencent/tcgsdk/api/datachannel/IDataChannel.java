/*
 * Declares sending a ByteBuffer and closing a channel, plus three int status codes.
 */
package com.tencent.tcgsdk.api.datachannel;

import java.nio.ByteBuffer;

public interface IDataChannel {
    int STATUS_CLOSED = -2;
    int STATUS_REACH_MAXIMUM = -1;
    int STATUS_SUCCESS = 0;

    /**
     * 发送消息
     */
    int send(ByteBuffer byteBuffer);

    /**
     * 关闭
     */
    void close();
}
