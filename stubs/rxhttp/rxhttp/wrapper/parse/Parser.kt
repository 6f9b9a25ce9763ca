// Stand-in for RxHttp's Parser (liujingxing's RxHttp, which no registry here serves): turns a reply into T.
package rxhttp.wrapper.parse

import okhttp3.Response
import java.io.IOException

interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}
