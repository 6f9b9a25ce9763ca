package com.dravovel.mobileirdc.ui.activity.login

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Emits 60 down to 1, one per second, then completes; it takes about 60 seconds.
 */
/** The countdown as a flow body, for flow(countdownTicks()): 60 down to 1 as Long. */
fun countdownTicks(): suspend FlowCollector<Long>.() -> Unit = {
    countdownFlow().collect { emit(it.toLong()) }
}

fun countdownFlow(): Flow<Int> = flow {
    for (i in 60 downTo 1) {
            emit(i)
            delay(1000)
        }
}
