// Stand-in for RxHttp's @Param (liujingxing's RxHttp, which no registry here serves), used on NewPkgParam:
// names the builder method a custom param class is meant for.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Param {
    String methodName();
}
