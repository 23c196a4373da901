/*
 * Click action storing mon*100 + 10 + dow in the shared state, e.g. mon 3, dow 5 gives 315.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class SelectDowAdd10First(
    private val mon: Int, private val dow: Int, private val newDayNum: MutableIntState
) : Function0<Unit> {
    override fun invoke() { newDayNum.intValue = (mon * 100) + (10 * 1) + dow }
}
