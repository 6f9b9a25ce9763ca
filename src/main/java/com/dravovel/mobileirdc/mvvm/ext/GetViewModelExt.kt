package com.dravovel.mobileirdc.mvvm.ext

import java.lang.reflect.ParameterizedType

/**
 * 获取当前类绑定的泛型ViewModel-clazz: the first type argument of the nearest generic superclass
 * (BaseActivity<VM, DB>, BaseFragment<VM, DB>, BaseVmDialog<VM, DB>).
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    var type = obj.javaClass.genericSuperclass
    var clazz: Class<*>? = obj.javaClass.superclass
    while (type !is ParameterizedType && clazz != null) {
        type = clazz.genericSuperclass
        clazz = clazz.superclass
    }
    return (type as ParameterizedType).actualTypeArguments[0] as VM
}
