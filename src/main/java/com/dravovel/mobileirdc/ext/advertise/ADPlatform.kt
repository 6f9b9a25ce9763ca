/*
 * Tag strings returned by getTag; SlotAdvertise returns PLATFORM_SLOT.
 */
package com.dravovel.mobileirdc.ext.advertise

object ADPlatform {

    const val PLATFORM_TENCENT = "youlianghui"
    const val PLATFORM_SLOT = "slot"
}
