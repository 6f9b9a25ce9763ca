package com.dravovel.mobileirdc.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The older collections screen (activity_collect): its binding's click handler closes it. */
class CollectNewActivity : AppCompatActivity() {
    inner class ClickHandler {
        fun back() = finish()
    }
}
