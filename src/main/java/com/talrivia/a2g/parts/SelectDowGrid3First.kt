/*
 * Stores mon*100 + x*10 + 3; mon 3, x 5 gives 353, and x above 9 spills into the hundreds.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class SelectDowGrid3First(
    private val mon: Int,
    private val x: Int,
    private val newDayNum: MutableIntState
) : Function0<Unit> {
    override fun invoke() {
        newDayNum.intValue = (mon * 100) + (x * 10) + 3
    }
}
