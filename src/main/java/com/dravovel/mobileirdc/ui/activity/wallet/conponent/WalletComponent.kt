package com.dravovel.mobileirdc.ui.activity.wallet.conponent

import java.util.Collections
import java.util.WeakHashMap

/**
 * The countdown that the stream screens run their balance, duration and reconnect timers on.
 * [release] cancels every one still alive, so none fires into a view that is gone.
 */
abstract class WalletComponent(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    init {
        timers.add(this)
    }

    companion object {
        private val timers: MutableSet<WalletComponent> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

        fun release() {
            synchronized(timers) {
                timers.forEach { it.cancel() }
                timers.clear()
            }
        }
    }
}
