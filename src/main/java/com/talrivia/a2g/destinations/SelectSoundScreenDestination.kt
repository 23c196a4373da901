/*
 * Describes the sound selection screen as a navigation destination that takes a sound name and a
 * volume. invoke writes both values into the route path, and argsFrom reads them back into
 * NavArgs. Content passes them to SelectSoundScreen with a navigator for returning a String
 * result. The route, baseRoute, argument names and nav types must all agree.
 */
package com.talrivia.a2g.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.talrivia.a2g.parts.SelectSoundScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction

object SelectSoundScreenDestination : TypedDestination<SelectSoundScreenDestination.NavArgs> {

    /**
     * The placeholder names must match the names declared in arguments and read in argsFrom.
     */
    override val route = "select_sound_screen/{soundName}/{volume}"

    override fun invoke(navArgs: NavArgs): Direction =
        invoke(
            soundName = navArgs.soundName,
            volume = navArgs.volume,
        )

    operator fun invoke(
        soundName: String,
        volume: Int,
    ): Direction {
        // The path is baseRoute followed by each value serialized by its declared nav type; e.g.
        // volume 5 fills the second segment with the serialized 5.
        return Direction(
            "$baseRoute/${DestinationsStringNavType.serializeValue("soundName", soundName)}/${DestinationsIntNavType.serializeValue(volume)}"
        )
    }

    /**
     * Either missing argument throws instead of falling back to a default, since both are required
     * path segments.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        val soundName = DestinationsStringNavType.safeGet(bundle, "soundName")
            ?: throw RuntimeException("'soundName' argument is mandatory, but was not present!")
        val volume = DestinationsIntNavType.safeGet(bundle, "volume")
            ?: throw RuntimeException("'volume' argument is mandatory, but was not present!")
        return NavArgs(
            soundName = soundName,
            volume = volume,
        )
    }

    /**
     * Same rule as the Bundle overload, but the values are read from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val soundName = DestinationsStringNavType.get(savedStateHandle, "soundName")
            ?: throw RuntimeException("'soundName' argument is mandatory, but was not present!")
        val volume = DestinationsIntNavType.get(savedStateHandle, "volume")
            ?: throw RuntimeException("'volume' argument is mandatory, but was not present!")
        return NavArgs(
            soundName = soundName,
            volume = volume,
        )
    }

    data class NavArgs(val soundName: String, val volume: Int)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        /**
         * Destructuring follows the NavArgs constructor order: soundName first, then volume.
         */
        val (soundName, volume) = navArgs
        SelectSoundScreen(
            resultNavigator = resultBackNavigator<String>(),
            soundName = soundName,
            volume = volume,
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("soundName") {
                type = DestinationsStringNavType
            },
            navArgument("volume") {
                type = DestinationsIntNavType
            },
        )

    /**
     * Must equal the route prefix before the placeholders, since invoke builds paths from it.
     */
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "select_sound_screen"
}
