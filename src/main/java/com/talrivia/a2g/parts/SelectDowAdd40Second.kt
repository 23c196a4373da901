/*
 * Writes mon*100 + 40 + dow when invoked; mon 9, dow 0 stores 940 in the state.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class SelectDowAdd40Second(
    private val mon: Int, private val dow: Int, private val newDayNum: MutableIntState
) : Function0<Unit> {
    override fun invoke() { newDayNum.intValue = (mon * 100) + (10 * 4) + dow }
}
