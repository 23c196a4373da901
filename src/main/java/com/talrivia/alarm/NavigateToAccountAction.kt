/*
 * Wraps a navigator as a no-argument function that navigates to the account screen each time it is
 * invoked.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.AccountScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigateToAccountAction(val navigator: DestinationsNavigator) : () -> Unit {
    override fun invoke() {
        navigator.navigate(AccountScreenDestination)
    }
}
