/*
 * Declares the argument-free help screen destination, identified by the fixed route "help_screen"
 * and drawn by HelpScreen.
 */
package com.talrivia.a2g.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.talrivia.alarm.HelpScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object HelpScreenDestination : DirectionDestination {

	operator fun invoke(): Direction = this

	@get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
	override val baseRoute: String = "help_screen"

	override val route: String = baseRoute

	@Composable
	override fun DestinationScope<Unit>.Content() {

		// Forwards the scope's destinationsNavigator so HelpScreen can trigger its own navigation
		// without holding a navigation controller reference.
		HelpScreen(
			navigator = destinationsNavigator
		)

	}

}
