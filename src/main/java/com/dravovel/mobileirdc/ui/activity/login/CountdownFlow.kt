package com.dravovel.mobileirdc.ui.activity.login

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits 60 down to 1, one per second, then completes; it takes about 60 seconds.
 */
fun countdownFlow(): Flow<Int> = flow {
    for (i in 60 downTo 1) {
            emit(i)
            delay(1000)
        }
}
