/*
 * Callable composable that shows alarmViewScreen for one alarm id, using the given navigator.
 */
package com.talrivia.alarm

import androidx.compose.runtime.Composable

class AlarmViewScreenWrapper(
    private val navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    private val alarmId: Int,
    private val flags: Int,
) {
    @Composable
    operator fun invoke() { alarmViewScreen(navigator, alarmId) }
}
