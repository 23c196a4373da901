/*
 * When invoked, stores x * 10 + 1100 + dow in newDayNumState; x=3, dow=2 gives 1132.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class DowDayNumFirst1100(private val x: Int, private val dow: Int, private val newDayNumState: MutableIntState) : () -> Unit {
    override fun invoke() {
        newDayNumState.intValue = x * 10 + 1100 + dow
    }
}
