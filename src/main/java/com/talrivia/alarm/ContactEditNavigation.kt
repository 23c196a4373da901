/*
 * Wraps navigation to the contact edit screen, keyed by the contact's gid, as a no-argument
 * callback.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.ContactEditScreenDestination
import com.talrivia.a2g.models.Contact
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class ContactEditNavigation(val navigator: DestinationsNavigator, val contact: Contact) :
    () -> Unit {
    override fun invoke() {
        navigator.navigate(
            ContactEditScreenDestination(contact.gid)
        )
    }
}
