// Part of the stand-in for RxHttp (liujingxing's RxHttp, which no registry here serves): a POST request, its
// parameters sent as one JSON object.
package rxhttp.wrapper.param

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class JsonParam(url: String) : Param(url, Method.POST) {

    override fun getRequestBody(): RequestBody =
        Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
}
