/*
 * Same formula as the First variant: mon*100 + 10 + dow; mon 2, dow 7 stores 217.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class SelectDowAdd10Second(
    private val mon: Int, private val dow: Int, private val newDayNum: MutableIntState
) : Function0<Unit> {
    override fun invoke() { newDayNum.intValue = (mon * 100) + (10 * 1) + dow }
}
