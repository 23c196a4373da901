package com.talrivia.alarm

import com.talrivia.a2g.destinations.AlarmEditScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import java.time.LocalDate
import java.time.LocalDateTime

internal class AlarmEditNavigationAction(
    private val navigator: DestinationsNavigator,
    private val selectedDate: LocalDate
) : Function0<kotlin.Unit> {
    override fun invoke() {
        // The hour passed is the hour one hour from now and wraps past midnight: at 23:40 it is 0,
        // while the date stays selectedDate.
        navigator.navigate(
            AlarmEditScreenDestination(
                0,
                selectedDate.toString(),
                LocalDateTime.now().plusHours(1).hour,
                0,
                "",
                1,
                ""
            )
        )
    }
}
