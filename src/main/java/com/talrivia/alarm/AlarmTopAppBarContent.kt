/*
 * Builds the alarm view's top app bar from the current Material theme colours. The title and the
 * navigation icon come from helper composables. The actions slot delegates to
 * AlarmViewTopBarActions and passes it the caller's MutableState flags, so any change made there
 * reaches the screen that owns those flags.
 */
package com.talrivia.alarm

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.Alarm
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AlarmTopAppBarContent(
    alarmId: Int,
    menuExpanded: MutableState<Boolean>,
    showSameLocalDialog: MutableState<Boolean>,
    showLogs: MutableState<Boolean>,
    showDeleteAlarmDialog: MutableState<Boolean>,
    navigator: DestinationsNavigator,
    alarm: Alarm?
) {
    val topAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colorScheme.primaryContainer,
        titleContentColor = MaterialTheme.colorScheme.primary
    )
    TopAppBar(
        title = { TopBarTitleContent(alarmId, 1) },
        navigationIcon = { NavigatorContent(navigator, 0, 7)() },
        actions = {
            with(AlarmViewTopBarActions()) {
                // alarm is null until the caller's loader fills selectedAlarm, so these actions
                // receive null on the first compositions.
                invoke(
                    navigator,
                    alarmId,
                    alarm,
                    menuExpanded,
                    showSameLocalDialog,
                    showLogs,
                    showDeleteAlarmDialog
                )
            }
        },
        colors = topAppBarColors
    )
}
