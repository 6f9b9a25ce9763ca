package com.dravovel.mobileirdc.mvvm.util

import android.content.Intent

/**
 * 读取 Intent 里的参数, falling back to a default when the extra is missing or of another type.
 */
object IntentExtras {

    fun getString(intent: Intent, key: String, default: String?): String? = intent.getStringExtra(key) ?: default
}

@Suppress("DEPRECATION")
inline fun <reified T> Intent.getExtra(key: String, default: T): T? = extras?.get(key) as? T ?: default

@Suppress("DEPRECATION")
inline fun <reified T> Intent.getExtraValue(key: String, default: T): T = extras?.get(key) as? T ?: default
