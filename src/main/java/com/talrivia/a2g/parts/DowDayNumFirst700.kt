/*
 * When invoked, stores x * 10 + 700 + dow in newDayNumState; x=4, dow=5 gives 745.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class DowDayNumFirst700(private val x: Int, private val dow: Int, private val newDayNumState: MutableIntState) : () -> Unit {
    override fun invoke() {
        newDayNumState.intValue = x * 10 + 700 + dow
    }
}
