package com.dravovel.mobileirdc.mvvm.network.manager

/**
 * 网络状态: whether the device has a working network.
 */
class NetState(var isSuccess: Boolean = true)
