package com.dravovel.mobileirdc.ui.dialog

/**
 * The product the pay page says the user picked: tellYourProduct1 is VIP, tellYourProduct2 SVIP.
 */
enum class ProductType {
    UNKNOW,
    VIP,
    SVIP
}
