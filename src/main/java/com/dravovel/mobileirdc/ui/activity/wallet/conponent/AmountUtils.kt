package com.dravovel.mobileirdc.ui.activity.wallet.conponent

import java.math.BigDecimal
import java.math.RoundingMode

object AmountUtils {
        /**
         * 保留两位小数
         */
        fun keepTwoDecimalPlaces(amount: Double): BigDecimal {
            // BigDecimal.valueOf(double) uses the shortest decimal form of the value, so 2.675
            // rounds to 2.68.
            return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP)
        }

}
