package com.dravovel.mobileirdc.data.model.bean.db

//当前的配置id
const val CURRENT_CONNECT_CONFIG_ID = 0
