// Stand-in for RxHttp's ParamBuilder (liujingxing's RxHttp, which no registry here serves): the type that the
// first commit's BodyParam is bounded by.
package rxhttp.wrapper.param;

public interface ParamBuilder<P extends ParamBuilder<P>> {
}
