/*
 * On click, sets the state to mon*100 + x*10 + 2; for example, mon 1 with x 4 gives 142.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class SelectDowGrid2First(
    private val mon: Int,
    private val x: Int,
    private val newDayNum: MutableIntState
) : Function0<Unit> {
    override fun invoke() { newDayNum.intValue = (mon * 100) + (x * 10) + 2 }
}
