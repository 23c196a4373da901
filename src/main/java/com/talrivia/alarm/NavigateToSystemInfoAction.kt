/*
 * No-argument click action that sends the stored navigator to the system info screen on each
 * invocation.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.SystemInfoScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigateToSystemInfoAction(
    private val navigator: DestinationsNavigator
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(SystemInfoScreenDestination)
    }
}
