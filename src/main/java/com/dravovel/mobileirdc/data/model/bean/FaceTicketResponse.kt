/*
 * Models a ticket reply that Gson parses, mapping each JSON key to a field by name. Every field is
 * nullable and defaults to null.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

data class FaceTicketResponse(
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("tickets") val tickets: List<FaceTicket>? = null,
    @SerializedName("transactionTime") val transactionTime: String? = null
)
