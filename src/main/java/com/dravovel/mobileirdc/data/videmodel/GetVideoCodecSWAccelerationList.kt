package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.v0
import com.blankj.utilcode.util.x
import com.dravovel.mobileirdc.data.request.HttpRequestManger

class GetVideoCodecSWAccelerationList {
    suspend operator fun invoke() {
        val list = HttpRequestManger.getInstance().getVideoCodecSWAccelerationList()
        // The flag is written on every call, 1 when the list contains x.k() and 0 otherwise, so an
        // earlier 1 is cleared.
        if (list.contains(x.k())) {
            v0.L(
                "video_codec_sw_acceleration", 1
            )
        } else {
            v0.L(
                "video_codec_sw_acceleration", 0
            )
        }
    }
}
