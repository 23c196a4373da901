package com.talrivia.alarm

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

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
        text = previewLambda,
        onClick = remember(firstState, sharedState) { MenuToggleAction(firstState, sharedState, 0) },
        leadingIcon = iconLambda
    )
    HorizontalDivider()
    DropdownMenuItem(
        text = previewLambda2,
        onClick = remember(secondState, sharedState) { MenuToggleAction(secondState, sharedState, 1) },
        leadingIcon = rowLambda
    )
    HorizontalDivider()
    DropdownMenuItem(
        text = previewLambda3,
        onClick = remember(thirdState, sharedState) { MenuToggleAction(thirdState, sharedState, 2) },
        leadingIcon = cardLambda
    )
}
