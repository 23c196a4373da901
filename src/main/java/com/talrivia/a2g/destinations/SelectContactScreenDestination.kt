/*
 * Defines an argument-free navigation destination at "select_contact_screen". Its content shows
 * SelectContactScreen and hands it a back navigator that returns a String result to the screen
 * that opened it.
 */
package com.talrivia.a2g.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.talrivia.a2g.parts.SelectContactScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction

object SelectContactScreenDestination : DirectionDestination {

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "select_contact_screen"

    override val route = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The result type is String, so the receiving screen must read results of that same type.
        val resultNavigator = resultBackNavigator<String>()
        SelectContactScreen(
            resultNavigator = resultNavigator
        )
    }
}
