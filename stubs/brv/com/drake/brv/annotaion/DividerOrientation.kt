// Stands in for BRV (com.drake.brv): which way RecyclerView.divider spaces the items.
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** Space below each row of a vertical list. */
    HORIZONTAL,
    /** Space after each column of a horizontal list. */
    VERTICAL,
    /** Space between the cells of a grid, across and down. */
    GRID
}
