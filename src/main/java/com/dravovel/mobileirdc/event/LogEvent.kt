/*
 * Holds the event name strings logged for insufficient balance cases.
 */
package com.dravovel.mobileirdc.event

object LogEvent {
    const val INSUFFICIENT_BALANCE = "insufficient_balance"
    const val INSUFFICIENT_BALANCE_AD = "insufficient_balance_ad"
}
