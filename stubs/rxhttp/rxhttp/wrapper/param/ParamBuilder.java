// Stand-in for RxHttp's ParamBuilder (liujingxing's RxHttp, which no registry here serves): the type that the
// app's BodyParam is bounded by.
package rxhttp.wrapper.param;

public interface ParamBuilder<P extends ParamBuilder<P>> {
}
