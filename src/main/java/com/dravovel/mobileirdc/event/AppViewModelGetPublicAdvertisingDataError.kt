/*
 * Clears the advert event picked by type after a failed fetch, without inspecting the error.
 */
package com.dravovel.mobileirdc.event

fun AppViewModel.onPublicAdvertisingDataError(type: Int, it: Throwable) {
    when (type) {
        1 -> getAdvertEvent1().value = null
        2 -> getAdvertEvent2().value = null
        3 -> getAdvertEvent3().value = null
        else -> getAdvertEvent4().value = null
    }
}
