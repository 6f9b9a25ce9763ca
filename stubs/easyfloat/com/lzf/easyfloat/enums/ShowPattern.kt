// Stands in for EasyFloat (com.lzf.easyfloat, not served): where a float view shows.
package com.lzf.easyfloat.enums

enum class ShowPattern {
    /** Over the activity that showed it, as a child of its window's content. */
    CURRENT_ACTIVITY
}
