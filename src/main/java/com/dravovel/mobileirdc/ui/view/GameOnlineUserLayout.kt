/*
 * Builds its two children in code when constructed: a 5dp green oval, then, 3dp after it, a
 * one-line white 10sp text. setOnlineNumber fills only the text, which stays empty until it is
 * called.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dravovel.mobileirdc.R

/**
 * The "N 人在玩" label on a game cover: a green dot and the number of players online.
 */
class GameOnlineUserLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val numberView: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Sizes are dp times screen density, truncated; at density 2.75 the dot is 13px and the
        // gap 8px.
        val density = resources.displayMetrics.density
        val dotSize = (5 * density).toInt()
        addView(View(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#2BE38B"))
            }
        }, LayoutParams(dotSize, dotSize).apply { marginEnd = (3 * density).toInt() })
        numberView = TextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            maxLines = 1
        }
        addView(numberView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnlineNumber(number: Int) {
        // The number is formatted through the game_online_user_number string, so its wording comes
        // from resources.
        numberView.text = context.getString(R.string.game_online_user_number, number)
    }
}
