/*
 * Wraps a navigator as a no-argument function that opens a new select-contact screen destination
 * each time it is invoked.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.SelectContactScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class SelectContactNavigation(private val navigator: DestinationsNavigator) : () -> Unit {

    override fun invoke() {
        navigator.navigate(SelectContactScreenDestination())
    }
}
