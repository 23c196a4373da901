/*
 * Stores mon*100 + 30 + dow in the shared state; for example, mon 8 with dow 3 yields 833.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class SelectDowAdd30Second(
    private val mon: Int, private val dow: Int, private val newDayNum: MutableIntState
) : Function0<Unit> {
    override fun invoke() { newDayNum.intValue = (mon * 100) + (10 * 3) + dow }
}
