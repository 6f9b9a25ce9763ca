/*
 * Holds three fixed integer lookup tables that turn incoming codes into key codes; a caller reads
 * one with get, which yields null for any code not listed. Each table is an anonymous SparseArray
 * subclass whose init block fills it once, when the enclosing object is first accessed, and
 * nothing here changes it afterwards.
 */
package com.dravovel.mobileirdc.app.utils

import android.util.SparseArray

object KeyCommandMappingByTencent {

    // span code -> key code
    val keyCommand_spanCode_to_KeyCode: SparseArray<Int> = object : SparseArray<Int>() {
        // Span codes are not contiguous: 54, 55 and 69 to 86, among others, have no entry, and
        // several span codes share one key code, for example 28 and 225 both give 13, so the table
        // cannot be inverted uniquely.
        init {
            put(1, 27) //esc
            put(2, 49)
            put(3, 50)
            put(4, 51)
            put(5, 52)
            put(6, 53)
            put(7, 54)
            put(8, 55)
            put(9, 56)
            put(10, 57)
            put(11, 48)
            put(12, 189) // -
            put(13, 187) // =
            put(14, 8) // back space
            put(15, 9)
            put(16, 81)
            put(17, 87)
            put(18, 69)
            put(19, 82)
            put(20, 84)
            put(21, 89)
            put(22, 85)
            put(23, 73)
            put(24, 79)
            put(25, 80)
            put(26, 219) //[
            put(27, 221) //]
            put(28, 13)
            put(29, 17)
            put(30, 65)
            put(31, 83)
            put(32, 68)
            put(33, 70)
            put(34, 71)
            put(35, 72)
            put(36, 74)
            put(37, 75)
            put(38, 76)
            put(39, 186) // ;
            put(40, 222) // '
            put(41, 192) // `
            put(42, 16)
            put(43, 220) // \
            put(44, 90)
            put(45, 88)
            put(46, 67)
            put(47, 86)
            put(48, 66)
            put(49, 78)
            put(50, 77)
            put(51, 188) // ,
            put(52, 190) //.
            put(53, 191) // /
            put(56, 18)
            put(57, 32)
            put(58, 20)
            put(59, 112)
            put(60, 113)
            put(61, 114)
            put(62, 115)
            put(63, 116)
            put(64, 117)
            put(65, 118)
            put(66, 119)
            put(67, 120)
            put(68, 121)

            put(87, 122)
            put(88, 123)

            put(93, 18) //右侧alt
            put(102, 36)

            put(103, 38) //up
            put(104, 33) //pup
            put(105, 37) //left
            put(106, 39) //right
            put(107, 35) //end

            put(108, 40) //down
            put(109, 34) //pdn

            put(110, 45)
            put(111, 46)

            put(220, 106)
            put(221, 111)
            put(222, 107) //+
            put(223, 109) //-
            put(224, 110)

            // SparseArray accepts negative keys, so -2 is stored and looked up like any other
            // code.
            put(-2, 91)

            put(225, 13)

            put(300, 96)
            put(301, 97)
            put(302, 98)
            put(303, 99)
            put(304, 100)
            put(305, 101)
            put(306, 102)
            put(307, 103)
            put(308, 104)
            put(309, 105)
            put(310, 188)
            put(311, 190)

            put(320, 16) //left_shift
            put(321, 18) //left_alt
            put(322, 17) //left_control
        }
    }

    /**
     * Collapses each pair of input codes to one key code: 160 and 161 give 16, 162 and 163 give
     * 17, 164 and 165 give 18.
     */
    val keyCommand: SparseArray<Int> = object : SparseArray<Int>() {
        init {
            put(160, 16)
            put(161, 16)

            put(164, 18)
            put(165, 18)

            put(162, 17)
            put(163, 17)
        }
    }

    /**
     * The direction entries yield the same key codes that the main table assigns to its up, down,
     * left and right span codes: 38, 40, 37 and 39.
     */
    val rockerKeyCommand: SparseArray<Int> = object : SparseArray<Int>() {
        init {
            // 摇杆方向值
            put(76, 38)
            put(77, 40)
            put(74, 37)
            put(75, 39)
            // 按钮
            put(23, 87)
            put(4, 68)
            put(1, 65)
            put(19, 83)
        }
    }
}
