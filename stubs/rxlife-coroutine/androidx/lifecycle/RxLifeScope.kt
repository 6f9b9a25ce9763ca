// Stand-in for RxLife-Coroutine's rxLifeScope (liujingxing's rxlife-coroutine, which no registry here serves):
// coroutines on the main thread that end with their LifecycleOwner or ViewModel, each with optional
// onError / onStart / onFinally callbacks.
package androidx.lifecycle

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

val LifecycleOwner.rxLifeScope: RxLifeScope
    get() = RxLifeScope(lifecycleScope)

val ViewModel.rxLifeScope: RxLifeScope
    get() = RxLifeScope(viewModelScope)

class RxLifeScope(private val scope: CoroutineScope) {

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, null)

    /**
     * An error thrown by [block] goes to [onError] (or is printed when there is none) instead of
     * ending the owner's scope; [onFinally] runs after success, error and cancellation alike.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)?,
        onStart: (() -> Unit)? = null,
        onFinally: (() -> Unit)? = null
    ): Job = scope.launch {
        try {
            onStart?.invoke()
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (onError != null) onError(e) else e.printStackTrace()
        } finally {
            onFinally?.invoke()
        }
    }
}
