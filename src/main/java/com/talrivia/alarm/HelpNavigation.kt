/*
 * Wraps a navigator as a no-argument callback that opens the help screen each time it is invoked.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.HelpScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class HelpNavigation(private val navigator: DestinationsNavigator) : () -> Unit {

    override fun invoke() {

        navigator.navigate(HelpScreenDestination)
    }
}
