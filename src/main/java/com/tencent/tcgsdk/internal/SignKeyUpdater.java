/*
 * A Runnable that, when run, sets the reporter's signKey, which later log uploads use to sign.
 */
package com.tencent.tcgsdk.internal;

final class SignKeyUpdater implements Runnable {
    final LogReporter reporter;
    final String key;

    SignKeyUpdater(LogReporter reporter, String key) {
        this.reporter = reporter;
        this.key = key;
    }

    @Override
    public void run() {
        reporter.signKey = this.key;
    }
}
