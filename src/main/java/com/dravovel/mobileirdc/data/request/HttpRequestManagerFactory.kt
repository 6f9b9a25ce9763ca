/*
 * Function object returning a new HttpRequestManger on every invoke call.
 */
package com.dravovel.mobileirdc.data.request

internal object HttpRequestManagerFactory : () -> HttpRequestManger {

    override fun invoke(): HttpRequestManger {
        return HttpRequestManger()
    }

}
