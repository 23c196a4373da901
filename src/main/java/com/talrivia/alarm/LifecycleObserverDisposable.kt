/*
 * Serves as the cleanup result of a DisposableEffect. When the effect leaves composition or its
 * keys change, it detaches the observer from the lifecycle and cancels any job held in the shared
 * state. A null job is skipped.
 */
package com.talrivia.alarm

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.Job

class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
    private val jobState: MutableState<Job?>,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
        jobState.value?.cancel()
    }
}
