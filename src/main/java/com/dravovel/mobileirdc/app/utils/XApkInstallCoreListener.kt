/*
 * Callback that receives XApkInstallState changes through xApkInstallCoreState.
 */
package com.dravovel.mobileirdc.app.utils

interface XApkInstallCoreListener {
    fun xApkInstallCoreState(state: XApkInstallState)
}
