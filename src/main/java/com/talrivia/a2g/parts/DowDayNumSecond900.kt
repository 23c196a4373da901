/*
 * When invoked, stores x * 10 + 900 + dow in newDayNumState; x=2, dow=0 gives 920.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class DowDayNumSecond900(private val x: Int, private val dow: Int, private val newDayNumState: MutableIntState) : () -> Unit {
    override fun invoke() {
        newDayNumState.intValue = x * 10 + 900 + dow
    }
}
