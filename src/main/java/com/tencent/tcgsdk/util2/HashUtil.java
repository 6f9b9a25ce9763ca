/*
 * Hashes strings and bytes into lowercase hex text: MD5 of a string's UTF-8 bytes, and an
 * HMAC-SHA256 form keyed by a UTF-8 string. Every result passes through bytesToHex, which writes
 * two hex digits per byte.
 */
package com.tencent.tcgsdk.util2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tcgsdk.TLog;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HashUtil {

    @NonNull
    public static String md5(@NonNull String string) {
        MessageDigest mdEnc = null;
        try {
            mdEnc = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            TLog.e("StringUtil", "generate md5 failure:" + e);
        }
        // An MD5 digest is 16 bytes, so the result is 32 hex characters.
        byte[] bytes = mdEnc.digest(string.getBytes(Charset.forName("UTF-8")));
        return bytesToHex(bytes);
    }

    @NonNull
    private static String bytesToHex(@Nullable byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // Masking with 0xFF avoids sign extension, and a one-digit result such as a for byte 10 is
        // padded to 0a; a null array yields an empty string.
        for (int i = 0; bytes != null && i < bytes.length; i++) {
            String s = Integer.toHexString(bytes[i] & 0xFF);
            if (s.length() == 1) {
                sb.append('0');
            }
            sb.append(s);
        }
        return sb.toString().toLowerCase();
    }

    @NonNull
    public static String hmacSha256(@NonNull byte[] data, @NonNull String key) {
        // Only the first 128 bytes of longer data are signed.
        if (data.length >= 128) {
            byte[] newData = new byte[128];
            System.arraycopy(data, 0, newData, 0, 128);
            data = newData;
        }
        String hmacString = hmacSha256Hex(data, key);
        // The 64-character hex HMAC is hex-encoded again from its UTF-8 bytes, so a successful
        // call returns 128 characters and a failed one returns an empty string.
        byte[] bytes = hmacString.getBytes(Charset.forName("UTF-8"));
        return bytesToHex(bytes);
    }

    @NonNull
    private static String hmacSha256Hex(byte[] data, @NonNull String key) {
        String hash = "";
        try {
            Mac sha256Hmac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(Charset.forName("UTF-8")), "HmacSHA256");
            sha256Hmac.init(secretKey);
            byte[] bytes = sha256Hmac.doFinal(data);
            hash = bytesToHex(bytes);
        } catch (Exception e) {
            TLog.e("StringUtil", "generate sha256 failure:" + e);
        }
        return hash;
    }
}
