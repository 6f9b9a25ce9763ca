package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** Whether the mouse sends absolute positions in the stream (MouseAbsEventStateParser). */
@Keep
class MouseAbsEventState
