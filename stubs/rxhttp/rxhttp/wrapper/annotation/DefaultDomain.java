// Stand-in for RxHttp's @DefaultDomain (liujingxing's RxHttp, which no registry here serves), used in
// AppConfig: marks the field that holds the API's base URL.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface DefaultDomain {
}
