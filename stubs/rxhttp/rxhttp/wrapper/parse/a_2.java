// Stand-in for RxHttp's TypeParser (liujingxing's RxHttp, which no registry here serves), under the minified
// name `a_2` that ResponseParser extends: field a = the type argument T, a(response) = onParse,
// b(response, type) = convert (status check, then the body as a String or parsed with Gson).
package rxhttp.wrapper.parse;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

public abstract class a_2<T> implements Parser<T> {

    private static final Gson GSON = new Gson();

    protected final Type a;

    /** T is read from the subclass's generic superclass, e.g. class X : SimpleParser<Foo>(). */
    protected a_2() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException(getClass() + " must give its parser's type argument");
        }
        a = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public a_2(Type type) {
        a = type;
    }

    public abstract T a(Response response) throws IOException;

    @Override
    public T onParse(Response response) throws IOException {
        return a(response);
    }

    @SuppressWarnings("unchecked")
    protected <R> R b(Response response, Type type) throws IOException {
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response);
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (type == String.class) {
            return (R) text;
        }
        R result = GSON.fromJson(text, type);
        if (result == null) {
            throw new ParseException(String.valueOf(response.code()), "Empty reply from " + response.request().url(), response);
        }
        return result;
    }
}
