/*
 * Hands a JSON key event to its listener on run(), sleeping 10 ms first when keyIsPress is 0.
 */
package com.dravovel.mobileirdc.keytask

import org.json.JSONObject

class KeyTask(json: String, listener: KeyTaskStateListener) : KeyITask {

    private var keyEventJson: String
    private val keyTaskStateListener: KeyTaskStateListener

    init {
        keyEventJson = json
        keyTaskStateListener = listener
    }

    override fun run() {

        // JSONObject throws JSONException on invalid JSON or a missing keyIsPress, and the
        // listener is then never called.
        if (JSONObject(keyEventJson).getInt( "keyIsPress") == 0) {
// keyIsPress 为 0 时先等待 10ms 再回调
            Thread.sleep(10)
        }

        keyTaskStateListener.onSuccess(keyEventJson)
    }
}
