package com.dravovel.mobileirdc.app.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/**
 * Keeps [editText] at most [maxLength] characters (the surplus typed is cut off) and shows the
 * count as "n/maxLength" in [countView]. [minLength] is the count the field starts from.
 */
class InputLimitWatcher(
    private val minLength: Int,
    private val maxLength: Int,
    private val context: Context,
    private val editText: EditText,
    private val countView: TextView?
) : TextWatcher {

    init {
        countView?.text = "$minLength/$maxLength"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        if (s.length > maxLength) {
            s.delete(maxLength, s.length)
            editText.setSelection(s.length)
        }
        countView?.text = "${s.length}/$maxLength"
    }
}
