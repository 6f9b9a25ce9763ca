package com.chad.library.adapter.base.module

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 为适配器创建模块的接口
 */
interface Oooo000_2 {
    /**
     * 创建模块实例
     *
     * @param adapter 关联的适配器实例
     * @return 创建的模块实例
     */
    fun OooO0Oo(adapter: BaseQuickAdapter<*, *>): OooOOO0_2
}
