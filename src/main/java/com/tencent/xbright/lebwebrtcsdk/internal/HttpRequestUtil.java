/*
 * Sends blocking HTTP GET and POST requests and hands the response body stream to a callback;
 * readStream turns such a stream into a String. Each request opens its own HttpURLConnection and
 * disconnects it in finally once the callback returns, so callbacks must read the stream before
 * returning. Exceptions are caught and not rethrown, so a failure before the callback shows only
 * as the callback not running.
 */
package com.tencent.xbright.lebwebrtcsdk.internal;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpRequestUtil {
    public static final String TAG = "HttpRequest";

    public interface ResponseCallback {
        void onResponse(InputStream inputStream);
    }

    /**
     * Reads to end of stream in 1 KB chunks and decodes with the platform default charset. Returns
     * null if a read fails, and leaves the input stream open.
     */
    public static String readStream(InputStream inputStream) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;

            while ((len = inputStream.read(buffer)) != -1) {
                bo.write(buffer, 0, len);
            }
            bo.close();
            return bo.toString();
        } catch (Exception e) {
        }
        return null;
    }

    public static void sendGetRequest(String baseUrl, Map<String, String> paramMap, @Nullable ResponseCallback cb) {
        HttpURLConnection connection = null;
        try {
            // Pairs are joined with "&" in the map's iteration order and appended to baseUrl with
            // no separator and no URL encoding. So baseUrl must already end with "?" or "&", and
            // values must be URL-safe. For example, {a=1, b=2} gives baseUrl + "a=1&b=2", and a
            // null map sends baseUrl unchanged.
            StringBuilder params = new StringBuilder();
            boolean isFist = true;
            if(paramMap != null){
                for(String key : paramMap.keySet()){
                    if(!isFist){
                        params.append("&");
                    }
                    params.append(key).append("=").append(paramMap.get(key));
                    isFist = false;
                }
            }
            String spec = baseUrl + params.toString();
            URL url = new URL(spec);
            connection = (HttpURLConnection) url.openConnection();
            // Both timeouts are 5000 ms. Exceeding either throws, and the catch absorbs it.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setUseCaches(true);
            connection.setRequestMethod("GET");
            connection.addRequestProperty("Content-Type", "application/json");
            connection.addRequestProperty("Connection", "Keep-Alive");
            connection.connect();
            // For a status of 400 or above, getInputStream throws and the callback is skipped; any
            // other status reaches the callback.
            InputStream inputStream = connection.getInputStream();
            if(cb != null){
                cb.onResponse(inputStream);
            }
            if(connection.getResponseCode() != HttpURLConnection.HTTP_OK){
                String error_info = "Get request failed, " + connection.getResponseCode() + ", " + connection.getResponseMessage();
            }
        } catch (Exception e) {
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static void sendPostRequest(String spec, byte[] data, ResponseCallback cb) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(spec);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.connect();
            try (DataOutputStream dataOutputStream = new DataOutputStream(connection.getOutputStream())) {
                dataOutputStream.write(data);
                dataOutputStream.flush();
                dataOutputStream.close();
            }
            // The status is checked before reading here, so only exactly 200 reaches the callback;
            // a 201 or 204 skips it.
            if(connection.getResponseCode() == HttpURLConnection.HTTP_OK){
                InputStream inputStream = connection.getInputStream();
                if(cb != null){
                    cb.onResponse(inputStream);
                }
            }else{
                String error_info = "Post request failed, " + connection.getResponseCode() + ", " + connection.getResponseMessage();
            }
        } catch (Exception e) {
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
