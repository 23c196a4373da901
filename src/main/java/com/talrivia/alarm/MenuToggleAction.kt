package com.talrivia.alarm

import androidx.compose.runtime.MutableState

class MenuToggleAction(
    private val primaryState: MutableState<Boolean>,
    private val secondaryState: MutableState<Boolean>,
    private val actionId: Int
) : () -> Unit {
    /**
     * Ids 1, 3 and 5 flip the primary state; any other id, including 0 and 2, sets it to true.
     */
    override fun invoke() {
        // Odd ids toggle the state, all others switch it on
        when (actionId) {
            1, 3, 5 -> primaryState.value = !primaryState.value
            else -> primaryState.value = true
        }
        // The secondary state is always reset to false, whichever branch ran.
        secondaryState.value = false
    }
}
