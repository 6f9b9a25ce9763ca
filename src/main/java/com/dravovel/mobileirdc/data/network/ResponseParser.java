/*
 * Converts a response carrying code, msg and data fields into just its data. It throws a
 * ParseException when code is nonzero or when data is null.
 */
package com.dravovel.mobileirdc.data.network;

import com.dravovel.mobileirdc.data.model.bean.PageList;
import com.dravovel.mobileirdc.data.model.bean.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

/**
 * 自定义解析器：接口返回 code，msg，data 三个字段，
 * code 为 0 且 data 不为空时返回 data，否则抛出 ParseException。
 */
@Parser(name = "Response", wrappers = {List.class, PageList.class})
public class ResponseParser<T> extends AbstractParser<T> {

    /**
     * 注意此构造方法为 protected 类型
     */
    protected ResponseParser() {
    }

    // The given type becomes mType, the data type that onParse wraps in Response.
    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        //获取第一个泛型类型，即Response类
        final Type type = ParameterizedTypeImpl.get(Response.class, mType);
        // The body is converted as Response<mType>, so for a List<Foo> parser it is read as
        // Response<List<Foo>> before data is taken out.
        Response<T> data = (Response<T>) convert(response, type);
        T t = data.getData();
        int code = data.getCode();
        if (code == 0 && t != null) {//code==0 表示请求成功
            return t;
        } else {
            // A zero code with null data also ends here, so the exception can carry "0" as its
            // code along with the server's msg.
            throw new ParseException(String.valueOf(code), data.getMsg(), response);
        }
    }
}
