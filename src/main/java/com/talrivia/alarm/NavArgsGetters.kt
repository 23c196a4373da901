/*
 * Maps a navigation-arguments class to the destination that can rebuild it from either a
 * SavedStateHandle or a NavBackStackEntry. The reified extensions pass T's Java class to the
 * matching overload. That overload compares the class against each listed NavArgs class and calls
 * that destination's argsFrom. An unlisted class throws IllegalStateException via error.
 */
package com.talrivia.alarm

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import com.talrivia.a2g.destinations.AlarmEditScreenDestination
import com.talrivia.a2g.destinations.AlarmShareScreenDestination
import com.talrivia.a2g.destinations.AlarmViewScreenDestination
import com.talrivia.a2g.destinations.ContactEditScreenDestination
import com.talrivia.a2g.destinations.SelectDaysScreenDestination
import com.talrivia.a2g.destinations.SelectSoundScreenDestination

/**
 * Example: handle.navArgs<AlarmEditScreenDestination.NavArgs>() becomes
 * navArgs(AlarmEditScreenDestination.NavArgs::class.java, handle), which returns
 * AlarmEditScreenDestination.argsFrom(handle).
 */
inline fun <reified T> SavedStateHandle.navArgs(): T = navArgs(T::class.java, this)

inline fun <reified T> NavBackStackEntry.navArgs(): T = navArgs(T::class.java, this)

/**
 * Each branch returns the class it matched, which is what makes the final cast to T hold. A new
 * destination needs a branch here and the same branch in the NavBackStackEntry overload below.
 */
fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
    return when (argsClass) {
        AlarmEditScreenDestination.NavArgs::class.java -> AlarmEditScreenDestination.argsFrom(argsContainer)
        AlarmShareScreenDestination.NavArgs::class.java -> AlarmShareScreenDestination.argsFrom(argsContainer)
        AlarmViewScreenDestination.NavArgs::class.java -> AlarmViewScreenDestination.argsFrom(argsContainer)
        ContactEditScreenDestination.NavArgs::class.java -> ContactEditScreenDestination.argsFrom(argsContainer)
        SelectDaysScreenDestination.NavArgs::class.java -> SelectDaysScreenDestination.argsFrom(argsContainer)
        SelectSoundScreenDestination.NavArgs::class.java -> SelectSoundScreenDestination.argsFrom(argsContainer)
        else -> error("Class $argsClass is not a navigation arguments class!")
    } as T
}

fun <T> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T {
    return when (argsClass) {
        AlarmEditScreenDestination.NavArgs::class.java -> AlarmEditScreenDestination.argsFrom(argsContainer)
        AlarmShareScreenDestination.NavArgs::class.java -> AlarmShareScreenDestination.argsFrom(argsContainer)
        AlarmViewScreenDestination.NavArgs::class.java -> AlarmViewScreenDestination.argsFrom(argsContainer)
        ContactEditScreenDestination.NavArgs::class.java -> ContactEditScreenDestination.argsFrom(argsContainer)
        SelectDaysScreenDestination.NavArgs::class.java -> SelectDaysScreenDestination.argsFrom(argsContainer)
        SelectSoundScreenDestination.NavArgs::class.java -> SelectSoundScreenDestination.argsFrom(argsContainer)
        else -> error("Class $argsClass is not a navigation arguments class!")
    } as T
}
