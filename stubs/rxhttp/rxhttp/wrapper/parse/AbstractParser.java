// Stand-in for RxHttp's AbstractParser (liujingxing's RxHttp, which no registry here serves), which
// ResponseParser extends: mType = the type argument T; convert(response, type) checks the status, then
// gives the body as a String or parsed with Gson.
package rxhttp.wrapper.parse;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

public abstract class AbstractParser<T> implements Parser<T> {

    private static final Gson GSON = new Gson();

    protected final Type mType;

    /** T is read from the subclass's generic superclass, e.g. class X : SimpleParser<Foo>(). */
    protected AbstractParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException(getClass() + " must give its parser's type argument");
        }
        mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public AbstractParser(Type type) {
        mType = type;
    }

    @SuppressWarnings("unchecked")
    protected <R> R convert(Response response, Type type) throws IOException {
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
