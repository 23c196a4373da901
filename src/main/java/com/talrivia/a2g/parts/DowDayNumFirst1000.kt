/*
 * When invoked, stores x * 10 + 1000 + dow in newDayNumState; x=3, dow=2 gives 1032.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class DowDayNumFirst1000(private val x: Int, private val dow: Int, private val newDayNumState: MutableIntState) : () -> Unit {
    override fun invoke() {
        newDayNumState.intValue = x * 10 + 1000 + dow
    }
}
