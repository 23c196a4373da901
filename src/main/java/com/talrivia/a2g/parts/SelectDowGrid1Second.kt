/*
 * Same as the First variant, mon*100 + x*10 + 1; for example, mon 6 with x 0 stores 601.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class SelectDowGrid1Second(
    private val mon: Int,
    private val x: Int,
    private val newDayNum: MutableIntState
) : Function0<Unit> {
    override fun invoke() { newDayNum.intValue = (mon * 100) + (x * 10) + 1 }
}
