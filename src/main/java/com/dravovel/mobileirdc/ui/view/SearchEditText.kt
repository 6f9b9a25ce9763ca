package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/**
 * A search box: an edit text that hands each change of its text to the listener as a string.
 */
class SearchEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var onTextChangedListener: ((String) -> Unit)? = null

    init {
        doAfterTextChanged { onTextChangedListener?.invoke(it?.toString() ?: "") }
    }

    fun setOnTextChangedListener(listener: ((String) -> Unit)?) {
        onTextChangedListener = listener
    }
}
