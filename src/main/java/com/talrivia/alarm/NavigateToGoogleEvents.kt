/*
 * Wraps a navigator as a no-argument callback that navigates to the Google events screen
 * destination each time it is invoked.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.GoogleEventsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigateToGoogleEvents(
	private val navigator: DestinationsNavigator,
) : Function0<kotlin.Unit> {
	override fun invoke() {
		navigator.navigate(GoogleEventsScreenDestination)
	}
}
