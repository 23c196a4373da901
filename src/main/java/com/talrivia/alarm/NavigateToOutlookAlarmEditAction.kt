/*
 * A click action that opens the alarm edit screen, prefilled from an event and a chosen time.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.AlarmEditScreenDestination
import com.talrivia.a2g.models.MsEvent
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.ZonedDateTime

class NavigateToOutlookAlarmEditAction(
    private val navigator: DestinationsNavigator,
    private val time: ZonedDateTime,
    private val event: MsEvent,
    private val srcId: String
) : () -> Unit {
    override fun invoke() {
        // The date is passed as LocalDate.toString() text, and hour and minute are taken in the
        // time's own zone. A null subject is passed as an empty string.
        navigator.navigate(
            AlarmEditScreenDestination(
                0,
                time.toLocalDate().toString(),
                time.hour,
                time.minute,
                event.subject ?: "",
                2,
                srcId
            )
        )
    }
}
