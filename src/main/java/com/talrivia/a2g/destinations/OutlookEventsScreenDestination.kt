/*
 * Registers an argument-free navigation destination at the fixed route "outlook_events_screen".
 * Its content shows OutlookEventsScreen and passes it the scope's destinationsNavigator so that
 * screen can navigate onward.
 */
package com.talrivia.a2g.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.talrivia.alarm.OutlookEventsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object OutlookEventsScreenDestination : DirectionDestination {

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "outlook_events_screen"

    override val route = baseRoute

    /**
     * The object is itself the Direction, because its route has no arguments to fill in.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        OutlookEventsScreen(
            navigator = destinationsNavigator
        )
    }
}
