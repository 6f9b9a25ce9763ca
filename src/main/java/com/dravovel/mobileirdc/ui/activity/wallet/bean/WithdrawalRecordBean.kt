package com.dravovel.mobileirdc.ui.activity.wallet.bean

import androidx.annotation.Keep

/** A page of the user's withdrawals: each with its date, amount in yuan and status ("1" under review, "2"/"3" paid out, else failed). */
@Keep
data class WithdrawalRecordBean(var data: DataDTO? = null) {
    @Keep
    data class DataDTO(var list: List<ListDTO>? = null) {
        @Keep
        data class ListDTO(
            var date: String = "",
            var amount: String = "",
            var status: String = ""
        )
    }
}
