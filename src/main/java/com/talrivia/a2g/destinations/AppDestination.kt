/*
 * Maps the argument-free route "app" to the App composable and passes it the navigator from the
 * destination scope.
 */
package com.talrivia.a2g.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.talrivia.alarm.App
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * App screen.
 */
object AppDestination : DirectionDestination {

    /**
     * With no arguments to encode, the object itself is the Direction.
     */
    operator fun invoke(): Direction = this

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "app"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        App(destinationsNavigator)
    }
}
