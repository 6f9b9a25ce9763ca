package com.dravovel.mobileirdc.ui.activity.wallet.conponent

import java.math.BigDecimal
import java.math.RoundingMode

object AmountUtils {
        /**
         * 保留两位小数
         */
        fun keepTwoDecimalPlaces(amount: Double): BigDecimal {
            // BigDecimal(double) keeps the exact binary value, so 2.675 becomes 2.67499… and
            // rounds to 2.67, not 2.68.
            return BigDecimal(amount).setScale(2, RoundingMode.HALF_UP)
        }

}
