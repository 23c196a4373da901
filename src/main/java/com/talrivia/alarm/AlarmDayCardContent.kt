/*
 * Renders a day of alarms as a callable composable: invoking it inside a column calls AlarmDayView
 * with the held navigator, alarm list, date and next-alarm time, plus the current time taken from
 * the shared state.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrivia.a2g.models.Alarm

class AlarmDayCardContent(
    private val navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    private val alarms: List<Alarm>,
    private val nextMills: Long,
    private val date: java.time.LocalDate,
    private val flags: Int,
    private val nowState: androidx.compose.runtime.MutableLongState,
    private val viewMode: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Reading nowState.longValue during composition subscribes this call to that state, so
        // each update to the shared clock recomposes the day view.
        AlarmDayView(navigator, alarms, nowState.longValue, nextMills, date)
    }
}
