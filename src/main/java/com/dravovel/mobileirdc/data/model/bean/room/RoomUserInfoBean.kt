package com.dravovel.mobileirdc.data.model.bean.room

import androidx.annotation.Keep

/**
 * A voice room user's info, as RoomUserInfoParser reads it; nothing reads its fields.
 */
@Keep
class RoomUserInfoBean
