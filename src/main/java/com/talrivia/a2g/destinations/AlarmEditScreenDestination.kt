/*
 * Declares the navigation destination for the alarm edit screen, which carries seven mandatory
 * arguments as path segments of a single route. Callers build a Direction through invoke, with
 * either separate values or a NavArgs, and each value is serialized into the path in template
 * order. On arrival, argsFrom rebuilds NavArgs from a Bundle or a SavedStateHandle and throws if
 * any argument is absent. Content unpacks the arguments, obtains result recipients for the sound
 * and days selection destinations, and hands them with the navigator to AlarmEditScreen.
 */
package com.talrivia.a2g.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.talrivia.alarm.AlarmEditScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction

/**
* generated route for [com.talrivia.alarm.AlarmEditScreen]
*/
object AlarmEditScreenDestination : TypedDestination<AlarmEditScreenDestination.NavArgs> {

@get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
override val baseRoute = "alarm_edit_screen"

/**
 * Placeholder names must match the navArgument names below and the segment order in invoke, or an
 * argument stays unresolved and argsFrom throws; for example invoke(3, d, 7, 30, n, 1, s) fills
 * the slots as alarm_edit_screen/3/<d>/7/30/<n>/1/<s>.
 */
override val route = baseRoute + "/{alarmId}/{defDate}/{defHour}/{defMin}/{defName}/{defSrcType}/{defSrcId}"

/**
 * A new list is built on each access; no argument sets a default or nullability, so all seven must
 * be present in the path.
 */
override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("alarmId") { type = DestinationsIntNavType },
        navArgument("defDate") { type = DestinationsStringNavType },
        navArgument("defHour") { type = DestinationsIntNavType },
        navArgument("defMin") { type = DestinationsIntNavType },
        navArgument("defName") { type = DestinationsStringNavType },
        navArgument("defSrcType") { type = DestinationsIntNavType },
        navArgument("defSrcId") { type = DestinationsStringNavType }
)

/**
 * Field order defines the componentN functions that the destructuring in Content depends on.
 */
data class NavArgs(
val alarmId: Int,
val defDate: String,
val defHour: Int,
val defMin: Int,
val defName: String,
val defSrcType: Int,
val defSrcId: String
)

override fun argsFrom(bundle: Bundle?): NavArgs {
    // safeGet yields null for a missing key, and that null becomes an exception naming the key, so
    // an incomplete bundle fails at the first missing argument in declaration order.
    return NavArgs(
            alarmId = DestinationsIntNavType.safeGet(bundle, "alarmId")
                ?: throw RuntimeException("'alarmId' argument is mandatory, but was not present!"),
            defDate = DestinationsStringNavType.safeGet(bundle, "defDate")
                ?: throw RuntimeException("'defDate' argument is mandatory, but was not present!"),
            defHour = DestinationsIntNavType.safeGet(bundle, "defHour")
                ?: throw RuntimeException("'defHour' argument is mandatory, but was not present!"),
            defMin = DestinationsIntNavType.safeGet(bundle, "defMin")
                ?: throw RuntimeException("'defMin' argument is mandatory, but was not present!"),
            defName = DestinationsStringNavType.safeGet(bundle, "defName")
                ?: throw RuntimeException("'defName' argument is mandatory, but was not present!"),
            defSrcType = DestinationsIntNavType.safeGet(bundle, "defSrcType")
                ?: throw RuntimeException("'defSrcType' argument is mandatory, but was not present!"),
            defSrcId = DestinationsStringNavType.safeGet(bundle, "defSrcId")
                ?: throw RuntimeException("'defSrcId' argument is mandatory, but was not present!")
    )
}

override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
    // Mirrors the Bundle overload key for key and type for type, so both sources give the same
    // NavArgs for one route.
    return NavArgs(
    	    alarmId = DestinationsIntNavType.get(savedStateHandle, "alarmId")
                ?: throw RuntimeException("'alarmId' argument is mandatory, but was not present!"),
            defDate = DestinationsStringNavType.get(savedStateHandle, "defDate")
                ?: throw RuntimeException("'defDate' argument is mandatory, but was not present!"),
            defHour = DestinationsIntNavType.get(savedStateHandle, "defHour")
                ?: throw RuntimeException("'defHour' argument is mandatory, but was not present!"),
            defMin = DestinationsIntNavType.get(savedStateHandle, "defMin")
                ?: throw RuntimeException("'defMin' argument is mandatory, but was not present!"),
            defName = DestinationsStringNavType.get(savedStateHandle, "defName")
                ?: throw RuntimeException("'defName' argument is mandatory, but was not present!"),
            defSrcType = DestinationsIntNavType.get(savedStateHandle, "defSrcType")
                ?: throw RuntimeException("'defSrcType' argument is mandatory, but was not present!"),
            defSrcId = DestinationsStringNavType.get(savedStateHandle, "defSrcId")
                ?: throw RuntimeException("'defSrcId' argument is mandatory, but was not present!")
    )
}

operator fun invoke(
    alarmId: Int,
    defDate: String,
    defHour: Int,
    defMin: Int,
    defName: String,
    defSrcType: Int,
    defSrcId: String
): Direction {
    // String serializers also take the argument name while Int ones take only the value;
    // concatenation order must follow the route template, since segments are matched by position.
    val dest: String = baseRoute +
        "/${DestinationsIntNavType.serializeValue(alarmId)}" +
        "/${DestinationsStringNavType.serializeValue("defDate", defDate)}" +
        "/${DestinationsIntNavType.serializeValue(defHour)}" +
        "/${DestinationsIntNavType.serializeValue(defMin)}" +
        "/${DestinationsStringNavType.serializeValue("defName", defName)}" +
        "/${DestinationsIntNavType.serializeValue(defSrcType)}" +
        "/${DestinationsStringNavType.serializeValue("defSrcId", defSrcId)}"
        return Direction(dest)
}

override operator fun invoke(navArgs: NavArgs): Direction {
    // Delegating keeps both overloads producing identical route strings for equal arguments.
    return invoke(
        alarmId = navArgs.alarmId,
        defDate = navArgs.defDate,
        defHour = navArgs.defHour,
        defMin = navArgs.defMin,
        defName = navArgs.defName,
        defSrcType = navArgs.defSrcType,
        defSrcId = navArgs.defSrcId
    )
}

@Composable
override fun DestinationScope<NavArgs>.Content() {
    // Destructuring is positional, so reordering NavArgs fields would silently swap same-typed
    // values such as defHour and defMin, or defDate and defName.
    val (alarmId, defDate, defHour, defMin, defName, defSrcType, defSrcId) = navArgs
    // Receives the String result that the sound selection destination sends back to this screen.
    val selectSoundScreenResultRecipient =
            resultRecipient<SelectSoundScreenDestination, String>()
    // Receives the String result sent back by the days selection destination.
    val selectDaysScreenResultRecipient =
            resultRecipient<SelectDaysScreenDestination, String>()
        // The navigator is passed along so the edit screen can open the selection destinations
        // whose results arrive through the two recipients.
        AlarmEditScreen(
        destinationsNavigator = destinationsNavigator,
        selectSoundScreenResultRecipient = selectSoundScreenResultRecipient,
        selectDaysScreenResultRecipient = selectDaysScreenResultRecipient,
        alarmId = alarmId,
        defDate = defDate,
        defHour = defHour,
        defMin = defMin,
        defName = defName,
        defSrcType = defSrcType,
        defSrcId = defSrcId
    )
}
}
