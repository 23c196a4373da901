/*
 * Produces a click handler that opens the alarm edit screen for a given alarm, time and calendar
 * event.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.AlarmEditScreenDestination
import com.talrivia.a2g.models.Alarm
import com.google.api.services.calendar.model.Event
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.ZonedDateTime

val NavigateToAlarmEdit = { navigator: DestinationsNavigator, alarm: Alarm, time: ZonedDateTime, event: Event, srcId: String ->
    {
        // A missing event summary becomes an empty title.
        navigator.navigate(AlarmEditScreenDestination(alarm.id, time.toLocalDate().toString(), time.hour, time.minute, event.summary ?: "", 3, srcId))
    }
}
