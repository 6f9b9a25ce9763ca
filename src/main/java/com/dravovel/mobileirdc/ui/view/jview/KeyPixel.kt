package com.dravovel.mobileirdc.ui.view.jview

/** One on-screen key's look after a transparency change: its scan code and its alpha in percent (0..100). */
class KeyPixel(val scanCode: Int, val alpha: Int)
