package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class ResetForeverAndClampX2(
    private val forever: MutableState<Boolean>,
    private val newX: MutableIntState,
) : () -> Unit {
    /**
     * Clearing forever alone would leave a negative newX to be passed as times.
     */
    override fun invoke() {
        forever.value = false
        // A negative count means "forever"; fall back to a default count
        if (newX.intValue < 0) newX.intValue = 2
    }
}
