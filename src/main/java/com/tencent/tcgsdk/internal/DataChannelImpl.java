/*
 * Drives one data channel, bound to a remote port, through its lifecycle. start() asks the SDK to
 * create a labelled channel; when the channel reports OPEN, it sends a connect request with the
 * port and label, and the reply decides whether the listener gets onConnectSuccess or
 * onConnectFailed. close() tears the channel down and reports onClosed, and send() pushes raw
 * bytes by label. The started flag ties these paths together: a successful reply sets it and
 * close() clears it.
 */
package com.tencent.tcgsdk.internal;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.datachannel.IDataChannel;
import com.tencent.tcgsdk.api.datachannel.IDataChannelListener;
import com.tencent.tcgsdk.bean.ConnectResp;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;
import org.twebrtc.DataChannel;

/**
 * 管理DataChannel的生命周期<br/>
 * 结果通过监听器回调：onConnectSuccess(port)、onConnectFailed(port, msg)、onClosed(port, label)
 */
public final class DataChannelImpl implements IDataChannel {

    private static final String TAG = "DataChannelImpl";

    @NonNull
    final TcgSdkInternal sdk;
    /**
     * Identifies the channel to the SDK in create, close and send calls.
     */
    public String label;
    public boolean started;
    /**
     * When this is true as a successful connect reply arrives, it is reset and that reply's
     * onConnectSuccess is skipped, but started is still set.
     */
    public boolean pendingAck;
    @NonNull
    public final CloseListener listener;
    public final int port;

    public DataChannelImpl(@NonNull TcgSdkInternal sdk, int port, String label, @NonNull CloseListener l) {
        this.sdk = sdk;
        this.port = port;
        listener = l;
        this.label = label;
        this.started = false;
        this.pendingAck = false;
    }

    /**
     * sdk内部的DataChannel回调给业务层的事件监听器
     */
    public interface CloseListener extends IDataChannelListener {
        void onClosed(int port, String label);
    }


    /**
     * 开始建立DataChannel的流程<br/>
     * 状态变为OPEN时，再发送connect DataChannel请求
     * @return 是否成功
     */
    public final boolean start() {
        // started becomes true only when a connect reply with code 0 arrives, so this guard
        // rejects calls only from that point until close().
        if (started) {
            TLog.i(true, TAG, port + " already started.");
            return false;
        }
        TLog.i(true, TAG, "create  DataChannel " + port);

        // A stopped SDK is reported through the listener as well as by the false return value.
        if (sdk.stopped) {
            TLog.d(TAG, "sdk is stopped.");
            listener.onConnectFailed(port, "Sdk is stopped.");
            return false;
        }

        // Each OPEN this callback receives sends a new connect request, and each CLOSED reports
        // failure to the listener.
        boolean ok = sdk.createDataChannel(label, state -> {
            TLog.i(TAG, "Channel " + label + " status changed:" + state);
            if (state == DataChannel.State.CLOSED) {
                listener.onConnectFailed(port, "DataChannel is closed.");
            }

            if (state == DataChannel.State.OPEN) {

                TLog.i(true, TAG, "connect DataChannel " + port + " label:" + label);

                JSONObject conn = new JSONObject();
                try {
                    conn.put("type", "udp_trans");
                    conn.put("dest_port", port);
                    conn.put("label", label);
                } catch (JSONException e) {
                    TLog.e(TAG, e.getMessage());
                    // A JSON failure ends this callback without any listener call, so the caller
                    // hears neither success nor failure.
                    return;
                }

                sdk.sendRequest("connect DataChannel " + port, conn.toString(), new MessageDispatcher.TimeoutCallback() {
                    @Override
                    public void onTimeout() {
                        TLog.i(true, TAG, "connect DataChannel " + port + " timeout!");
                        listener.onConnectFailed(port, "create DataChannel timeout!");
                    }

                    @Override
                    public void onResponse(String s, String msgId) {
                        ConnectResp resp = new Gson().fromJson(s, ConnectResp.class);
                        TLog.i(true, TAG, "connect DataChannel " + port + " result:" + resp);
                        // Only code 0 counts as success; any other code is put into the failure
                        // message, so code 5 gives "create data channel failed:5".
                        if (resp.code == 0) {
                            started = true;
                            if (pendingAck) {
                                pendingAck = false;
                                return;
                            }
                            listener.onConnectSuccess(port);
                        } else {
                            listener.onConnectFailed(port, "create data channel failed:" + resp.code);
                        }
                    }
                });
            }
        });

        // A false result from createDataChannel is reported to the listener and also returned to
        // the caller.
        if (!ok) {
            TLog.i(TAG, "create DataChannel failed " + port + " " + label);
            listener.onConnectFailed(port, "create DataChannel failed.");
        }

        return ok;
    }

    /**
     * 关闭并删除DataChannel，释放资源
     */
    @Override
    public final void close() {
        TLog.i(true, TAG, "close port:" + port);
        // The SDK channel is closed before the listener hears onClosed, and started is cleared
        // last so that start() can run again.
        sdk.closeDataChannel(this.label);
        listener.onClosed(port, this.label);
        started = false;
    }

    @Override
    public final int send(ByteBuffer rawData) {
        if (sdk.stopped) {
            TLog.d(TAG, "sdk is stopped, cannot send data for port:" + port);
            // Return codes: -2 when the SDK is stopped, -1 when position() exceeds 1200, and 0
            // once the buffer has been passed to sendBinary.
            return -2;
        }

        TLog.d(true, TAG, "send data for label:" + label);
        if (rawData.position() > 1200) {
            TLog.e(TAG, "Send data failed, due to Max data length is 1200");
            return -1;
        }

        sdk.sendBinary(label, rawData);
        return 0;
    }

}
