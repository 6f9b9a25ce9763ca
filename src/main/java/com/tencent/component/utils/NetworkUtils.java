/*
 * Reports the device's current network state through Android's ConnectivityManager and derives
 * settings from it: the APN name, an HTTP proxy, DNS servers, a local IP and a coarse class
 * (Wi-Fi, 2G, 3G, 4G). Most queries start from getActiveNetworkInfo, which logs and swallows
 * failures, so callers treat a null NetworkInfo as "no network". Proxies come by two routes:
 * getProxy reads the platform or system-property proxy settings, while getAPNProxy looks up the
 * lowercased APN name in the static APN_PROXIES table. Proxy and DNS are value holders with final
 * fields and field-wise, null-tolerant equality.
 */
package com.tencent.component.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;

public final class NetworkUtils {

    /**
     * APN name that getAPN returns on Wi-Fi; it is lowercase like every other name getAPN returns.
     */
    public static final String APN_NAME_WIFI = "wifi";
    /** network type: unknown */
    public static final int NETWORK_TYPE_UNKNOWN = -1;
    /** network type: wifi */
    public static final int NETWORK_TYPE_WIFI = 0;
    /** network type: unknown mobile network */
    public static final int NETWORK_TYPE_UNKNOWN_MOBILE = 1;
    /** network type: 2G */
    public static final int NETWORK_TYPE_2G = 2;
    /** network type: 3G */
    public static final int NETWORK_TYPE_3G = 3;
    /** network type: 4G*/
    public static final int NETWORK_TYPE_4G = 4;
    /** network type: none */
    public static final int NETWORK_TYPE_NONE = -2;

    /**
     * Column read from each row of the preferred-APN cursor in getAPN.
     */
    private static final String APN_COLUMN_NAME = "apn";

    private NetworkUtils() {
    }

    /**
     * Preferred-APN provider, queried only on SDK 16 and below; if the query throws, getAPN falls
     * back to NetworkInfo.getExtraInfo().
     */
    private static final Uri APN_URI = Uri.parse("content://telephony/carriers/preferapn");

    /**
     * HTTP Proxy
     */
    public static final class Proxy {

        public final String host;

        public final int port;

        /**
         * Package-private, so code outside this package gets instances only from getProxy or
         * getAPNProxy.
         */
        Proxy(String host, int port) {
            this.host = host;
            this.port = port;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The instanceof test already rejects null; the explicit null check changes nothing.
            if (obj == null || !(obj instanceof Proxy)) {
                return false;
            }
            Proxy that = (Proxy)obj;
            // TextUtils.equals treats two null hosts as equal, which keeps equals consistent with
            // hashCode's null handling.
            return TextUtils.equals(host, that.host) && (port == that.port);
        }

        @Override
        public final int hashCode() {
            int hashCode = 17;
            // A null host contributes 0, matching equals where two null hosts are equal.
            hashCode = 31 * hashCode + ((host != null) ? host.hashCode() : 0);
            hashCode = 31 * hashCode + port;
            return hashCode;
        }

        @Override
        public final String toString() {
            return host + ":" + port;
        }
    }

    /**
     * Pair of DNS server addresses as dotted strings; either may be null when neither DHCP nor
     * system properties supply one.
     */
    public static final class DNS {

        public final String primary;

        public final String secondary;

        DNS(String primary, String secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || !(obj instanceof DNS)) {
                return false;
            }
            DNS that = (DNS)obj;
            // Both fields are compared null-safely, so DNS(null, null) equals another DNS(null,
            // null).
            return TextUtils.equals(primary, that.primary) && TextUtils.equals(secondary, that.secondary);
        }

        @Override
        public final int hashCode() {
            int hashCode = 17;
            hashCode = 31 * hashCode + ((primary != null) ? primary.hashCode() : 0);
            hashCode = 31 * hashCode + ((secondary != null) ? secondary.hashCode() : 0);
            return hashCode;
        }

