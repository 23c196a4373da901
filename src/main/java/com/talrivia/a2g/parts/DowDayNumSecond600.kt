/*
 * When invoked, stores x * 10 + 600 + dow in newDayNumState; x=2, dow=0 gives 620.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class DowDayNumSecond600(private val x: Int, private val dow: Int, private val newDayNumState: MutableIntState) : () -> Unit {
    override fun invoke() {
        newDayNumState.intValue = x * 10 + 600 + dow
    }
}
