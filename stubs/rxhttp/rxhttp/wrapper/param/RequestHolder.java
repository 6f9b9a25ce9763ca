// Stand-in for RxHttp's RequestHolder (liujingxing's RxHttp, which no registry here serves): anything that
// holds a built request, as the app's RequestUtils reads it.
package rxhttp.wrapper.param;

import okhttp3.Request;

public interface RequestHolder {
    Request getRequest();
}
