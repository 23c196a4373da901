/*
 * Declares the about screen as a destination without arguments, whose content hands the scope's
 * navigator to AboutScreen.
 */
package com.talrivia.a2g.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.talrivia.alarm.AboutScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object AboutScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        AboutScreen(destinationsNavigator)
    }

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "about_screen"

    /**
     * With no arguments to fill in, the full route is just the base route string.
     */
    override val route: String
        get() = baseRoute

}
