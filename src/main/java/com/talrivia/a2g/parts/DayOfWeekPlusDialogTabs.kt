/*
 * Draws two tabs that share one index state. The first tab is selected when the index is 0 and the
 * second when it is 1. Clicking a tab writes its own index back through SelectFirstTab or
 * SelectSecondTab.
 */
package com.talrivia.a2g.parts

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.sp

@Composable
internal fun DayOfWeekPlusDialogTabs(
    tabIdx: MutableState<Int>
) {
    Tab(
        selected = tabIdx.value == 0,
        onClick = remember(tabIdx) { SelectFirstTab(tabIdx) },
        text = { Text(text = "EVERY WEEK", maxLines = 2, fontSize = 12.sp) }
    )
    Tab(
        selected = tabIdx.value == 1,
        onClick = remember(tabIdx) { SelectSecondTab(tabIdx) },
        text = { Text(text = "MONTHLY", maxLines = 2, fontSize = 12.sp) }
    )
}
