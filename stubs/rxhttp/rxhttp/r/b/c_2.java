// Stand-in for RxHttp's @Domain (liujingxing's RxHttp, which no registry here serves), under the minified
// name `c_2` used in AppConfig: marks a field that holds another server's base URL, with its name.
package rxhttp.r.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface c_2 {
    String name();
}
