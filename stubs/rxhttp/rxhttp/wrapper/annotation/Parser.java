// Stand-in for RxHttp's @Parser (liujingxing's RxHttp, which no registry here serves), used on
// ResponseParser: names a custom parser and the wrapper types it is used with.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Parser {
    String name();

    Class<?>[] wrappers() default {};
}
