/*
 * Fills a dropdown menu with three items for same local time, showing or hiding logs, and deleting
 * the alarm, with dividers between them. Each click handler is a MenuToggleAction built from the
 * flag it drives, menuExpanded and a numeric id. remember keeps that instance across
 * recompositions until one of its key states changes.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AirplanemodeActive
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

/**
 * As a ColumnScope extension, this can only be called where a column scope receiver exists, such
 * as a menu's content block, and the caller owns all four states.
 */
@Composable
fun ColumnScope.AlarmDropdownMenuContent(
    showSameLocalDialog: MutableState<Boolean>,
    menuExpanded: MutableState<Boolean>,
    showLogs: MutableState<Boolean>,
    showDeleteAlarmDialog: MutableState<Boolean>
) {
    // Ids 0 and 2 only switch their state on, while id 1 toggles it; every click also clears
    // menuExpanded.
    DropdownMenuItem(
        text = { Text("Same Local Time") },
        onClick = remember(showSameLocalDialog, menuExpanded) { MenuToggleAction(showSameLocalDialog, menuExpanded, 0) },
        leadingIcon = { Icon(Icons.Outlined.AirplanemodeActive, contentDescription = null) }
    )
    HorizontalDivider()
    DropdownMenuItem(
        text = { Text("Show/Hide Logs") },
        onClick = remember(showLogs, menuExpanded) { MenuToggleAction(showLogs, menuExpanded, 1) },
        leadingIcon = MessageIconLambda.instance
    )
    HorizontalDivider()
    DropdownMenuItem(
        text = { Text("Delete Alarm") },
        onClick = remember(showDeleteAlarmDialog, menuExpanded) { MenuToggleAction(showDeleteAlarmDialog, menuExpanded, 2) },
        leadingIcon = DeleteAlarmIconLambda.instance
    )
}
