/*
 * No-argument click action that sends the stored navigator to the events screen destination each
 * time it is invoked.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.OutlookEventsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigateToOutlookEventsAction(
    private val navigator: DestinationsNavigator
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(OutlookEventsScreenDestination)
    }
}
