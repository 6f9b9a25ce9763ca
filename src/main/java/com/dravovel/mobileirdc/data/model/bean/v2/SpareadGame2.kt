package com.dravovel.mobileirdc.data.model.bean.v2

import androidx.annotation.Keep

/** A game of a home tab as SpareadGameListParser reads it. */
@Keep
class SpareadGame2
