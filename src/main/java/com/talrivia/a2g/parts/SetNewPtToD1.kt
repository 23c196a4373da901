/*
 * Stores "d" in newPT, the string AcceptRepeatSelection forwards to onAccept unchanged.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableState

class SetNewPtToD1(private val newPT: MutableState<String>) : () -> Unit {
    override fun invoke() {
        newPT.value = "d"
    }
}
