/*
 * A click action that, when invoked, asks the supplied DestinationsNavigator to move to
 * ContactsScreenDestination.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.ContactsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigateToContactsAction(
    private val navigator: DestinationsNavigator,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(ContactsScreenDestination)
    }
}
