package com.dravovel.mobileirdc.data.model.bean.room

import androidx.annotation.Keep

/** A voice room's details, as RoomDialogs2.VoiceRoomCallback hands them on. */
@Keep
class VoiceRoomInfoBean
