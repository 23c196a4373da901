/*
 * Draws two tabs that share one index state. Clicking Mobile writes 0 and clicking Device writes
 * 1. Each tab shows as selected only while the index equals its value, so any other value selects
 * neither tab.
 */
package com.talrivia.a2g.parts

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

@Composable
fun SelectSoundTabs(
    tabIdx: MutableIntState
) {
    Tab(
        selected = tabIdx.intValue == 0,
        onClick = { tabIdx.intValue = 0 },
        text = { Text("Mobile") }
    )
    Tab(
        selected = tabIdx.intValue == 1,
        onClick = { tabIdx.intValue = 1 },
        text = { Text("Device") }
    )
}
