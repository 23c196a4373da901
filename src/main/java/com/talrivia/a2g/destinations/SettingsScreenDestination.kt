/*
 * Registers the settings screen as a navigation destination without arguments; Content hands
 * SettingsScreen the navigator from the destination scope.
 */
package com.talrivia.a2g.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.talrivia.alarm.SettingsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object SettingsScreenDestination : DirectionDestination {

    override val route = "settings_screen"

    /**
     * The route is fixed with no placeholders, so the object itself serves as the Direction.
     */
    operator fun invoke(): Direction {
        return this
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SettingsScreen(
            navigator = destinationsNavigator,
        )
    }

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "settings_screen"
}
