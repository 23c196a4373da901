/*
 * Writes a callback's argument into a state, casting it to Boolean when kind is 2 and to String
 * otherwise; an argument of the wrong type throws ClassCastException.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState

class StateUpdateLambda(
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?): Unit = when (kind) {
        2 -> { state.value = v as Boolean }
        else -> { state.value = v as String }
    }
}
