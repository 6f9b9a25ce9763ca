package com.dravovel.mobileirdc.data.common

import com.blankj.utilcode.util.EncryptUtils

/**
 * The Haima cloud service's account for each phone-game config type and the sign of its requests.
 * The account (bid and API token) is the vendor's and is not in the sources: both are empty.
 */
object HaiMaYunConfig {

    fun getBid(phoneGameConfigType: Int): String = ""

    fun getApiToken(phoneGameConfigType: Int): String = ""

    /** MD5 (lower-case hex) of the request's values in order, then the API token. */
    fun generateSign(bid: String, apiToken: String, data: String, cid: Int, tstamp: Long): String =
        EncryptUtils.encryptMD5ToString(bid + data + cid + tstamp + apiToken).lowercase()
}
