package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dravovel.mobileirdc.R

/**
 * Content of the privacy terms dialog: a title, the terms text with its links, and the cancel and
 * agree buttons. The dialog fills in the texts and the click handling.
 */
class PrivacyAuthorizationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    val titleView: TextView
    val messageView: TextView
    val cancelButton: TextView
    val sureButton: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_privacy_authorization, this, true)
        titleView = findViewById(R.id.privacy_title)
        messageView = findViewById(R.id.privacy_message)
        cancelButton = findViewById(R.id.privacy_cancel)
        sureButton = findViewById(R.id.privacy_sure)
        // The terms text carries clickable spans for the agreement pages.
        messageView.movementMethod = LinkMovementMethod.getInstance()
    }
}
