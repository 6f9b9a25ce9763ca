// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.utils;

import java.util.Map;
import java.util.TreeMap;

/** Signs a form: the MD5 of its entries sorted by key as k=v joined by &amp;, then &amp;key=signkey; empty values and "sign" are left out. */
public final class SignUtil {
    private SignUtil() {
    }

    public static String sign(Map<String, String> params, String signKey) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(e.getKey()) || e.getValue() == null || e.getValue().isEmpty()) continue;
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(signKey == null ? "" : signKey);
        return MD5.getMD5Str(sb.toString());
    }
}
