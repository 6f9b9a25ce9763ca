/*
 * Integer codes for a praise result, with 2 for success and 1 for failure.
 */
package com.dravovel.mobileirdc.data.model.bean

const val PRAISE_STATE_SUCCESS = 2
const val PRAISE_STATE_FAILED = 1
