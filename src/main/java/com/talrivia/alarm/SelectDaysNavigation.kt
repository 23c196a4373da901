/*
 * Opens the day-selection screen with the current selected-days value and label, first setting
 * dayCount to zero if it is positive.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.talrivia.a2g.destinations.SelectDaysScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class SelectDaysNavigation(
    val navigator: DestinationsNavigator,
    val dayCount: MutableIntState,
    val selectedDays: MutableIntState,
    val label: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // A negative or zero dayCount is left unchanged.
        if (dayCount.intValue > 0) dayCount.intValue = 0
        navigator.navigate(SelectDaysScreenDestination(selectedDays.intValue, label.value))
    }
}
