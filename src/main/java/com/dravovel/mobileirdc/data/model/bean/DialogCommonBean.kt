package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A server-driven common dialog (DialogCommonParser). */
@Keep
class DialogCommonBean {
    /** Set by the app, not the server: whether the dialog offers "more" (queryDialogCommonSetMeal). */
    var clickMore: Boolean = false

    /** Set by the app: the session the dialog is about. */
    var connectId: String = ""

    /** Set by the app: which caller asked for the dialog. */
    var flag: Int = 0
}
