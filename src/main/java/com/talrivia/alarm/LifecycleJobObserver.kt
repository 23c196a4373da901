/*
 * Ties a ticking coroutine to a lifecycle. On each start, it launches a NowMillisTicker in the
 * given scope that writes into tickState, and it keeps the job in jobState so a later stop can
 * cancel it. It receives events only once it is registered on a lifecycle owner.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LifecycleJobObserver(
    private val scope: CoroutineScope,
    private val tickState: MutableLongState,
    private val jobState: MutableState<Job?>
) : LifecycleEventObserver {
    // Runs the ticker while the owner is started and cancels it on stop
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Each start overwrites jobState without cancelling the previous job, so only
            // alternating start and stop keeps one ticker running.
            Lifecycle.Event.ON_START -> jobState.value = scope.launch { NowMillisTicker(tickState).tick(this) }
            // The cancelled job stays in jobState, and a stop before any start does nothing
            // because the value is null.
            Lifecycle.Event.ON_STOP -> jobState.value?.cancel()
            else -> Unit
        }
    }
}
