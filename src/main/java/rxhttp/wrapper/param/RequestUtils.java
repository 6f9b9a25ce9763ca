package rxhttp.wrapper.param;

import okhttp3.o00000_2;

/**
 * Holds only static helpers and is final, so it is never subclassed.
 */
public final class RequestUtils {

    // Static bridge to RequestHolder#getRequest
    public static o00000_2 getRequest(RequestHolder holder) {
        return holder.getRequest();
    }
}
