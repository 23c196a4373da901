/*
 * Stores mon*100 + x*10 + 1 in the shared state; for example, mon 2 with x 3 gives 231.
 */
package com.talrivia.a2g.parts

import androidx.compose.runtime.MutableIntState

internal class SelectDowGrid1First(private val mon: Int, private val x: Int, private val newDayNum: MutableIntState) :
    Function0<Unit> {
    override fun invoke() {
        newDayNum.intValue = (mon * 100) + (x * 10) + 1
    }
}
