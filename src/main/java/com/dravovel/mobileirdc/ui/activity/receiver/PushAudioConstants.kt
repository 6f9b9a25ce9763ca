/*
 * Declares a top-level string key and integer code named for push audio.
 */
package com.dravovel.mobileirdc.ui.activity.receiver

const val KEY_PUSH_AUDIO = "KEY_PUSH_AUDIO"

const val CODE_PUSH_AUDIO = 0x01
