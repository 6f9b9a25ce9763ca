// Stands in for MagicIndicator (not served): the minified names a caller imports from this package
// for the title and indicator interfaces.
package o00OoO0

typealias OooOo_2 = net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
typealias OooOo00_2 = net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
