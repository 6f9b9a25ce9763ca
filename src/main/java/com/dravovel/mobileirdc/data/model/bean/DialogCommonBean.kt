package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A server-driven common dialog (DialogCommonParser). */
@Keep
class DialogCommonBean
