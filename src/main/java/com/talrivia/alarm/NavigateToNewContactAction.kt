/*
 * When invoked, navigates to the contact edit screen with an empty string argument; since only the
 * navigator is held, every call pushes the same destination.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.ContactEditScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class NavigateToNewContactAction(
    private val navigator: DestinationsNavigator,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            ContactEditScreenDestination(
                "",
            )
        )
    }
}
