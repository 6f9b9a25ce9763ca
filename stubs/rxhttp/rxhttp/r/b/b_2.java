// Stand-in for RxHttp's @DefaultDomain (liujingxing's RxHttp, which no registry here serves), under the
// minified name `b_2` used in AppConfig: marks the field that holds the API's base URL.
package rxhttp.r.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface b_2 {
}
