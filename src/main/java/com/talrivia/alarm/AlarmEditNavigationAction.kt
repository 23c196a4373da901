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
        // and today's date moves on with it to tomorrow; another selectedDate stays.
        val next = LocalDateTime.now().plusHours(1)
        navigator.navigate(
            AlarmEditScreenDestination(
                0,
                (if (selectedDate == LocalDate.now()) next.toLocalDate() else selectedDate).toString(),
                next.hour,
                0,
                "",
                1,
                ""
            )
        )
    }
}
