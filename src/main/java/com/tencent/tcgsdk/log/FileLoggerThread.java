/*
 * HandlerThread that, once its looper is ready, builds the logger's worker Handler with the logger
 * as callback. The Handler uses the looper of logger.workerThread, not this thread's own looper.
 */
package com.tencent.tcgsdk.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class FileLoggerThread extends HandlerThread {
    final FileLogger logger;

    public FileLoggerThread(FileLogger logger, String name) {
        super(name);
        this.logger = logger;
    }

    @Override
    protected final void onLooperPrepared() {
        Looper looper = logger.workerThread.getLooper();
        if (looper != null) {
            logger.workerHandler = new Handler(looper, logger);
        }
    }
}
