/*
 * Maps the route "contact_edit_screen/{gid}" to ContactEditScreen, which takes one mandatory
 * string argument. A Direction is built by serializing gid into the path. When the screen is
 * reached, the same key is read back into NavArgs from either a Bundle or a SavedStateHandle and
 * handed to the screen.
 */
package com.talrivia.a2g.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.talrivia.alarm.ContactEditScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * ContactEditScreen screen.
 */
object ContactEditScreenDestination : TypedDestination<ContactEditScreenDestination.NavArgs> {

    /**
     * Delegates to the gid overload so both entry points build the path the same way.
     */
    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.gid)

    /**
     * The value goes through DestinationsStringNavType so the same type can read it back, which
     * gives "contact_edit_screen/" followed by the serialized gid.
     */
    operator fun invoke(gid: String): Direction {
        return Direction(
            baseRoute + "/" + DestinationsStringNavType.serializeValue("gid", gid)
        )
    }

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "contact_edit_screen"

    /**
     * The {gid} placeholder must match the name declared in arguments and read in both argsFrom
     * methods.
     */
    override val route = "$baseRoute/{gid}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("gid") {
                type = DestinationsStringNavType
            }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (gid) = navArgs
        ContactEditScreen(destinationsNavigator, gid)
    }

    /**
     * A missing gid throws instead of falling back to a default, because NavArgs has no nullable
     * or defaulted field.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            gid = DestinationsStringNavType.safeGet(bundle, "gid")
                ?: throw RuntimeException("'gid' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Applies the same mandatory check as the Bundle variant, for callers that hold only a
     * SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            gid = DestinationsStringNavType.get(savedStateHandle, "gid")
                ?: throw RuntimeException("'gid' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Type safe arguments holder class of the ContactEditScreen screen.
     */
    data class NavArgs(
        val gid: String,
    )
}
