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

@Composable
fun ColumnScope.AlarmDropdownMenuContent(
    firstState: MutableState<Boolean>,
    sharedState: MutableState<Boolean>,
    secondState: MutableState<Boolean>,
    thirdState: MutableState<Boolean>
) {
    // Ids 0 and 2 only switch their state on, while id 1 toggles it; every click also clears
    // sharedState.
    DropdownMenuItem(
        text = { Text("Same Local Time") },
        onClick = remember(firstState, sharedState) { MenuToggleAction(firstState, sharedState, 0) },
        leadingIcon = { Icon(Icons.Outlined.AirplanemodeActive, contentDescription = null) }
    )
    HorizontalDivider()
    DropdownMenuItem(
        text = { Text("Show/Hide Logs") },
        onClick = remember(secondState, sharedState) { MenuToggleAction(secondState, sharedState, 1) },
        leadingIcon = MessageIconLambda.instance
    )
    HorizontalDivider()
    DropdownMenuItem(
        text = { Text("Delete Alarm") },
        onClick = remember(thirdState, sharedState) { MenuToggleAction(thirdState, sharedState, 2) },
        leadingIcon = DeleteAlarmIconLambda.instance
    )
}
