/*
 * Maps the alarm share screen to a navigation route with three path arguments: an Int alarm id and
 * two strings for time and days. Callers build a Direction through invoke, which appends the
 * serialized values to baseRoute in the same order as the placeholders in route. The argsFrom
 * overloads read the values back from a Bundle or a SavedStateHandle, using the names declared in
 * arguments. Content then hands the decoded arguments, a navigator and a result recipient to
 * AlarmShareScreen.
 */
package com.talrivia.a2g.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Generated class from [com.talrivia.alarm.AlarmShareScreen].
 */
public object AlarmShareScreenDestination : TypedDestination<AlarmShareScreenDestination.NavArgs> {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "alarm_share_screen"

    /**
     * Placeholder names must match the keys in arguments and both argsFrom overloads, and their
     * order must match the segments invoke appends, or decoding will miss values.
     */
    override val route: String = "alarm_share_screen/{alarmId}/{alarmTime}/{alarmDays}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("alarmId") { type = DestinationsIntNavType },
            navArgument("alarmTime") { type = DestinationsStringNavType },
            navArgument("alarmDays") { type = DestinationsStringNavType }
        )

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // Every argument is mandatory: a null from safeGet ends in a RuntimeException naming the
        // key rather than falling back to a default.
        val alarmId = DestinationsIntNavType.safeGet(bundle, "alarmId") ?: throw
                RuntimeException("'alarmId' argument is mandatory, but was not present!")
        val alarmTime = DestinationsStringNavType.safeGet(bundle, "alarmTime") ?: throw
                RuntimeException("'alarmTime' argument is mandatory, but was not present!")
        val alarmDays = DestinationsStringNavType.safeGet(bundle, "alarmDays") ?: throw
                RuntimeException("'alarmDays' argument is mandatory, but was not present!")
        return NavArgs(
            alarmId = alarmId, alarmTime = alarmTime, alarmDays = alarmDays
        )
    }

    /**
     * Applies the same three checks and error messages as the Bundle overload, but reads from a
     * SavedStateHandle, so both sources produce identical NavArgs.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val alarmId = DestinationsIntNavType.get(savedStateHandle, "alarmId") ?: throw
                RuntimeException("'alarmId' argument is mandatory, but was not present!")
        val alarmTime = DestinationsStringNavType.get(savedStateHandle, "alarmTime") ?: throw
                RuntimeException("'alarmTime' argument is mandatory, but was not present!")
        val alarmDays = DestinationsStringNavType.get(savedStateHandle, "alarmDays") ?: throw
                RuntimeException("'alarmDays' argument is mandatory, but was not present!")
        return NavArgs(
            alarmId = alarmId, alarmTime = alarmTime, alarmDays = alarmDays
        )
    }

    override fun invoke(navArgs: NavArgs): Direction =
        invoke(navArgs.alarmId, navArgs.alarmTime, navArgs.alarmDays)

    /**
     * For example, invoke(7, t, d) yields baseRoute followed by "/" and serializeValue(7), then
     * the serialized t and d, each after its own slash, lining up with
     * {alarmId}/{alarmTime}/{alarmDays}.
     */
    public operator fun invoke(
        alarmId: Int,
        alarmTime: String,
        alarmDays: String
    ): Direction = Direction(baseRoute + 
        "/${DestinationsIntNavType.serializeValue(alarmId)}" +
        "/${DestinationsStringNavType.serializeValue("alarmTime", alarmTime)}" +
        "/${DestinationsStringNavType.serializeValue("alarmDays", alarmDays)}"
        )

    @Composable
    public override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        // The recipient is typed to SelectContactScreenDestination with a String result, so the
        // share screen can receive a String that screen sends back.
        val resultRecipient = resultRecipient<
                SelectContactScreenDestination, String>()
        com.talrivia.alarm.AlarmShareScreen(
            navigator = destinationsNavigator,
            resultRecipient = resultRecipient,
            alarmId = args.alarmId,
            alarmTime = args.alarmTime,
            alarmDays = args.alarmDays
        )
    }

    /**
     * Type safe arguments for route "alarm_share_screen/{alarmId}/{alarmTime}/{alarmDays}".
     */
    public data class NavArgs(
        public val alarmId: Int,
        public val alarmTime: String,
        public val alarmDays: String
    )
}
