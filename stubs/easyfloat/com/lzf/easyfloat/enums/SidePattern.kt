// Stands in for EasyFloat (com.lzf.easyfloat, not served): which side a float view keeps to after a drag.
package com.lzf.easyfloat.enums

enum class SidePattern {
    /** Back to the left edge. */
    LEFT,
    /** To the nearer of the left and right edges. */
    RESULT_HORIZONTAL
}
