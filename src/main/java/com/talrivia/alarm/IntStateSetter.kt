/*
 * IntStateSetter writes two values into two states in one call. TabSelectAction is a no-argument
 * click handler that stores a tab index.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState

class IntStateSetter(
    private val firstState: MutableIntState,
    private val secondState: MutableIntState
) : (Int, Int) -> Unit {
    /**
     * firstValue is written before secondValue.
     */
    override fun invoke(firstValue: Int, secondValue: Int) {
        firstState.intValue = firstValue
        secondState.intValue = secondValue
    }
}

// Sets the given int state to 0, 1 or 2 depending on index.
class TabSelectAction(private val state: MutableIntState, private val index: Int): Function0<Unit> {
    override fun invoke() {
        // Only 0 and 1 are stored as given. Any other index, for example -1 or 7, stores 2.
        when(index){
            0 -> state.intValue = 0
            1 -> state.intValue = 1
            else -> state.intValue = 2
        }
    }
}
