/*
 * Declares top-level string constants used as key names for extras, log fields and payload
 * entries. No code here reads them, so a value change here affects whatever matches on that exact
 * string elsewhere.
 */
package com.dravovel.mobileirdc.ui.dialog

const val LOG_GAME_ID = "game_id"
const val PRODUCT_ID = "id"
const val TITLE = "title"
const val TOKEN = "token"
const val USER_ID = "userid"
const val USER_TYPE = "user_type"
const val LOG_ACT_AD_CLICK = "ad_click"
const val CARD_IDS = "card_ids"
const val LOG_ACT_AD_SHOW = "ad_show"
const val EXTRA_DIALOG_HEIGHT = "dialog_height"
const val LOG_POSITION_ID = "position_id"
const val EXTRA_URL = "extra_url"
const val HEAD = "head"
const val PAY_ENTRANCE_APP_DATA = "PAY_ENTRANCE_APP_DATA"
const val USER = "user"
const val AD_ID = "adId"
const val AD_POSITION = "ad_position"
const val LOG_AD_ID = "ad_id"
const val CHANNEL_ID = "channel_id"
const val POSITION = "position"
const val LOG_IS_CLOUD_GAME = "isCloudGame"
