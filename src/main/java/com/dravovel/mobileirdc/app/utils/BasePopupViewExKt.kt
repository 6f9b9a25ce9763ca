/*
 * Extension helpers that connect XPopup popup views to Android lifecycle and ViewModel machinery
 * through their Context. lifecycleOwner walks down the chain of wrapped base contexts until it
 * reaches a LifecycleOwner. viewModels builds a lazy ViewModel delegate whose store and default
 * factory come from the hosting AppCompatActivity.
 */
package com.dravovel.mobileirdc.app.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.lxj.xpopup.core.BasePopupView

/**
 * Unwraps at most 20 ContextWrapper layers; returns null if the chain ends at a non-wrapper or the
 * limit runs out before an owner is found.
 */
fun Context.lifecycleOwner(): LifecycleOwner? {
    var currentContext: Context = this
    var loopLimit = 20 // 设置一个合理的循环上限，防止意外的无限循环
    while (loopLimit > 0 && currentContext !is LifecycleOwner) {
        // 检查是否为ContextWrapper，如果不是则跳出循环，避免ClassCastException
        if (currentContext is ContextWrapper) {
            currentContext = currentContext.baseContext
        } else {
            // 如果Context不是一个ContextWrapper并且也不是LifecycleOwner，
            // 意味着无法继续向上查找，可以跳出循环。
            break
        }
        loopLimit--
    }
    // 最终检查 currentContext 是否是 LifecycleOwner
    return if (currentContext is LifecycleOwner) currentContext else null
}

/**
 * The activity casts sit inside lambdas, so they run only on the first read of the Lazy; the
 * popup's context must then be an AppCompatActivity, otherwise a ClassCastException is thrown.
 * Because the activity's ViewModelStore is used, the popup gets the same instance as the activity
 * for the same VM class.
 */
@MainThread
inline fun <reified VM : ViewModel> BasePopupView.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {

    // Define a lambda that provides the ViewModelProvider.Factory.
    val factoryPromise = factoryProducer ?: {
        (context as AppCompatActivity).defaultViewModelProviderFactory
    }

    // Create the ViewModelLazy delegate directly with the required components.
    return ViewModelLazy(
        VM::class,
        storeProducer = { (context as AppCompatActivity).viewModelStore },
        factoryProducer = factoryPromise
    )
}
