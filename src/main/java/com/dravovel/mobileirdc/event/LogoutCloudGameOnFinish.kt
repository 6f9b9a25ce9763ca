/*
 * No-op completion callback: takes no arguments and does nothing.
 */
package com.dravovel.mobileirdc.event

internal val LogoutCloudGameOnFinish: () -> Unit = { }
