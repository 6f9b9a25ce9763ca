/*
 * Static helpers that read device facts: total memory, the Activity behind a view, a dump of Build
 * constants, system properties, permission state, and a per-install device ID kept in shared
 * preferences. Several use reflection and catch their failures, returning a default value instead
 * of throwing.
 */
package com.tencent.tcgsdk.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.UUID;

public final class DeviceInfo {

    public static int getTotalMemoryGb(@NonNull Context context) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer division rounds down, so 5.8 GiB of RAM reports 5 and less than 1 GiB reports 0;
        // without an ActivityManager the result stays 1.
        final long bytesToGib = 1024 * 1024 * 1024L;
        int memSize = 1;
        if (activityManager != null) {
            activityManager.getMemoryInfo(mi);
            memSize = (int) (mi.totalMem / bytesToGib);
        }
        return memSize;
    }

    public static Activity findActivity(View view) {
        Context context = view.getContext();
        // Walks the wrapper chain through getBaseContext and returns null when it reaches a
        // non-wrapper context without meeting an Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @NonNull
    public static String dumpBuildInfo() {
        StringBuilder info = new StringBuilder();
        // Only fields declared on Build itself are read, giving one line per non-null static value
        // as name, tab, value.
        for (Field field : Build.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object value = null;
            try {
                value = field.get(null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (value != null) {
                info.append(field.getName())
                        .append("\t")
                        .append(value.toString())
                        .append("\n");
            }
        }
        return info.toString();
    }

    @Nullable
    public static String getSystemProperty(String propName, String defaultValue) {
        String value = defaultValue;
        try {
            // The hidden SystemProperties.get(String,String) is found by reflection, and any
            // failure leaves defaultValue as the result.
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            //参数类型
            Class[] paramTypes = new Class[2];
            paramTypes[0] = String.class;
            paramTypes[1] = String.class;
            Method get = SystemProperties.getMethod("get", paramTypes);
            //参数
            Object[] params = new Object[2];
            params[0] = propName;
            params[1] = defaultValue;
            // The class passed as the receiver is ignored when the invoked method is static.
            value = (String) get.invoke(SystemProperties, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean hasPermission(@Nullable Context context, @NonNull String permission) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // checkSelfPermission is reached by reflection, and any throwable falls through to
                // false.
                Class context_clazz = Class.forName("android.content.Context");
                Method method = context_clazz.getMethod("checkSelfPermission", String.class);
                int result = (int) method.invoke(context, permission);
                return result == PackageManager.PERMISSION_GRANTED;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            // Below API 23, the package manager check for this app's own package is used.
            return context.getPackageManager().checkPermission(permission,
                    context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * 获取生成的设备ID。保存在tcg.pref配置文件内。
     * 如果ID缺失，自动生成并保存到配置文件，相同设备，调用返回值一致
     *
     * @param context context
     * @return device id
     */
    @Nullable
    public static String getDeviceId(@NonNull Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tcg.pref", Context.MODE_PRIVATE);
        final String deviceId = prefs.getString("tcg_sdk_device_id", "");
        // An empty stored value counts as missing; apply writes in the background, so the new ID
        // is returned before it reaches disk.
        if (deviceId.length() == 0) {
            String genDeviceId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("tcg_sdk_device_id", genDeviceId);
            editor.apply();
            return genDeviceId;
        }
        return deviceId;
    }
}
