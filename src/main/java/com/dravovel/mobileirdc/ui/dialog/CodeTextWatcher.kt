/*
 * Keeps a button enabled only while the watched text and a second field both meet length rules,
 * checked after every edit.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

class CodeTextWatcher(
    private val button: Button,
    private val text: EditText
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // A null editable counts as zero; this needs at least 4 here and exactly 11 in text.
        button.isEnabled = (editable?.length ?: 0) >= 4 && text.text.toString().length == 11
    }
}
