/*
 * Returns its constructor type whatever the item or position passed in.
 */
package com.dravovel.mobileirdc.ui.fragment.main.discover

class ArchiveTypeSecond(private val type: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int {
        return type
    }
}
