/*
 * A callable object that sets the shared Boolean state it holds back to false each time it is
 * invoked.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState

class ClearFlagLambda(
    private val flag: MutableState<Boolean>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
