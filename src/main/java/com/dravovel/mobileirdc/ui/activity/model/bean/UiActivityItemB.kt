package com.dravovel.mobileirdc.ui.activity.model.bean

import androidx.annotation.Keep

/**
 * An activity page's item, as UiActivityItemBParser reads it (no BaseResult around it); nothing reads its fields.
 */
@Keep
class UiActivityItemB
