package com.dravovel.mobileirdc.app.utils.authentication

import java.security.MessageDigest

/**
 * Signs a face-check request: the values and the ticket, sorted and joined, hashed with SHA-1.
 */
object FaceSignUtils {
    @JvmStatic
    fun sign(values: List<String>, ticket: String?): String {
        val joined = (values + (ticket ?: "")).sorted().joinToString("")
        return MessageDigest.getInstance("SHA-1").digest(joined.toByteArray())
            .joinToString("") { "%02X".format(it) }
    }
}
