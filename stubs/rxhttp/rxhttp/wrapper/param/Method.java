// Stand-in for RxHttp's request methods (liujingxing's RxHttp, which no registry here serves).
package rxhttp.wrapper.param;

public enum Method {
    GET,
    POST
}
