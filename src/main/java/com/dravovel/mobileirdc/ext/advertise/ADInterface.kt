/*
 * Contract each ad platform implements: report a tag, initialise its SDK, then load an ad whose
 * events reach a SimpleAdListener.
 */
package com.dravovel.mobileirdc.ext.advertise

import android.content.Context

interface  ADInterface {
    /*广告平台名称*/
    fun getTag(): String

    fun init(context: Context)

    /*广告加载*/
    fun loadAdvertise(context: Context, posId: String, listener: SimpleAdListener)

    /*注册回调监听*/
    fun registerCallback(listener: AdvertiseListener)

    /*广告展示*/
    fun showAD()
}
