package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.BubbleAttachPopupView

/**
 * A bubble attached to a view that shows one line of tip text, in the colour and size its builder sets.
 */
class RttTipsPop(context: Context, private val text: String) : BubbleAttachPopupView(context) {

    private var textColor: Int? = null
    private var fontSize: Int? = null

    override fun getImplLayoutId(): Int = R.layout.pop_rtt_tips

    fun setTextColor(color: Int): RttTipsPop = apply { textColor = color }

    fun setFontSize(size: Int): RttTipsPop = apply { fontSize = size }

    override fun onCreate() {
        super.onCreate()
        val tips = findViewById<TextView>(R.id.rtt_tips_text)
        tips.text = text
        textColor?.let { tips.setTextColor(it) }
        fontSize?.let { tips.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
    }
}
