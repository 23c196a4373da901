/*
 * Writes "y" into newPT, replacing whatever string was there before.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableState

class SetNewPtToY2(private val newPT: MutableState<String>) : () -> Unit {
    override fun invoke() {
        newPT.value = "y"
    }
}
