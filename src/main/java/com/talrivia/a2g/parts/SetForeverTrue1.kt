/*
 * Sets forever to true, so AcceptRepeatSelection reading this state passes -1 times.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableState

class SetForeverTrue1(private val forever: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        forever.value = true
    }
}
