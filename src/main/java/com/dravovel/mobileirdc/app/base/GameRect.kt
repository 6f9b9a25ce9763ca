package com.dravovel.mobileirdc.app.base

/** The part of the screen the stream's picture takes, in pixels. */
class GameRect(var left: Int, var top: Int, var right: Int, var bottom: Int) {
    fun update(left: Int, top: Int, right: Int, bottom: Int) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }
}
