/*
 * Builds a request whose body is always an empty JSON object, whatever form fields are added to
 * it; RxHttp exposes it through a generated newPkgForm method.
 */
package com.dravovel.mobileirdc.data.network;

import okhttp3.RequestBody;

import org.json.JSONObject;

import rxhttp.wrapper.annotation.Param;
import rxhttp.wrapper.param.FormParam;
import rxhttp.wrapper.param.Method;

@Param(methodName = "newPkgForm")
public class NewPkgParam extends FormParam {

    public NewPkgParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public RequestBody getRequestBody() {
        // With a null media type, OkHttp attaches no Content-Type to this two-character body.
        return RequestBody.create(null, new JSONObject().toString());
    }
}
