package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/**
 * 福利菜单数据bean
 */
@Keep
data class WelfareMenuBean(val welfareMenusId:Int,val welfareMenuIcon:Int, var welfareMsgRedDot:Boolean)
