/*
 * Registers the system info screen as a navigation destination without arguments; Content passes
 * SystemInfoScreen the navigator from the destination scope.
 */
package com.talrivia.a2g.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.talrivia.alarm.SystemInfoScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object SystemInfoScreenDestination : DirectionDestination {

    override val route = "system_info_screen"

    /**
     * With no placeholders in the route, the object itself is a complete Direction.
     */
    operator fun invoke(): Direction {
        return this
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SystemInfoScreen(
            navigator = destinationsNavigator,
        )
    }

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "system_info_screen"
}
