// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.utils;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

/** This process's CPU use in percent of one core, averaged since resume(). */
public class CpuMonitor {
    private long startCpuMs;
    private long startWallMs;

    public CpuMonitor(Context context) {
    }

    public static boolean isSupported() {
        return true;
    }

    public void resume() {
        startCpuMs = Process.getElapsedCpuTime();
        startWallMs = SystemClock.elapsedRealtime();
    }

    public int getCpuUsageAverage() {
        long wall = SystemClock.elapsedRealtime() - startWallMs;
        if (wall <= 0) return 0;
        return (int) Math.min(100, (Process.getElapsedCpuTime() - startCpuMs) * 100 / wall);
    }
}
