/*
 * Opens the alarm view screen for the alarm whose ID is the second item of a path list, parsed as
 * an integer.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.AlarmViewScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class AlarmIdNavigateAction(
    private val navigator: DestinationsNavigator,
    private val pathArg: List<String>
) : Function0<Unit> {
    override fun invoke() {
        // Throws if the list has fewer than two items or that item is not an integer.
        navigator.navigate(
            AlarmViewScreenDestination(
                pathArg[1].toInt()
            )
        )
    }
}
