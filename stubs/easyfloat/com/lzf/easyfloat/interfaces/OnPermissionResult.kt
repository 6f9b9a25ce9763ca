// Stands in for EasyFloat (com.lzf.easyfloat, not served): told whether the overlay permission is on.
package com.lzf.easyfloat.interfaces

interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
