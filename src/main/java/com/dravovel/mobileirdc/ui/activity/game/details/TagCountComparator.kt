/*
 * Orders (tag, count) pairs by count, highest first, by swapping the arguments.
 */
package com.dravovel.mobileirdc.ui.activity.game.details

class TagCountComparator : Comparator<Pair<String, Int>> {
    override fun compare(o1: Pair<String, Int>, o2: Pair<String, Int>): Int {
        return compareValues(o2.second, o1.second)
    }
}
