/*
 * Writes any value, negatives included, into newX without clamping or checking it.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

class SetNewXInt(private val newX: MutableIntState) : (Int) -> Unit {
    override fun invoke(value: Int) {
        newX.intValue = value
    }
}
