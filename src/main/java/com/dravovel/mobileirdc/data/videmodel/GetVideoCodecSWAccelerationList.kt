package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger

class GetVideoCodecSWAccelerationList {
    suspend operator fun invoke() {
        val list = HttpRequestManger.getInstance().getVideoCodecSWAccelerationList()
        // The flag is written on every call, 1 when the list contains DeviceUtils.getModel() and 0 otherwise, so an
        // earlier 1 is cleared.
        if (list.contains(DeviceUtils.getModel())) {
            SPStaticUtils.put(
                "video_codec_sw_acceleration", 1
            )
        } else {
            SPStaticUtils.put(
                "video_codec_sw_acceleration", 0
            )
        }
    }
}
