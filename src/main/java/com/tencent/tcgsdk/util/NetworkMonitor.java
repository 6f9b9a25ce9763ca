/*
 * Measures network latency by running the system ping and ip commands as child processes. start
 * schedules doPingTask every second on one thread shared by all instances; each run pings the
 * gateway, then a fixed public host, and stores round-trip times in volatile fields that
 * updatePerf copies into a PerfValue. setNetworkType looks up the gateway only on Wi-Fi, and stop
 * zeroes the results and cancels the schedule.
 */
package com.tencent.tcgsdk.util;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.PerfValue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkMonitor {

    private static final String mTAG = "NetworkMonitor";
    /**
     * Codes pingHost returns instead of a round-trip time: -2 for a missing command or unreachable
     * network, -1 for an unknown host, 9999 when the command outlives its timeout, and 0 for no
     * usable reply.
     */
    private static final int PING_CMD_DISABLE = -2;
    private static final int PING_HOST_UNKNOWN = -1;
    private static final int EXEC_CMD_TIMEOUT = 9999;
    private static final int PING_INVALID_MS = 0;

    /**
     * Static, so ping runs of different monitors queue one after another on the same worker.
     */
    private static final ScheduledExecutorService SHARED_PING_EXECUTOR = Executors.newScheduledThreadPool(1);
    private final ScheduledExecutorService gPingExecutor = SHARED_PING_EXECUTOR;
    private final Context mContext;

    private ScheduledFuture<?> gPingTask;

    /**
     * Written on the executor thread and read by updatePerf on the caller's thread, hence
     * volatile.
     */
    private volatile int mBaiduRTTMS;
    private volatile int mSignalStrength;
    private volatile int mGatewayRTTMS;
    /**
     * Null or empty means no known gateway, in which case doPingTask records 0 for it.
     */
    private volatile String gGateWayIpAddress = null;

    private PhoneStateListener mSignalListener;

    public NetworkMonitor(Context context) {
        mContext = context;
    }

    private String doExec(String cmd, String keyword) {
        return doExec(cmd, keyword, 350);
    }

    /**
     * Splits cmd on whitespace into arguments and merges stderr into stdout. From API 26 it waits
     * up to timeoutMS and returns the literal timeout if the process still runs; below that there
     * is no limit. With a keyword, the first line containing it is returned alone; otherwise all
     * lines are joined with no separator, and empty output or an exception gives null.
     */
    private String doExec(String cmd, String keyword, int timeoutMS) {
        StringBuilder strMSG = new StringBuilder();
        if (TextUtils.isEmpty(cmd)) {
            return null;
        }
        Process process = null;
        BufferedReader reader = null;
        try {
            process = new ProcessBuilder(cmd.trim().split("\\s+")).redirectErrorStream(true).start();
            reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                process.waitFor(timeoutMS, TimeUnit.MILLISECONDS);
                if (process.isAlive()) {
                    return "timeout";
                }
            }
            String str;
            while ((str = reader.readLine()) != null) {
                if (keyword != null && str.contains(keyword)) {
                    strMSG = new StringBuilder(str);
                    break;
                }
                strMSG.append(str);
            }
        } catch (Exception e) {
            TLog.d(mTAG, e.getMessage());
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                // This also ends a process left running when the timeout marker was returned.
                if (process != null) {
                    process.destroy();
                }
            } catch (Exception e) {
                TLog.d(mTAG, e.getMessage());
            }
        }
        if (!TextUtils.isEmpty(strMSG)) {
            return strMSG.toString();
        }
        return null;
    }

    private void doPingTask() {
        String gateway = gGateWayIpAddress;
        // A -2 gateway result stops the whole schedule and skips the second ping; with no gateway
        // the stored value is 0 and only the host ping runs.
        mGatewayRTTMS = TextUtils.isEmpty(gateway) ? PING_INVALID_MS : pingHost(gateway);
        if (mGatewayRTTMS == PING_CMD_DISABLE) {
            stop();
            return;
        }
        mBaiduRTTMS = pingHost("www.baidu.com");
    }

    private int pingHost(String host) {
        // ping sends one probe with a one-second deadline, and doExec keeps only the icmp_seq
        // reply line when one appears, within its default 350 ms limit.
        String strMSG = doExec("ping -c 1 -w 1 " + host, "icmp_seq");
        if (TextUtils.isEmpty(strMSG)) {
            return PING_INVALID_MS;
        }
        if (strMSG.contains("unknown host")) {
            return PING_HOST_UNKNOWN;
        }
        if (strMSG.contains("inaccessible or not found") || strMSG.contains("Network is unreachable")) {
            return PING_CMD_DISABLE;
        }
        // Exact match against doExec's timeout marker, reported as 9999.
        if (strMSG.contentEquals("timeout")) {
            return EXEC_CMD_TIMEOUT;
        }
        // Example: a line ending in time=12.5 ms matches only after time=, because the earlier =
        // values are followed by letters, giving 12.5, truncated to 12; no match leaves 0.
        if (strMSG.endsWith("ms")) {
            Pattern pattern = Pattern.compile("(?<==)([\\.0-9\\s]+)(?=ms)");
            Matcher matcher = pattern.matcher(strMSG);
            float ms = 0.0f;
            if (matcher.find()) {
                ms = Float.parseFloat(matcher.group().trim());
            }
            return (int) ms;
        }
        return PING_INVALID_MS;
    }

    /**
     * Clears the gateway, then asks ip route which hop reaches a fixed external address within 100
     * ms and keeps the dotted digits between via and dev. Any error, timeout or missing dev leaves
     * it empty, as does a result shorter than 7 characters, the length of four single digits with
     * three dots.
     */
    private void resetGateway() {
        gGateWayIpAddress = "";
        String strMSG = doExec("ip route get 8.8.8.8", "8.8.8.8 via", 100);
        if (TextUtils.isEmpty(strMSG)) {
            return;
        }
        if (strMSG.contains("Error") || strMSG.contains("timeout")) {
            return;
        }
        if (strMSG.contains("inaccessible or not found")) {
            return;
        }
        String network = "";
        if (!strMSG.contains("dev")) {
            return;
        }
        Pattern pattern = Pattern.compile("(?<=via)([\\.0-9\\s]+)(?=dev)");
        Matcher matcher = pattern.matcher(strMSG);
        if (matcher.find()) {
            network = matcher.group().trim();
        }
        if (network.length() >= 7) {
            gGateWayIpAddress = network;
        }
    }

    private void startSignalMonitor() {
        if (mSignalListener != null) {
            return;
        }
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        mSignalListener = new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                super.onSignalStrengthsChanged(signalStrength);
            }
        };
        tm.listen(mSignalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    private void stopSignalMonitor() {
        if (mSignalListener == null) {
            return;
        }
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(mSignalListener, PhoneStateListener.LISTEN_NONE);
        mSignalListener = null;
    }

    /**
     * For WIFI this runs resetGateway on the caller's thread, starting a child process; any other
     * type drops the gateway.
     */
    public void setNetworkType(String type) {
        if (TextUtils.equals(type, "WIFI")) {
            resetGateway();
        } else {
            gGateWayIpAddress = null;
        }
    }

    /**
     * Does nothing while a scheduled task is still live; otherwise the first run is immediate and
     * later runs start 1000 ms apart, delayed rather than overlapping when a run takes longer.
     */
    public void start() {
        if (gPingTask != null && !gPingTask.isDone()) {
            return;
        }
        gPingTask = gPingExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                doPingTask();
            }
        }, 0, 1000, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        mBaiduRTTMS = mSignalStrength = mGatewayRTTMS = 0;
        gGateWayIpAddress = null;
        stopSignalMonitor();
        if (gPingTask == null) {
            return;
        }
        gPingTask.cancel(true);
        gPingTask = null;
    }

    /**
     * The three values are written separately, so they may come from different ping runs.
     */
    public void updatePerf(PerfValue perf) {
        perf.baiduRtt = mBaiduRTTMS;
        perf.gateRtt = mGatewayRTTMS;
        perf.signalStrength = mSignalStrength;
    }
}
