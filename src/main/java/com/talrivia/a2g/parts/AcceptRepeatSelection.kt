/*
 * Reads five Compose states on each invocation and passes onAccept a period, the newPT string and
 * a repeat count, in that order.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class AcceptRepeatSelection(
    private val onAccept: (Int, String, Int) -> Unit,
    private val repeat: MutableState<Boolean>,
    private val newP: MutableIntState,
    private val forever: MutableState<Boolean>,
    private val newX: MutableIntState,
    private val newPT: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Without repeat the period is 0 whatever newP holds, so newP 3 gives 0.
        val period = if (repeat.value) newP.intValue else 0
        // -1 marks an endless repetition
        val times = if (forever.value) -1 else newX.intValue
        onAccept(period, newPT.value, times)
    }
}
