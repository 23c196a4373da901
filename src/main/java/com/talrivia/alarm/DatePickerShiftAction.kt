/*
 * Moves a date picker's selection back or forward by the configured days per page, for use as a
 * plain click handler. After each shift it also writes the current time into a shared long state.
 */
package com.talrivia.alarm

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import com.talrivia.a2g.models.AppScreenState
import com.talrivia.a2g.models.env
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerShiftAction(
    private val date: LocalDate, private val pickerState: DatePickerState,
    private val settingsState: State<AppScreenState>, private val nowState: MutableLongState,
    private val direction: Int
) : () -> Unit {

    override fun invoke() {
        // Direction 0 goes back and any other value goes forward. For example, with 7 days per
        // page, day 10 becomes day 3 or day 17.
        when (direction) {
            0 -> shift(date.minusDays(settingsState.value.daysPerPage.toLong()))
            else -> shift(date.plusDays(settingsState.value.daysPerPage.toLong()))
        }
    }

    private fun shift(shifted: LocalDate) {
        // The selection is stored as epoch milliseconds for midnight UTC of the shifted day.
        pickerState.selectedDateMillis = LocalDateTime
            .of(shifted.year, shifted.month, shifted.dayOfMonth, 0, 0)
            .toEpochSecond(ZoneOffset.UTC) * 1000
        // The refreshed timestamp gives readers of nowState a new value after every shift.
        nowState.longValue = env.nowMills()
    }
}
