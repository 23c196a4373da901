package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class ResetForeverAndClampX1(
    private val forever: MutableState<Boolean>,
    private val newX: MutableIntState,
) : () -> Unit {
    /**
     * A non-negative newX is kept as it is, and only a negative one becomes 2 (for example, -1
     * becomes 2).
     */
    override fun invoke() {
        forever.value = false
        // A negative count means "forever"; fall back to a default count
        if (newX.intValue < 0) newX.intValue = 2
    }
}
