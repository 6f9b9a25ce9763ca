// Stands in for AndroidAutoSize's unit package (me.jessyan.autosize; not served): the design size in the
// chosen subunit, which AutoSizeCompat turns into the screen's xdpi.
package me.jessyan.autosize.unit

enum class Subunits { NONE, PT, IN, MM }

class UnitsManager {
    var designWidth = 0f
        private set
    var designHeight = 0f
        private set
    var supportSubunits = Subunits.NONE
        private set

    fun setDesignSize(width: Float, height: Float) = apply {
        designWidth = width
        designHeight = height
    }

    fun setSupportSubunits(subunits: Subunits) = apply { supportSubunits = subunits }
}
