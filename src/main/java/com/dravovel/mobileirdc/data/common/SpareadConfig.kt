package com.dravovel.mobileirdc.data.common

/**
 * 推广
 */
object SpareadConfig
