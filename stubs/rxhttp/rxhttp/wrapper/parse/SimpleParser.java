// Stand-in for RxHttp's SimpleParser (liujingxing's RxHttp, which no registry here serves): the reply body,
// parsed whole into T (the type argument that the subclass gives).
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

public abstract class SimpleParser<T> extends AbstractParser<T> {

    protected SimpleParser() {
    }

    @Override
    public T onParse(Response response) throws IOException {
        return convert(response, mType);
    }
}
