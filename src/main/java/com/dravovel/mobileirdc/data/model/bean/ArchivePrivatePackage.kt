package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A user's private save package of a game archive. */
@Keep
class ArchivePrivatePackage
