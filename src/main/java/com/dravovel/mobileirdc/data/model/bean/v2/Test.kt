/*
 * A list type holding TestItem elements, with no added behaviour.
 */
package com.dravovel.mobileirdc.data.model.bean.v2

class Test : ArrayList<TestItem>()
