// Stands in for AndroidAutoSize's internal CustomAdapt and CancelAdapt (me.jessyan.autosize; not served):
// an activity implements CustomAdapt to give its own adaptation size, CancelAdapt to keep the system density.
package me.jessyan.autosize.internal

interface CustomAdapt {
    fun isBaseOnWidth(): Boolean
    fun getSizeInDp(): Float
}

interface CancelAdapt
