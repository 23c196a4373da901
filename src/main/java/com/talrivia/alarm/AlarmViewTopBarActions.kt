/*
 * Draws the trailing top bar actions of the alarm view inside a RowScope: edit, share, and an
 * overflow button that opens a dropdown menu. The caller owns every MutableState flag. This code
 * only toggles menuExpanded and passes the three dialog flags on to AlarmDropdownMenuContent.
 * While alarm is still null, the share screen receives empty time and days strings.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.talrivia.a2g.destinations.AlarmShareScreenDestination
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.dispDays
import com.talrivia.a2g.models.dispTime
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Composable for the top bar actions in the Alarm View screen
 */
class AlarmViewTopBarActions {
    @Composable
    operator fun RowScope.invoke(
        navigator: DestinationsNavigator,
        alarmId: Int,
        alarm: Alarm?,
        menuExpanded: MutableState<Boolean>,
        showSameLocalDialog: MutableState<Boolean>,
        showLogs: MutableState<Boolean>,
        showDeleteAlarmDialog: MutableState<Boolean>
    ) {
        // remember, keyed on navigator and alarmId, keeps the same action object across
        // recompositions, so onClick stays stable until either key changes.
        IconButton(
            onClick = remember(navigator, alarmId) { NavigateToNewAlarmAction(navigator, alarmId) },
            content = AlarmViewButtons.editIcon()
        )
        // Opens the share screen for this alarm, with its time and days.
        IconButton(onClick = { navigator.navigate(AlarmShareScreenDestination(alarmId, alarm?.dispTime() ?: "", alarm?.dispDays() ?: "")) }) {
            Icon(Icons.Outlined.Share, contentDescription = "Share Alarm")
        }
        // The Box gives the DropdownMenu a parent to anchor to, so the menu is placed next to the
        // more button.
        Box(
            modifier = Modifier
        ) {
            // Each press flips the flag, so pressing again closes an open menu.
            IconButton(
                onClick = { menuExpanded.value = !menuExpanded.value },
                content = AlarmViewButtons.moreIcon()
            )
            // A dismiss request, such as a tap outside, only clears menuExpanded. The menu content
            // also receives menuExpanded.
            DropdownMenu(
                expanded = menuExpanded.value,
                onDismissRequest = { menuExpanded.value = false },
                content = {
                    AlarmDropdownMenuContent(
                        showSameLocalDialog,
                        menuExpanded,
                        showLogs,
                        showDeleteAlarmDialog,
                    )
                }
            )
        }
    }
}
