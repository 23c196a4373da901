/*
 * Turns forever on, so newX is then ignored and onAccept receives -1.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableState

class SetForeverTrue2(private val forever: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        forever.value = true
    }
}
