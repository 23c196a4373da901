/*
 * Navigation callback that resets a positive selection value to 0, then opens the select-days
 * screen with the current count and date.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.talrivia.a2g.destinations.SelectDaysScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class SelectDaysNavigationAction(
    private val navigator: DestinationsNavigator,
    private val selectionState: MutableIntState,
    private val countState: MutableIntState,
    private val dateState: MutableState<*>
) : Function0<kotlin.Unit> {
    override fun invoke() {
        // Zero or negative values are left unchanged, so -1 stays -1.
        if (selectionState.intValue > 0) {
            selectionState.intValue = 0
        }
        // dateState must hold a String; any other value or null makes the cast throw after the
        // reset has already happened.
        navigator.navigate(
            SelectDaysScreenDestination(
                countState.intValue,
                dateState.value as String
            )
        )
    }
}
