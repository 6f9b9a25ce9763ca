// Stand-in for RxHttp's cache modes (liujingxing's RxHttp, which no registry here serves; the package name
// "cahce" is the library's own spelling).
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Always asks the server; the cache is neither read nor written. */
    ONLY_NETWORK,
    /** Answers from the cache only; fails when nothing is cached for the request. */
    ONLY_CACHE,
    /** Asks the server and keeps each successful reply in the cache. */
    NETWORK_SUCCESS_WRITE_CACHE
}
