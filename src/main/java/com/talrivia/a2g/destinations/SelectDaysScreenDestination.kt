/*
 * Defines the destination for SelectDaysScreen, which takes two required arguments, an Int
 * daysType and a String days, carried as path segments of the route. Callers build a Direction
 * through invoke. The navigation library reads the segments back using the arguments list and
 * argsFrom. Content unpacks them from NavArgs and passes them on with a String result navigator.
 */
package com.talrivia.a2g.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.talrivia.a2g.parts.SelectDaysScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction

object SelectDaysScreenDestination : TypedDestination<SelectDaysScreenDestination.NavArgs> {

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "select_days_screen"

    override
    /**
     * The placeholder names must match the navArgument names and the keys read in argsFrom, or the
     * values will not be found.
     */
    val route = baseRoute + "/{daysType}/{days}"

    data class NavArgs(
        val daysType: Int,
        val days: String
    )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(daysType, days)
    }

    operator
    /**
     * Fills the placeholders in route order. For example, daysType 3 gives a path starting
     * "select_days_screen/3/", followed by the serialized days string.
     */
    fun invoke(daysType: Int, days: String): Direction =
            Direction(baseRoute + "/${DestinationsIntNavType.serializeValue(daysType)}/${DestinationsStringNavType.serializeValue("days", days)}")

    override
    /**
     * A missing argument throws instead of falling back to a default, so navigating here without
     * either value fails.
     */
    fun argsFrom(bundle: Bundle?) = NavArgs(
        daysType = DestinationsIntNavType.safeGet(bundle, "daysType") ?: throw RuntimeException("'daysType' argument is mandatory, but was not present!"),
        days = DestinationsStringNavType.safeGet(bundle, "days") ?: throw RuntimeException("'days' argument is mandatory, but was not present!")
    )

    override
    /**
     * Same keys and failure rule as the Bundle overload, read from the saved state instead.
     */
    fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        daysType = DestinationsIntNavType.get(savedStateHandle, "daysType") ?: throw RuntimeException("'daysType' argument is mandatory, but was not present!"),
        days = DestinationsStringNavType.get(savedStateHandle, "days") ?: throw RuntimeException("'days' argument is mandatory, but was not present!")
    )

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("daysType") {
                type = DestinationsIntNavType
            },
            navArgument("days") {
                type = DestinationsStringNavType
            }
        )

    @Composable
    override
    fun DestinationScope<NavArgs>.Content() {
        // Destructuring follows the NavArgs field order, daysType first and then days.
        val (daysType, days) = navArgs
        val resultNavigator = resultBackNavigator<String>()
        SelectDaysScreen(
            resultNavigator = resultNavigator,
            daysType = daysType,
            days = days,
        )
    }
}
