/*
 * Gates two buttons on the watched field's length after every edit, mirroring CodeTextWatcher's
 * length rules with the two fields' roles swapped.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

class PhoneTextWatcher(
    private val button: Button,
    private val text: EditText,
    private val dialog: UserConvertChannelDialog
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        button.isEnabled = (editable?.length ?: 0) == 11 && text.text.toString().length >= 4
        // The code-request button on the dialog depends only on the exact eleven-character length,
        // not on the second field.
        dialog.buttonGetCode.isEnabled = (editable?.length ?: 0) == 11
    }
}
