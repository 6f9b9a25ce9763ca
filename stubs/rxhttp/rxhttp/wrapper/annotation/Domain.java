// Stand-in for RxHttp's @Domain (liujingxing's RxHttp, which no registry here serves), used in AppConfig:
// marks a field that holds another server's base URL, with its name.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface Domain {
    String name();
}
