/*
 * Gives public static access to a holder's Request through one pass-through method.
 */
package rxhttp.wrapper.param;

import okhttp3.Request;

public final class RequestUtils {

    // Static bridge to RequestHolder#getRequest
    public static Request getRequest(RequestHolder holder) {
        return holder.getRequest();
    }
}