        @Override
        public final String toString() {
            return primary + "," + secondary;
        }
    }

    /**
     * 获取当前使用的APN名字。
     * <ul>
     * <li>如果是Wi-Fi模式，返回值为"wifi"</li>
     * <li>如果是非Wi-Fi模式，返回值为NetworkInfo.getExtraInfo()字段，例如：
     * <ul>
     * <li>cmnet
     * <li>uninet
     * <li>ctnet
     * <li>3gnet
     * <li>null
     * </ul>
     * </li>
     * </ul>
     * @param context
     */
    public static String getAPN(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        if (networkInfo == null) {
            return null;
        }

        String result = null;
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            result = APN_NAME_WIFI;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            if (Build.VERSION.SDK_INT <= 16) {
                // 移动网络， 尝试从内容提供者里获取，需要权限
                Cursor cursor = null;
                try {
                    ContentResolver resolver = context.getContentResolver();
                    cursor = resolver.query(APN_URI, null, null, null, null);
                    if (cursor != null) {
                        // Every row overwrites result, so if the provider returns several rows,
                        // the last row's apn value wins.
                        while (cursor.moveToNext()) {
                            String apnName = cursor.getString(cursor.getColumnIndex(APN_COLUMN_NAME));
                            result = apnName;
                        }
                    }
                } catch (Throwable e) {
                    // 忽略，回退到getExtraInfo()
                } finally {
                    // Runs even when the query threw, so the cursor is closed on every path.
                    IOUtils.closeSilently(cursor);
                }
            }

            // An empty provider result, a failed query, or SDK above 16 all lead here to the
            // NetworkInfo extra info, which may itself be null.
            if (TextUtils.isEmpty(result)) {
                result = networkInfo.getExtraInfo();
            }
        }

        if (result != null) {
            // Locale.US keeps lowercasing independent of the device locale, so names like "CMWAP"
            // match the keys in APN_PROXIES.
            result = result.toLowerCase(Locale.US);
        }
        return result;
    }

    public static Proxy getAPNProxy(Context context) {
        if (!isMobileConnected(context)) {
            return null;
        }

        String apnName = getAPN(context);
        // A null or unknown APN name finds no entry, since the table has no null key, and yields
        // null.
        Proxy resultProxy = APN_PROXIES.get(apnName);
        if (resultProxy == null) {
            return null;
        }
        // Returns a new Proxy with the same host and port, not the shared table entry.
        return new Proxy(resultProxy.host, resultProxy.port);
    }

    /**
     * 获取当前的网络状态
     * @param context
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        // Any failure, including a null context or unavailable service, is logged and reported as
        // null rather than thrown.
        try {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo();
        } catch (Throwable tr) {
            LogUtils.e(TAG, "fail to get active network info", tr);
            return null;
        }
    }

    /**
     * 获取当前正在使用的网络类型
     * @param context
     */
    public static int getActiveNetworkType(Context context) {
        return getNetworkType(context, getActiveNetworkInfo(context));
    }

    public static DNS getDNS(Context context) {
        String dns1 = null;
        String dns2 = null;

        // DHCP DNS is read only on Wi-Fi; mobile connections go straight to the system-property
        // fallback.
        if (context != null && isWifiConnected(context)) {
            WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            DhcpInfo di = wm.getDhcpInfo();
            if (di != null) {
                dns1 = int32ToIPStr(di.dns1);
                dns2 = int32ToIPStr(di.dns2);
            }
        }

        if (TextUtils.isEmpty(dns1) && TextUtils.isEmpty(dns2)) {
            dns1 = PropertyUtils.get(PROPERTY_DNS_PRIMARY, null);
            dns2 = PropertyUtils.get(PROPERTY_DNS_SECONDARY, null);
        }

        return new DNS(dns1, dns2);
    }

    /**
     * 获得本机IP
     */
    public static String getLocalIP() {
        // Returns the first non-loopback address in enumeration order, which may be IPv6 or
        // link-local; any exception yields null.
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    if (!ip.isLoopbackAddress()) {
                        return ip.getHostAddress();
                    }
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 获取网络类型
     * @param context
     * @param networkInfo 请使用ConnectivityManager.getActiveNetworkInfo()的结果
     */
    public static int getNetworkType(Context context, NetworkInfo networkInfo) {
        // The context argument is not consulted; only the NetworkInfo decides the result.
        if (networkInfo == null) {
            return NetworkUtils.NETWORK_TYPE_NONE;
        }

        // check wifi
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkUtils.NETWORK_TYPE_WIFI;
        }

        // check mobile network
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            // For example, LTE or EHRPD gives 4G and HSPAP gives 3G, while any subtype not listed
            // gives NETWORK_TYPE_UNKNOWN_MOBILE.
            switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return NetworkUtils.NETWORK_TYPE_2G;

                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return NetworkUtils.NETWORK_TYPE_3G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return NetworkUtils.NETWORK_TYPE_4G;

                default:
                    return NetworkUtils.NETWORK_TYPE_UNKNOWN_MOBILE;
            }
        }
        // Active networks that are neither Wi-Fi nor mobile end here.
        return NetworkUtils.NETWORK_TYPE_UNKNOWN;

    }

    /**
     * @param context
     * @see {#isMobileConnected}
     */
    public static Proxy getProxy(Context context) {
        if (!isMobileConnected(context)) {
            return null;
        }

        String proxyHost = getProxyHost(context);
        int proxyPort = getProxyPort(context);
        // Both parts must be usable: a non-empty host and a port that getProxyPort did not reset
        // to -1.
        if (!TextUtils.isEmpty(proxyHost) && proxyPort >= 0) {
            return new Proxy(proxyHost, proxyPort);
        }
        return null;
    }

    public static Proxy getProxy(Context context, boolean afterGinger) {
        // 为true时直接根据APN信息获取代理
        if (!afterGinger) {
            return getProxy(context);
        } else {
            return getAPNProxy(context);
        }
    }

    private static String getProxyHost(Context context) {
        String proxyHost = null;
        // Below SDK 11 the deprecated android.net.Proxy default is used; later versions read the
        // http.proxyHost system property.
        if (Build.VERSION.SDK_INT < 11) {
            proxyHost = android.net.Proxy.getDefaultHost();
        } else {
            proxyHost = System.getProperty("http.proxyHost");
        }
        return proxyHost;
    }

    private static int getProxyPort(Context context) {
        int proxyPort = -1;

        if (Build.VERSION.SDK_INT < 11) {
            proxyPort = android.net.Proxy.getDefaultPort();
        } else {
            // Passes -1 as the fallback value for a missing or unparsable http.proxyPort property.
            proxyPort = PrimitiveUtils.parseInt(System.getProperty("http.proxyPort"), proxyPort);
        }

        // Normalising out-of-range ports to -1 lets getProxy reject them with a single "proxyPort
        // >= 0" check.
        if (proxyPort < 0 || proxyPort > 65535) {
            proxyPort = -1;
        }
        return proxyPort;
    }

    private static String int32ToIPStr(int n) {
        StringBuilder s = new StringBuilder(16);
        s.append(n & 0xff).append(".").append((n >> 8) & 0xff).append(".")
                .append((n >> 16) & 0xff).append(".").append((n >> 24) & 0xff);
        return s.toString();
    }

    /**
     * 判断是否是移动网络
     */
    public static boolean isMobileConnected(Context context) {
        // Unlike isNetworkConnected, this checks only the network type, so a mobile network that
        // is still connecting counts as mobile.
        AssertUtils.assertTrue(context != null);
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 判断网络是否有效
     * @param context
     */
    @Deprecated
    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * 判断网络是否连通
     * @param context
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // Requires an actually connected network, not just an active NetworkInfo.
        return networkInfo != null ? networkInfo.isConnected() : false;
    }

    /**
     * 判断是否是Wi-Fi网络
     */
    public static boolean isWifiConnected(Context context) {
        // Like isMobileConnected, this tests only the type and not whether the link is connected.
        AssertUtils.assertTrue(context != null);
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Keyed by lowercase APN names because getAPN lowercases its result; filled once in the static
     * block and only read afterwards.
     */
    private static final HashMap<String, Proxy> APN_PROXIES;

    private static final String TAG = "NetworkUtil";

    /**
     * System property keys that getDNS reads through PropertyUtils when DHCP supplies no DNS.
     */
    private static final String PROPERTY_DNS_PRIMARY = "net.dns1";
    private static final String PROPERTY_DNS_SECONDARY = "net.dns2";

    static {
        APN_PROXIES = new HashMap<String, Proxy>();
        // Each WAP-style APN maps to a fixed gateway proxy on port 80; new keys must be lowercase
        // or getAPNProxy will never match them.
        APN_PROXIES.put("cmwap", new Proxy("10.0.0.172", 80));
        APN_PROXIES.put("3gwap", new Proxy("10.0.0.172", 80));
        APN_PROXIES.put("uniwap", new Proxy("10.0.0.172", 80));
        APN_PROXIES.put("ctwap", new Proxy("10.0.0.200", 80));
    }
}
