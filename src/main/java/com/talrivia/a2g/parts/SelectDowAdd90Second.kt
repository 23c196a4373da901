/*
 * Stores mon*100 + 90 + dow on click; for example, mon 6 with dow 6 yields 696.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class SelectDowAdd90Second(
    private val mon: Int, private val dow: Int, private val newDayNum: MutableIntState
) : Function0<Unit> {
    override fun invoke() { newDayNum.intValue = (mon * 100) + (10 * 9) + dow }
}
