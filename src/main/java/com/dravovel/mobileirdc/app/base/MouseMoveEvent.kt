package com.dravovel.mobileirdc.app.base

/**
 * The cursor after a move: its position on screen (x, y), the move (dx, dy), and the position
 * within the game picture (relativeX, relativeY in 0..1; 0 in relative mode). The engines that take
 * offsets and percentages read xOffset/yOffset and xPercent/yPercent.
 */
class MouseMoveEvent(
    var x: Float,
    var y: Float,
    var dx: Float,
    var dy: Float,
    var relativeX: Float,
    var relativeY: Float
) {
    var xOffset: Float = 0f
    var yOffset: Float = 0f
    var xPercent: Float = 0f
    var yPercent: Float = 0f
}
