/*
 * No-op error callback: accepts any Throwable and ignores it.
 */
package com.dravovel.mobileirdc.event

internal val LogoutCloudGameOnError: (Throwable) -> Unit = { }
