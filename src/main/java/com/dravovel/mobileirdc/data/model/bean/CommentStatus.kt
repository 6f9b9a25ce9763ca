package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** Whether an evaluation is shown (CommentStatusParser). */
@Keep
class CommentStatus
