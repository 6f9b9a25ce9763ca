/*
 * Declares the single run() action that key tasks implement.
 */
package com.dravovel.mobileirdc.keytask

interface KeyITask {
    fun run()
}
