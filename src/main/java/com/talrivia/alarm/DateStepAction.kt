/*
 * Writes the day before or after a fixed date into a string state, followed by the fixed suffix
 * ,-1,0,d.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableState
import java.time.LocalDate

/**
 * Action for stepping the date one day back (mode 0) or forward
 */
class DateStepAction(
    private val date: LocalDate,
    private val dateState: MutableState<String>,
    private val mode: Int
    ) : () -> Unit {
    override fun invoke() {
    when (this.mode) {
        0 -> {
            // LocalDate prints as ISO year-month-day, and minusDays and plusDays roll over month
            // and year ends. Any mode other than 0 steps forward.
            this.dateState.value = "${this@DateStepAction.date.minusDays(1L)},-1,0,d"
        }
        else -> {
            this.dateState.value = "${this@DateStepAction.date.plusDays(1L)},-1,0,d"
        }
    }
    }
}
