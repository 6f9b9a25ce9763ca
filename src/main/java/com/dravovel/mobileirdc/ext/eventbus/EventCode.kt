package com.dravovel.mobileirdc.ext.eventbus

/**
 * Integer event codes numbered consecutively from 1000 to 1009, so each value is distinct; codes
 * 1003 to 1008 cover the advert steps.
 */
object EventCode {
    const val EVENT_ONCLICK_1 = 1000
    const val EVENT_ONCLICK_2 = 1001
    const val EVENT_ONSURE = 1002

    //开始播放广告
    const val EVENT_PLAY_ADVRERT = 1003

    //广告点击结束
    const val EVENT_PLAY_ADVRERT_CLICK = 1004

    //展示广告失败
    const val EVENT_PLAY_ADVRERT_ERR = 1005

    //展示广告
    const val EVENT_PLAY_ADVRERT_SHOW = 1006

    //跳过广告
    const val EVENT_PLAY_ADVRERT_SKIP = 1007

    //获取广告数据成功
    const val EVENT_PLAY_ADVRERT_SUC = 1008
    const val EVENT_UPLOAD = 1009

}
