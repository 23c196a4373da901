/*
 * Registers a LifecycleJobObserver on the owner's lifecycle each time the disposable effect runs.
 * The observer receives the coroutine scope, the nowMillis state and the activeJob holder.
 */
package com.talrivia.alarm

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val coroutineScope: CoroutineScope,
    private val nowMillis: MutableLongState,
    private val activeJob: MutableState<Job?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleJobObserver(coroutineScope, nowMillis, activeJob)
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(observer)
        // The result receives the same lifecycle, observer and activeJob holder. Compose disposes
        // it when the effect leaves composition or restarts.
        return LifecycleObserverDisposable(lifecycle, observer, activeJob)
    }
}
