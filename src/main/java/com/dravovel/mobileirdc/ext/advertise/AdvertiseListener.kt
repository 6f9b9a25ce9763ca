package com.dravovel.mobileirdc.ext.advertise

/**
 * 广告业务回调
 */
interface AdvertiseListener {
}
