/*
 * Interprets JSON text from the data channel and routes it to callbacks. Heartbeat messages carry
 * either a status code, which maps to an observer call, or a token with an echoed timestamp, which
 * yields a round-trip time. Ack messages carry a seq that is matched in this order: first
 * `pendingAcks`, then `responseCallbacks`, then a broadcast to `listeners`. Each PendingAck may
 * own a timeout task on a scheduler thread shared by every instance. The remaining channel methods
 * only log or return false.
 */
package com.tencent.tcgsdk.internal;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.TLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.twebrtc.DataChannel;

public final class MessageDispatcher implements DataChannelManager {
    final DataChannelController session;
    /**
     * Keyed by the send timestamp in ms that the peer echoes back; the value is only logged when a
     * reply matches.
     */
    final Map<Long, String> pendingHeartbeats = new HashMap<>();
    final Map<Long, PendingAck> pendingAcks = new HashMap<>();
    final Map<Long, ResponseCallback> responseCallbacks = new HashMap<>();
    final List<ResponseCallback> listeners = new ArrayList<>();
    /**
     * Static, so every dispatcher shares this one thread for ack timeouts, and timeout callbacks
     * run on it rather than on the caller's thread.
     */
    private static final ScheduledExecutorService SHARED_SCHEDULER = Executors.newScheduledThreadPool(1);
    final ScheduledExecutorService scheduler = SHARED_SCHEDULER;
    HeartbeatObserver observer;

    public MessageDispatcher(DataChannelController session) {
        this.session = session;
    }

    private void notifyListeners(String message) {
        for (final ResponseCallback listener : listeners) {
            listener.onResponse(message, "remote send");
        }
    }

    @Override
    public boolean isChannelOpen(String channelMessage) {
        TLog.v("[_DataChannel]", "km:" + channelMessage);
        return false;
    }

    @Override
    public boolean sendData(String channelMessage, DataChannel.Buffer buffer) {
        return false;
    }

    /**
     * Returns true when the text was handled as a heartbeat, and false when no observer is set,
     * the JSON fails to parse, or it has neither "code" nor "token".
     */
    @Override
    public boolean isChannelConnected(@NonNull String channelMessage) {
        TLog.v("[_DataChannel]", "hb recv:" + channelMessage);
        if (observer == null) {
            TLog.w("[_DataChannel]", "No Observes is registered.");
        } else {
            try {
                final JSONObject jsonObject = new JSONObject(channelMessage);
                if (jsonObject.has("code")) {
                    final int code = jsonObject.getInt("code");
                    switch (code) {
                        // For example, {"code":1} calls onHeartbeatWarning and {"code":2} calls
                        // onHeartbeatError.
                        case 0: {
                            observer.onHeartbeatNormal();
                            return true;
                        }
                        case 1: {
                            observer.onHeartbeatWarning();
                            return true;
                        }
                        case 2: {
                            observer.onHeartbeatError();
                            return true;
                        }
                        default: {
                            TLog.e("[_DataChannel]", "got unexpected hb channel code:" + code);
                            // Unknown codes are logged but still count as handled.
                            return true;
                        }
                    }
                } else if (jsonObject.has("token")) {
                    final String token = jsonObject.getString("token");
                    final long ts = jsonObject.getLong("timestamp");
                    // With an echoed timestamp of 1000 and a current time of 1250, the reported
                    // interval is 250 ms.
                    final long intervalMs = System.currentTimeMillis() - ts;
                    if (pendingHeartbeats.containsKey(ts)) {
                        TLog.d("[_DataChannel]", "hb resp:" + channelMessage + " for " +
                                pendingHeartbeats.remove(ts) + " " + intervalMs + "ms");
                    } else {
                        TLog.w("[_DataChannel]", "hb is abnormal:" + channelMessage);
                    }
                    // The response is reported even when the timestamp matched no pending
                    // heartbeat.
                    observer.onHeartbeatResponse(intervalMs, token);
                    return true;
                }
            } catch (Exception e) {
                TLog.e("[_DataChannel]", e.getMessage());
            }
        }
        return false;
    }

    @Override
    public boolean isChannelPending(@NonNull String channelMessage) {
        try {
            TLog.v("[_DataChannel]", "onAckMessage:" + channelMessage);
            final JSONObject jsonObject = new JSONObject(channelMessage);
            // A missing "seq" or "data" throws here and ends in the catch, which returns false.
            long seq = jsonObject.getLong("seq");
            JSONObject dataJson;
            dataJson = jsonObject.getJSONObject("data");

            if (pendingAcks.containsKey(seq)) {
                TLog.d("[_DataChannel]", "ack resp(seq:" + seq + "):" + dataJson.toString());
                ScheduledFuture<?> task;
                // cancel(false) stops a timeout that has not fired yet but does not interrupt one
                // that is already running.
                if ((task = (pendingAcks.get(seq).timeoutTask)) != null) {
                    task.cancel(false);
                }
                // Sent at 1000 and answered at 1181, the latency is 181 / 2 = 90 ms because long
                // division truncates.
                if (observer != null) {
                    // one-way latency estimated as half of the round trip
                    observer.onLatency((System.currentTimeMillis() -
                            pendingAcks.get(seq).sentAt) / 2);
                }
                if (pendingAcks.get(seq).callback != null) {
                    pendingAcks.get(seq).callback.onResponse(dataJson.toString(),
                            pendingAcks.get(seq).tag);
                }
                // Removed only after a reply arrives, so a timed-out ack whose reply never comes
                // stays in the map.
                pendingAcks.remove(seq);
                return true;
            } else {
                // Entries here are never removed by this method, so a registered callback receives
                // every reply with that seq.
                if (responseCallbacks.containsKey(seq)) {
                    responseCallbacks.get(seq).onResponse(dataJson.toString(), "remote send");
                    return true;
                } else {
                    // Returns false even though the listeners were notified.
                    notifyListeners(dataJson.toString());
                    return false;
                }
            }
        } catch (Exception e) {
            TLog.e("[_DataChannel]", "ack message parse failed," + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean isChannelClosed(String channelMessage) {
        TLog.d("[_DataChannel]", "Got sv message:" + channelMessage);
        return false;
    }

    @Override
    public boolean removeChannel(String channelMessage) {
        return false;
    }

    public interface ResponseCallback {
        void onResponse(final String resp, final String tag);
    }

    public interface TimeoutCallback extends ResponseCallback {
        void onTimeout();
    }

    /**
     * Tracks one request awaiting an ack: its send time for the latency estimate, the tag passed
     * back to the callback, and an optional timeout.
     */
    final class PendingAck {
        public long sentAt;
        String tag;
        TimeoutCallback callback;
        ScheduledFuture<?> timeoutTask;

        PendingAck(long sentAt, long timeout, String tag, TimeoutCallback callback) {
            this.sentAt = sentAt;
            this.tag = tag;
            this.callback = callback;
            // A timeout is scheduled only when there is a callback to notify and the delay is
            // positive; otherwise timeoutTask stays null.
            if (callback != null && timeout > 0) {
                timeoutTask = scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTimeout();
                    }
                }, timeout, TimeUnit.MILLISECONDS);
            }
        }
    }
}
