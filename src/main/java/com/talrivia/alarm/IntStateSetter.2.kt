package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState

// Sets the given int state to 0, 1 or 2 depending on index.
class IntStateSetter(private val state: MutableIntState, private val index: Int): Function0<Unit> {
    override fun invoke() {
        // Any index other than 0 or 1, negatives included, sets 2.
        when(index){
            0 -> state.intValue = 0
            1 -> state.intValue = 1
            else -> state.intValue = 2
        }
    }
}
