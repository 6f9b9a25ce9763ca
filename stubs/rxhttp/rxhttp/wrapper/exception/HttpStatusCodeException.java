// Stand-in for RxHttp's HttpStatusCodeException (liujingxing's RxHttp, which no registry here serves): the
// server answered with a status outside 200..299. getLocalizedMessage() is the status code, getMessage() the
// server's reason phrase.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class HttpStatusCodeException extends IOException {

    private final String statusCode;

    public HttpStatusCodeException(Response response) {
        super(response.message());
        this.statusCode = String.valueOf(response.code());
    }

    @Override
    public String getLocalizedMessage() {
        return statusCode;
    }
}
