/*
 * Builds a no-argument callback that opens the alarm edit screen for one alarm. It passes the
 * alarm id, the time split into ISO date text, hour and minute, and the event subject and source
 * id.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.AlarmEditScreenDestination
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.MsEvent
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import java.time.ZonedDateTime

class AlarmEditNavigation(
    val navigator: DestinationsNavigator,
    val alarm: Alarm,
    val time: ZonedDateTime,
    val event: MsEvent,
    val srcId: String
) :
    () -> Unit {
    override fun invoke() {
        navigator.navigate(
            AlarmEditScreenDestination(
                alarm.id,
                time.toLocalDate().toString(),
                time.hour,
                time.minute,
                event.subject,
                2,
                srcId
            )
        )
    }
}
