// Stand-in for RxHttp's @Parser (liujingxing's RxHttp, which no registry here serves), under the minified
// name `f_2` used on ResponseParser: names a custom parser and the wrapper types it is used with.
package rxhttp.r.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface f_2 {
    String name();

    Class<?>[] wrappers() default {};
}
