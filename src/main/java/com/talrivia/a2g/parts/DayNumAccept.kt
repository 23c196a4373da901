/*
 * When invoked, passes newDayNumState's value, read at that moment, to onAccept rather than one
 * captured earlier.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class DayNumAccept(private val onAccept: (Int) -> Unit, private val newDayNumState: MutableIntState) : () -> Unit {
    override fun invoke() {
        onAccept(newDayNumState.intValue)
    }
}
