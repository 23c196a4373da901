/*
 * When invoked, stores x * 10 + 1000 + dow in newDayNumState; x=1, dow=6 gives 1016.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class DowDayNumSecond1000(private val x: Int, private val dow: Int, private val newDayNumState: MutableIntState) : () -> Unit {
    override fun invoke() {
        newDayNumState.intValue = x * 10 + 1000 + dow
    }
}
