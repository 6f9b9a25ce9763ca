package com.dravovel.mobileirdc.data.common

import android.content.Context

/** Where the app keeps its files: the app's external files folder, or its internal one without external storage. */
object StorageHelper {
    fun getStorageDir(context: Context): String =
        (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath
}
