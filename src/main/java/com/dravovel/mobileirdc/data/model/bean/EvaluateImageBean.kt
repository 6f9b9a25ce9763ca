/*
 * Holds a single image address as a string in an immutable value type.
 */
package com.dravovel.mobileirdc.data.model.bean

data class EvaluateImageBean(val imageUrl:String)
