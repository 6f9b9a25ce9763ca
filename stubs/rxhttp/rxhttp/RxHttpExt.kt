// Stand-in for RxHttp's Kotlin extensions (liujingxing's RxHttp, which no registry here serves): toClass.
package rxhttp

import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SimpleParser

/** The reply parsed into T; the anonymous subclass keeps T's full generic type for the parser. */
inline fun <reified T> RxHttp.toClass(): Await<T> = toParser(object : SimpleParser<T>() {})
