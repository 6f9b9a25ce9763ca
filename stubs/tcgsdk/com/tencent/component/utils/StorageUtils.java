// Stand-in for the Tencent component utility used by the TCG SDK copy (com/tencent/component/utils in src/main/java); written from its callers.
package com.tencent.component.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/** Free bytes on the internal and the external storage. */
public final class StorageUtils {
    private StorageUtils() {
    }

    public static long getInternalRemaining() {
        return remaining(Environment.getDataDirectory());
    }

    public static long getExternalRemaining() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }
        return remaining(Environment.getExternalStorageDirectory());
    }

    private static long remaining(File dir) {
        try {
            StatFs stat = new StatFs(dir.getPath());
            return stat.getAvailableBytes();
        } catch (Exception e) {
            return 0;
        }
    }
}
