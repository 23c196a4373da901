/*
 * On click, sets the state to mon*100 + 30 + dow; mon 1, dow 6 gives 136.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class SelectDowAdd30First(
    private val mon: Int, private val dow: Int, private val newDayNum: MutableIntState
) : Function0<Unit> {
    override fun invoke() { newDayNum.intValue = (mon * 100) + (10 * 3) + dow }
}
