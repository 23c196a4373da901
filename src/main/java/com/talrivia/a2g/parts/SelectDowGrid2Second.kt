/*
 * Writes mon*100 + x*10 + 2 when invoked; for example, mon 7 with x 2 yields 722.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class SelectDowGrid2Second(
    private val mon: Int,
    private val x: Int,
    private val newDayNum: MutableIntState
) : Function0<Unit> {
    override fun invoke() { newDayNum.intValue = (mon * 100) + (x * 10) + 2 }
}
