/*
 * Maps the alarm view screen to a route with a single Int path argument, alarmId. invoke builds
 * the Direction by appending the serialized id to baseRoute. The argsFrom overloads decode the id
 * from a Bundle or a SavedStateHandle and throw if it is absent, and Content passes it, with the
 * navigator, to alarmViewScreen.
 */
package com.talrivia.a2g.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Generated class from [com.talrivia.alarm.alarmViewScreen].
 */
public object AlarmViewScreenDestination : TypedDestination<AlarmViewScreenDestination.NavArgs> {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "alarm_view_screen"

    /**
     * The {alarmId} placeholder must keep the same name as the key used in arguments and argsFrom.
     */
    override val route: String = "alarm_view_screen/{alarmId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("alarmId") { type = DestinationsIntNavType })

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A null from safeGet throws a RuntimeException naming the key, so the screen never starts
        // without an id.
        val alarmId = DestinationsIntNavType.safeGet(bundle, "alarmId") ?: throw
                RuntimeException("'alarmId' argument is mandatory, but was not present!")
        return NavArgs(
            alarmId = alarmId
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val alarmId = DestinationsIntNavType.get(savedStateHandle, "alarmId") ?: throw
                RuntimeException("'alarmId' argument is mandatory, but was not present!")
        return NavArgs(
            alarmId = alarmId
        )
    }

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.alarmId)

    /**
     * For example, invoke(42) produces baseRoute plus "/" plus the serialized 42, filling the
     * single {alarmId} segment.
     */
    public operator fun invoke(alarmId: Int): Direction = Direction(baseRoute + 
        "/${DestinationsIntNavType.serializeValue(alarmId)}")

    @Composable
    public override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        // Arguments are passed by position, navigator first and id second, so this order must
        // follow alarmViewScreen's parameter list.
        com.talrivia.alarm.alarmViewScreen(
            destinationsNavigator,
            args.alarmId
        )
    }

    /**
     * Type safe arguments for route "alarm_view_screen/{alarmId}".
     */
    public data class NavArgs(
        public val alarmId: Int
    )
}
