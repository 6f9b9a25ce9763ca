// Stand-in for RxHttp's @Param (liujingxing's RxHttp, which no registry here serves), under the minified name
// `e_2` used on NewPkgParam: names the builder method a custom param class is meant for.
package rxhttp.r.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface e_2 {
    String methodName();
}
