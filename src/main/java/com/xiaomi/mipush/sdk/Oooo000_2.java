/*
 * Runnable that acts when m.d() is false and either j.f returns non-null or bb's a() is true. It
 * then builds an ip ClientInfoUpdate message with an extra map and sends it through o0000O0O_2 as
 * a Notification.
 */
package com.xiaomi.mipush.sdk;

import android.text.TextUtils;

import com.xiaomi.push.bb;
import com.xiaomi.push.bq;
import com.xiaomi.push.hq;
import com.xiaomi.push.ia;
import com.xiaomi.push.ip;
import com.xiaomi.push.j;
import com.xiaomi.push.m;
import com.xiaomi.push.service.aw;

import java.util.HashMap;

/**
 * 上传 ClientInfo到服务器
 */
final class Oooo000_2 implements Runnable {
    @Override
    public void run() {
        if (!m.d()) {
            if (j.f(o00O0O_2.OooOO0O) != null || bb.a(o00O0O_2.OooOO0O).a()) {
                ip clientInfoUpdate = new ip();
                clientInfoUpdate.b(o000O00_2.OooO0Oo(o00O0O_2.OooOO0O).OooO0o0());
                clientInfoUpdate.c(ia.ClientInfoUpdate.a_5);
                clientInfoUpdate.a(aw.a());
                clientInfoUpdate.a(new HashMap<String, String>());
                // imei_md5 holds bq.a of j.f's value, followed by a comma and j.h's value only
                // when both are non-empty. For a first value X and a second value Y it becomes
                // bq.a(X),Y; an empty first value drops the second and leaves the key out.
                String imeiMd5 = "";
                String imei = j.f(o00O0O_2.OooOO0O);
                if (!TextUtils.isEmpty(imei)) {
                    imeiMd5 += bq.a(imei);
                }

                String imeiMd52 = j.h(o00O0O_2.OooOO0O);
                if (!TextUtils.isEmpty(imeiMd5) && !TextUtils.isEmpty(imeiMd52)) {
                    imeiMd5 += "," + imeiMd52;
                }

                if (!TextUtils.isEmpty(imeiMd5)) {
                    clientInfoUpdate.a_6().put("imei_md5", imeiMd5);
                }
                // bb receives the map before space_id is added.
                bb.a(o00O0O_2.OooOO0O).a(clientInfoUpdate.a_6());
                j.a(o00O0O_2.OooOO0O, clientInfoUpdate.a_10);
                int spaceId = j.a();
                // A negative j.a() leaves space_id out.
                if (spaceId >= 0) {
                    clientInfoUpdate.a_6().put("space_id", Integer.toString(spaceId));
                }
                o0000O0O_2.OooO0oO(o00O0O_2.OooOO0O).OooOo0o(clientInfoUpdate, hq.Notification, false, null);
            }
        }
    }
}
