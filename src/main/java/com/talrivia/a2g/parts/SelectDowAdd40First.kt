/*
 * Sets the shared value to mon*100 + 40 + dow; for example, mon 5 with dow 2 gives 542.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class SelectDowAdd40First(
    private val mon: Int, private val dow: Int, private val newDayNum: MutableIntState
) : Function0<Unit> {
    override fun invoke() { newDayNum.intValue = (mon * 100) + (10 * 4) + dow }
}
