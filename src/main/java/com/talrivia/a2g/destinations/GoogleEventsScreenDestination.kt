/*
 * Declares the argument-free Google events screen destination; Content draws GoogleEventsScreen
 * with the navigator taken from the surrounding destination scope.
 */
package com.talrivia.a2g.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.talrivia.alarm.GoogleEventsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object GoogleEventsScreenDestination : DirectionDestination {

	/**
	 * Returns this object as the Direction, so callers can navigate with
	 * GoogleEventsScreenDestination() and need no route building.
	 */
	operator fun invoke(): Direction = this

	@get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
	override val baseRoute: String = "google_events_screen"

	override val route: String = baseRoute

	@Composable
	override fun DestinationScope<Unit>.Content() {

		GoogleEventsScreen(
			navigator = destinationsNavigator
		)

	}

}
