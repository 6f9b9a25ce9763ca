// Stand-in for RxHttp's ParameterizedTypeImpl (liujingxing's RxHttp, which no registry here serves), under the
// minified name `e_2` used in ResponseParser: a(raw, args) = the type raw<args>, as Gson reads it.
package rxhttp.r.g;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class e_2 {

    private e_2() {
    }

    public static Type a(Class<?> rawType, Type... typeArguments) {
        return TypeToken.getParameterized(rawType, typeArguments).getType();
    }
}
