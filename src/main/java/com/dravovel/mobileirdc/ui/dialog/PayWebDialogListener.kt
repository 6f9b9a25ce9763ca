package com.dravovel.mobileirdc.ui.dialog

/**
 * What the pay web dialogs tell their caller; every member is empty, so a caller overrides only
 * what it needs.
 */
abstract class PayWebDialogListener {
    /** The page reported the order paid; [productType] is the product it said was picked. */
    open fun onPaySuccess(productType: ProductType) {}

    /** A JSON message from the page (its "cmd" says what it wants). */
    open fun onWebMessage(info: String) {}

    /** The page's back button closed the dialog. */
    open fun onBackClick() {}

    /** The page reported a card of [kind] bought. */
    open fun onTwoCardSuccess(kind: Int) {}

    /** The page reported a card bought (tellYourCard 1). */
    open fun onConfirm() {}
}
