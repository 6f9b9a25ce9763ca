/*
 * Builds a request with no body for the given method and wraps it in a call from the client's
 * okHttpClient.
 */
package com.webank.mbank.wehttp2;

/**
 * 不带请求体的请求类
 */
public class ApiRequest2 extends BaseRequest<ApiRequest2> {

    public ApiRequest2(WeHttpClient okHttpClient, String url, String method) {
        super(okHttpClient, url, method);
    }

    /**
     * 构建请求（附带请求标签）并创建调用
     */
    @Override
    protected com.webank.mbank.okhttp3.OooO_2 createCallFactory() {
        com.webank.mbank.okhttp3.o0ooOOo_2 client = urlBuilder().OooOOOo();

        // The request is tagged with a RequestTag made by the configured tag factory from the
        // client and requestBuilder.OooOOOO() before it is built.
        requestBuilder.OooOOOo(client).OooO0oo(method, null)
                .OooOOO0(RequestTag.class, new RequestTag(httpClient.config().tagFactory().create(client, requestBuilder.OooOOOO())));
        return httpClient.okHttpClient().OooO00o(requestBuilder.OooO0O0());
    }

}
