/*
 * Acts as a no-argument click handler that navigates to the Settings screen destination through
 * the given navigator.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.SettingsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigateToSettingsAction(
    private val navigator: DestinationsNavigator
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(SettingsScreenDestination)
    }
}
