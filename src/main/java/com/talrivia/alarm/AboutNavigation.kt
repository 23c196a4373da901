/*
 * Wraps a navigator as a no-argument function that opens the about screen destination each time it
 * is invoked.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.AboutScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class AboutNavigation(private val navigator: DestinationsNavigator) : () -> Unit {

    override fun invoke() {
        navigator.navigate(AboutScreenDestination)
    }
}
