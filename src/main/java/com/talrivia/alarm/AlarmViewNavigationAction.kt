/*
 * Navigates to the alarm view screen using only the alarm's id, which is read from the captured
 * alarm object each time the action runs.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.AlarmViewScreenDestination
import com.talrivia.a2g.models.Alarm
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Action for navigating to the alarm view screen
 */
class AlarmViewNavigationAction(
    private val navigator: DestinationsNavigator,
    private val alarm: Alarm
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(AlarmViewScreenDestination(alarm.id))
    }
}
