package com.dravovel.mobileirdc.data.model.bean

/**
 * 所有Entity 主键ID = 0 用户代表当前使用
 */
const val CURRENT_ID = 0
