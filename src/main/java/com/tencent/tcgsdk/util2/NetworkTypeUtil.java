/*
 * Labels the current connection with fixed strings: a carrier name taken from the SIM operator
 * code, and a coarse network type taken from the active network. Both methods return a non-null
 * label in every case.
 */
package com.tencent.tcgsdk.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.utils.NetworkUtils;

public final class NetworkTypeUtil {

    @NonNull
    public static String getCarrierName(@Nullable Context applicationContext) {
        // A null context gives UNKNOWN, and so does an empty operator code or any code outside the
        // listed cases.
        if (applicationContext == null) {
            return "UNKNOWN";
        }
        TelephonyManager tm = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = tm.getSimOperator();
        if (!TextUtils.isEmpty(simOperator)) {
            switch (simOperator) {
                case "46000":
                case "46002":
                case "46007":
                    return "CMCC";
                case "46001":
                    return "CUCC";
                case "46003":
                    return "CTC";
            }
        }
        return "UNKNOWN";
    }

    @NonNull
    public static String getNetworkType(@Nullable Context applicationContext) {
        // UNABLE means no active network info was returned; connections that are neither Wi-Fi nor
        // mobile become UNKNOWN.
        String netType = "UNABLE";
        NetworkInfo activeNetworkInfo = NetworkUtils.getActiveNetworkInfo(applicationContext);
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = "WIFI";
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtype numbers are grouped into generation labels as listed, and any
                // subtype not listed becomes MOBILE.
                switch (activeNetworkInfo.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        netType = "2G";
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 15:
                        netType = "3G";
                        break;
                    case 13:
                    case 14:
                        netType = "4G";
                        break;
                    case 20:
                        netType = "5G";
                        break;
                    default:
                        netType = "MOBILE";
                        break;
                }
            } else {
                netType = "UNKNOWN";
            }
        }
        return netType;
    }
}
