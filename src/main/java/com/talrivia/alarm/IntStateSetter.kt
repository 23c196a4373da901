package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState

class IntStateSetter(
    private val firstState: MutableIntState,
    private val secondState: MutableIntState
) : (Int, Int) -> Unit {
    /**
     * Writes both states in order, without checking the values against each other.
     */
    override fun invoke(firstValue: Int, secondValue: Int) {
        firstState.intValue = firstValue
        secondState.intValue = secondValue
    }
}
