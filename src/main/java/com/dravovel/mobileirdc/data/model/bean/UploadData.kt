package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** Where an uploaded file can be fetched from. */
@Keep
data class UploadData(
    var fileUrl: String = ""
)
