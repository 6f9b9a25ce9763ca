/*
 * Implements PayStatusCallback without overriding any member, so it relies on the interface's
 * default methods.
 */
package com.dravovel.mobileirdc.app.base

import com.dravovel.mobileirdc.ui.dialog.common.PayStatusCallback

class SetMealPayCallback(
) : PayStatusCallback {

}
