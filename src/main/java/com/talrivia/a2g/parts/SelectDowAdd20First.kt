/*
 * Stores mon*100 + 20 + dow when invoked; for example, mon 2 with dow 4 yields 224.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class SelectDowAdd20First(
    private val mon: Int, private val dow: Int, private val newDayNum: MutableIntState
) : Function0<Unit> {
    override fun invoke() { newDayNum.intValue = (mon * 100) + (10 * 2) + dow }
}
