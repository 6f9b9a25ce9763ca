package com.dravovel.mobileirdc.data.model.bean

/**
 * 用于Room数据中，userInfo表的主键ID，因为只会缓存一个表，所以主键ID为固定值
 */
const val CURRENT_USER_INFO_ID = 0
