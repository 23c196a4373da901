/*
 * A shared no-argument action whose invoke does nothing, for places needing an empty handler.
 */
package com.talrivia.a2g.parts

internal object DayOfWeekPlusDialogNoOp: Function0<Unit> {
    override fun invoke() { }
}
