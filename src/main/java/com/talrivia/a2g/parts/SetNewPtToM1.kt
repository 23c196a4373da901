/*
 * Stores "m" in newPT, the string AcceptRepeatSelection forwards to onAccept unchanged.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableState

class SetNewPtToM1(private val newPT: MutableState<String>) : () -> Unit {
    override fun invoke() {
        newPT.value = "m"
    }
}
