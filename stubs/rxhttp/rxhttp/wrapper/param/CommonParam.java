// Stand-in for RxHttp's CommonParam (liujingxing's RxHttp, which no registry here serves): the part of
// the app's BodyParam shared by every param, setHeaders.
package rxhttp.wrapper.param;

import okhttp3.Headers;

public interface CommonParam<P extends ParamBuilder<P>> {
    P setHeaders(Headers.Builder headersBuilder);
}
