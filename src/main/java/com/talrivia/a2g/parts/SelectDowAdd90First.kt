/*
 * Sets the shared state to mon*100 + 90 + dow; for example, mon 4 with dow 1 gives 491.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class SelectDowAdd90First(
    private val mon: Int, private val dow: Int, private val newDayNum: MutableIntState
) : Function0<Unit> {
    override fun invoke() { newDayNum.intValue = (mon * 100) + (10 * 9) + dow }
}
