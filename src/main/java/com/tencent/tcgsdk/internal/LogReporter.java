/*
 * Collects log lines and uploads them in batches, one HTTP request per batch. addLog records the
 * time immediately; once ready is set, it hands the line to a single-thread scheduled executor
 * shared by every instance. On that thread the line becomes a JSON entry in bulkLogs and the flush
 * is pushed back to one second later, so a burst of logs goes out in one request. The flush sends
 * {"metric":"cg_client_log","bulk":[...]} to the endpoint from ServerProvider, signing the body
 * when signKey is set, and a successful response trims the sent entries back on the executor.
 * bulkLogs and pendingFlush are written only on that executor thread.
 */
package com.tencent.tcgsdk.internal;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.tcgsdk.ServerProvider;
import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.util2.HashUtil;
import com.tencent.tcgsdk.util2.RedirectStringRequest;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * sdk日志上报器
 */
public final class LogReporter {
    /**
     * One thread serves all reporters, so shutting it down stops every instance; each step checks
     * isShutdown so that no work is posted to a stopped pool.
     */
    private static final ScheduledExecutorService SHARED_EXECUTOR = Executors.newScheduledThreadPool(1);
    final ScheduledExecutorService executor = SHARED_EXECUTOR;
    /**
     * Lines given while ready is false are stored here as raw strings, with no timestamp; addLog
     * never uploads them.
     */
    final List<String> pendingLogs = new ArrayList<>();
    final RequestQueue requestQueue;
    /**
     * After a successful upload only the logs added since are kept, or null when there are none.
     * It is recreated lazily when the next log arrives.
     */
    JSONArray bulkLogs = new JSONArray();
    /**
     * requestId, serverIp, deviceId and userId are read when the queued task runs, not when addLog
     * is called, so each entry takes the values current at that moment.
     */
    String requestId;
    String serverIp;
    String deviceId;
    String userId;
    /**
     * Chooses between the two paths in addLog: false stores the line in pendingLogs, true formats
     * it and schedules an upload.
     */
    boolean ready = false;
    /**
     * When non-empty, the upload URL gets a sig parameter computed over the exact body bytes.
     */
    String signKey;
    /**
     * The flush waiting to run; each new log replaces it, and it is cleared once a request is
     * queued.
     */
    ScheduledFuture<?> pendingFlush;


    public LogReporter(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public final void addLog(final String s) {
        // Taken before any queuing, so the entry records when addLog was called rather than when
        // the executor reached it.
        final long timestamp = System.currentTimeMillis();

        if (executor.isShutdown()) {
            TLog.d("LogReporter", "executor has been shutdown, put log.");
            return;
        }

        if (ready) {
            final Runnable addRunnable;

            addRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        final JSONObject log = new JSONObject();
                        log.put("timestamp", timestamp);
                        log.put("request_id", requestId);
                        log.put("server_ip", serverIp);
                        log.put("device_id", deviceId);
                        log.put("user_id", userId);
                        log.put("content", s);

                        // bulkLogs is null after a flush that sent everything, so a fresh array
                        // starts the next batch.
                        if (bulkLogs == null) {
                            bulkLogs = new JSONArray();
                        }
                        bulkLogs.put(log);

                        if (pendingFlush != null) {
                            // cancel(false) stops a flush that has not started but does not
                            // interrupt one already running. Logs at 0 s, 0.4 s and 0.9 s each
                            // push the flush back, so one request with three entries goes out at
                            // about 1.9 s.
                            pendingFlush.cancel(false);
                        }

                        if (executor.isShutdown()) {
                            TLog.d("LogReporter", "executor has been shutdown, cannot post log");
                            return;
                        }

                        pendingFlush = executor.schedule(new Runnable() {
                            @Override
                            public void run() {
                                // A snapshot of the buffer. Logs added while the request is in
                                // flight join the same array, and only the sent entries are
                                // cleared later.
                                final JSONArray bulk = bulkLogs;
                                if (bulk == null) {
                                    return;
                                }
                                // Counts the entries in this request so the response can drop
                                // exactly these.
                                final int sent = bulk.length();
                                try {
                                    final JSONObject json = new JSONObject();
                                    json.put("metric", "cg_client_log");
                                    json.put("bulk", bulk);

                                    // toString fixes the body here; entries added later to the
                                    // same array are not in data and lie past index sent.
                                    final byte[] data = json.toString().getBytes(Charset.forName("UTF-8"));
                                    final String reportLogs = ServerProvider.get().reportLogs();
                                    // The signature covers data, the same array that getBody
                                    // returns, so the body and sig always match.
                                    final String endpoint = !TextUtils.isEmpty(signKey) ? (reportLogs + "?sig=" + HashUtil.hmacSha256(data, signKey))
                                            : reportLogs;

                                    final RedirectStringRequest dataRequest = new RedirectStringRequest(requestQueue,
                                            1, endpoint, new Response.Listener<String>() {

                                        public void onResponse(final String response) {
                                            if (executor.isShutdown()) {
                                                TLog.d("LogReporter", "executor has been shutdown");
                                                return;
                                            }
                                            executor.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // If another response has already replaced the
                                                    // array, this one does nothing, so entries are not
                                                    // trimmed twice.
                                                    if (bulkLogs != bulk) {
                                                        return;
                                                    }
                                                    // Keeps entries added while the request was in
                                                    // flight: with sent at 3 and length 5, rest holds
                                                    // entries 3 and 4; with length 3, bulkLogs becomes
                                                    // null.
                                                    final JSONArray rest = new JSONArray();
                                                    for (int i = sent; i < bulk.length(); i++) {
                                                        rest.put(bulk.opt(i));
                                                    }
                                                    bulkLogs = rest.length() > 0 ? rest : null;
                                                }
                                            });
                                            TLog.v("LogReporter", "report log resp:" + response);
                                        }
                                    }, new Response.ErrorListener() {

                                        // A failure removes nothing: the entries stay in bulkLogs
                                        // and go out with the flush scheduled by the next addLog.
                                        public void onErrorResponse(final VolleyError volleyError) {
                                            TLog.v("LogReporter", "report log failure:" + volleyError);
                                        }
                                    }) {

                                        @NonNull
                                        public byte[] getBody() {
                                            return data;
                                        }
                                    };
                                    requestQueue.add(dataRequest);
                                    // Cleared so that the next addLog finds no flush to cancel.
                                    pendingFlush = null;
                                } catch (JSONException e) {
                                    TLog.d("LogReporter", "do Post failed:" + e.getMessage());
                                }
                            }
                        }, 1, TimeUnit.SECONDS);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        TLog.d("LogReporter", "put " + s + " failed:" + e.getMessage());
                    }
                }
            };
            executor.execute(addRunnable);
        } else {
            pendingLogs.add(s);
        }
    }
}
