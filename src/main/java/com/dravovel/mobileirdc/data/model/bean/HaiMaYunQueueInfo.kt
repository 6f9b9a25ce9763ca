package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/**
 * A game's queue on the Haima cloud service, handed on to MobileirdcWebSocketManage as it came.
 */
@Keep
class HaiMaYunQueueInfo
