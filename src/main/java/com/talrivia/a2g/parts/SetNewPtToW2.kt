/*
 * Writes "w" into newPT, replacing whatever string was there before.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableState

class SetNewPtToW2(private val newPT: MutableState<String>) : () -> Unit {
    override fun invoke() {
        newPT.value = "w"
    }
}
