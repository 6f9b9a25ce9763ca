package com.dravovel.mobileirdc.data.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A streaming session the room server has created (App's onCreateSession builds it): the streaming
 * screen opens with it (BaseActivity.postCreateSessionEvent) and the session log reports it. uuid is
 * the session id userId-roomId-random UUID.
 */
@Parcelize
data class CreateSessionCBEvent(
    val sdkAppId: Long,
    val roomUrl: String,
    val roomId: String,
    val isCloudPc: Boolean,
    val groupConfig: Boolean,
    val uuid: String
) : Parcelable
