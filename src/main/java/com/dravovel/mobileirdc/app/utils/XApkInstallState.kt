package com.dravovel.mobileirdc.app.utils

/**
 * The states an XApk install passes through, as reported to [XApkInstallCoreListener].
 */
enum class XApkInstallState {
    START, INSTALLING, SUCCESS, FAILED
}
