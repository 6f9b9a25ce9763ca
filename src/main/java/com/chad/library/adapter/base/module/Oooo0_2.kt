package com.chad.library.adapter.base.module

import option.DefaultModuleOption
import option.ModuleOption

/**
 * 模块的全局默认配置
 */
object Oooo0_2 {

    /**
     * 当前使用的配置，默认为 DefaultModuleOption，可在外部替换
     */
    @JvmStatic
    @get:JvmName("OooO00o")
    @set:JvmName("OooO0OO")
    var OooO0O0: ModuleOption = DefaultModuleOption()

}
