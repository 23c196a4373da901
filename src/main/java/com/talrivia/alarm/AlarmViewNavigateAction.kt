/*
 * Opens the alarm view screen for an alarm object, using its id field rather than a parsed path
 * item.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.AlarmViewScreenDestination
import com.talrivia.a2g.models.Alarm
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class AlarmViewNavigateAction(
    private val navigator: DestinationsNavigator,
    private val alarm: Alarm
) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate(
            AlarmViewScreenDestination(alarm.id)
        )
    }
}
