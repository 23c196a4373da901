/*
 * Declares the argument-free debug screen destination, whose Content draws DebugScreen and hands
 * it this destination scope's navigator.
 */
package com.talrivia.a2g.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.talrivia.alarm.DebugScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object DebugScreenDestination : DirectionDestination {

	operator fun invoke(): Direction = this

	@get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
	override val baseRoute: String = "debug_screen"

	/**
	 * The full route equals the base route because this destination appends no argument
	 * placeholders.
	 */
	override val route: String = baseRoute

	@Composable
	override fun DestinationScope<Unit>.Content() {

		DebugScreen(
			navigator = destinationsNavigator
		)

	}

}
