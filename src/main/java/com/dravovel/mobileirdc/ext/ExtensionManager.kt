package com.dravovel.mobileirdc.ext

import android.app.Application

/**
 * Entry of an optional extension module. A module packaged with the app sets [instance]; App then
 * hands it the application in every process. No extension module ships in this build, so
 * [instance] stays null.
 */
abstract class ExtensionManager {

    abstract fun init(application: Application)

    companion object {
        @JvmStatic
        var instance: ExtensionManager? = null
    }
}
