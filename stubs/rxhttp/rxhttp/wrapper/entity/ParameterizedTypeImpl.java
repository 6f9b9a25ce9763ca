// Stand-in for RxHttp's ParameterizedTypeImpl (liujingxing's RxHttp, which no registry here serves), used in
// ResponseParser: get(raw, args) = the type raw<args>, as Gson reads it.
package rxhttp.wrapper.entity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class ParameterizedTypeImpl {

    private ParameterizedTypeImpl() {
    }

    public static Type get(Class<?> rawType, Type... typeArguments) {
        return TypeToken.getParameterized(rawType, typeArguments).getType();
    }
}
