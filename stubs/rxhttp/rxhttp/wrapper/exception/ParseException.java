// Stand-in for RxHttp's ParseException (liujingxing's RxHttp, which no registry here serves): a reply that
// came back but could not be turned into the wanted data. getLocalizedMessage() is the error code,
// getMessage() the message.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {

    private final String errorCode;

    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
    }

    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }
}
