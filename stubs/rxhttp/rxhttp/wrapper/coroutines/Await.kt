// Stand-in for RxHttp's Await (liujingxing's RxHttp, which no registry here serves): a request waiting to be
// sent; await() sends it and returns the parsed reply.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
