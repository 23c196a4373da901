/*
 * Click action that opens the alarm view screen, using the first navigation argument parsed as an
 * integer.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.AlarmViewScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class OpenAlarmAction(
        private val navigator: DestinationsNavigator,
        private val navArgs: List<String>
    ) : () -> Unit {
        override fun invoke() {
            navigator.navigate(
                AlarmViewScreenDestination(
                    navArgs[0].toInt()
                )
            )
        }
    }
