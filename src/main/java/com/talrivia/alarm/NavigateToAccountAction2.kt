/*
 * Function object for click handlers; each call navigates the held DestinationsNavigator to
 * AccountScreenDestination.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.AccountScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigateToAccountAction2(private val navigator: DestinationsNavigator) : () -> Unit {
    override fun invoke() {
        navigator.navigate(AccountScreenDestination)
    }
}
