/*
 * Maps the argument-free route "contacts_screen" to ContactsScreen and passes it the scope's
 * navigator; the object itself serves as the Direction.
 */
package com.talrivia.a2g.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.talrivia.alarm.ContactsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * ContactsScreen screen.
 */
object ContactsScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "contacts_screen"

    /**
     * The route equals baseRoute because there is no argument placeholder.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ContactsScreen(destinationsNavigator)
    }
}
