/*
 * Callback that receives a key event's JSON after its task runs.
 */
package com.dravovel.mobileirdc.keytask

interface KeyTaskStateListener {
    fun onSuccess(json: String)
}
