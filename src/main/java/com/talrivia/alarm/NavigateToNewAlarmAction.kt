/*
 * When invoked, navigates to the alarm edit screen for alarmId with fixed default arguments and
 * today's date. LocalDate.now() uses the device's default zone, and toString formats the date as
 * ISO yyyy-MM-dd.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.AlarmEditScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.LocalDate

internal class NavigateToNewAlarmAction(
    private val navigator: DestinationsNavigator,
    private val alarmId: Int,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            AlarmEditScreenDestination(
                alarmId,
                LocalDate.now().toString(),
                8,
                0,
                "",
                1,
                "",
            )
        )
    }
}
