/*
 * Looks up each non-empty package name in the array through the context's PackageManager with flag
 * 4, and passes each non-null PackageInfo, with the context, to o00O0O_2.OooOOO.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

final class Oooo0_2 implements Runnable {
    final String[] o000oooo;
    final Context o00;
    Oooo0_2(String[] strArr, Context context) {
        this.o000oooo = strArr;
        this.o00 = context;
    }

    @Override
    public void run() {
        // The catch is outside the loop, so one failed lookup skips all remaining names and is
        // only logged.
        try {
            for (String str : this.o000oooo) {
                if (!TextUtils.isEmpty(str)) {
                    PackageInfo packageInfo = o00.getPackageManager().getPackageInfo(str, 4);
                    if (packageInfo != null) {
                        o00O0O_2.OooOOO(o00, packageInfo);
                    }
                }
            }
        } catch (Throwable th) {
            com.xiaomi.channel.commonutils.logger.OooO0OO_2.OooOOOo(th);
        }
    }
}
