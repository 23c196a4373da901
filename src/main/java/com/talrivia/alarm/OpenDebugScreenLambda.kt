/*
 * Click handler that, when invoked, uses the captured navigator to move to the debug screen
 * destination.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.DebugScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlin.Unit

internal class OpenDebugScreenLambda(private val navigator: DestinationsNavigator) : () -> Unit {
    override fun invoke() {
        navigator.navigate(DebugScreenDestination)
    }
}
