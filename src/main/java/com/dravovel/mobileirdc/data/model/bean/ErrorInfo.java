/*
 * Turns any Throwable into a message for display and, for rxhttp parse errors, a numeric code. The
 * constructor tests the throwable's type in a fixed order and the first match picks the message:
 * string resources for unknown host, timeouts and refused connections, fixed texts for an HTTP 416
 * and JSON syntax errors, and otherwise the exception's own message. Resource lookups go through
 * App.instance, which must be set before those branches run. The throwable itself is kept for
 * callers that need more than the message.
 */
package com.dravovel.mobileirdc.data.model.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonSyntaxException;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.app.base.App;
import com.tencent.component.utils.NetworkUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

@Keep
public class ErrorInfo {

    private int errorCode;
    private String errorMsg;
    private Throwable throwable;

    public ErrorInfo(Throwable throwable) {
        String msg;
        this.throwable = throwable;
        if (throwable instanceof UnknownHostException) {
            // On a failed host lookup, NetworkUtils' availability check picks between a general
            // network-error text and a no-network text.
            if (NetworkUtils.isNetworkAvailable(App.instance)) {
                msg = getString(R.string.network_error);
            } else {
                msg = getString(R.string.notify_no_network);
            }
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
            msg = getString(R.string.time_out_please_try_again_later);
        } else if (throwable instanceof ConnectException) {
            msg = getString(R.string.esky_service_exception);
        } else if (throwable instanceof HttpStatusCodeException) {
            // String.valueOf(416) is the text "416", compared with the localized message; any
            // other status falls back to getMessage().
            if (String.valueOf(416).equals(throwable.getLocalizedMessage())) {
                msg = "请求范围不符合要求";
            } else {
                msg = throwable.getMessage();
            }
        } else if (throwable instanceof JsonSyntaxException) {
            msg = "数据解析失败,请稍后再试";
        } else if (throwable instanceof ParseException) {
            String localizedMessage = throwable.getLocalizedMessage();
            // Only this branch sets errorCode, parsing the localized message as a decimal int; a
            // non-numeric message makes parseInt throw NumberFormatException. All other branches
            // leave errorCode at 0.
            errorCode = Integer.parseInt(localizedMessage);
            msg = throwable.getMessage();
            // TextUtils.isEmpty covers both null and "", so either falls back to the localized
            // text that held the code.
            if (TextUtils.isEmpty(msg)) {
                msg = localizedMessage;
            }
        } else {
            // errorMsg can end up null when the throwable carries no message.
            msg = throwable.getMessage();
        }
        this.errorMsg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getString(int resId) {
        return App.instance.getString(resId);
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
