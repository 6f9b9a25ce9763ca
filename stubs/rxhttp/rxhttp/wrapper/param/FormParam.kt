// Stand-in for RxHttp's FormParam (liujingxing's RxHttp, which no registry here serves), which NewPkgParam
// extends: parameters sent as a form, or as a multipart form once a file is added.
package rxhttp.wrapper.param

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLConnection

open class FormParam(url: String, method: Method) : Param(url, method) {

    private val files = ArrayList<Pair<String, File>>()

    fun addFile(key: String, file: File) {
        files.add(key to file)
    }

    override fun getRequestBody(): RequestBody? {
        if (files.isEmpty()) {
            val form = FormBody.Builder()
            for ((key, value) in params) {
                if (value != null) form.add(key, value.toString())
            }
            return form.build()
        }
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        for ((key, value) in params) {
            if (value != null) multipart.addFormDataPart(key, value.toString())
        }
        for ((key, file) in files) {
            val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            multipart.addFormDataPart(key, file.name, file.asRequestBody(type.toMediaType()))
        }
        return multipart.build()
    }

    override fun cacheKey(): String = super.cacheKey() + files.map { it.first to it.second.path }
}
