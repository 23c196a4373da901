/*
 * Composable function object where kind picks one of three renderings over one state: 0 an icon
 * button, 1 an OK text button, and any other value a set of three tabs.
 */
package com.talrivia.alarm

import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class ScreenContentLambda(
    private val state: MutableState<*>,
    private val kind: Int
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        when (kind) {
            // Each handler sits in remember keyed on state, so the same object survives
            // recompositions and is rebuilt only when a different state arrives.
            0 -> IconButton(onClick = remember(state) { StateSetter(state as MutableState<Any>, 3) }) { PasswordVisibilityIcon(state as MutableState<Boolean>)() }
            1 -> TextButton(
                onClick = remember(state) { ClearFlagLambda(state as MutableState<Boolean>, 1) },
                content = { Text("OK") }
            )
            else -> {
                // This cast is checked, so any state that is not a MutableIntState throws
                // ClassCastException here.
                val s = state as MutableIntState
                // A tab is selected when intValue equals the index it passes to TabSelectAction;
                // for example, intValue 1 highlights Alarms.
                Tab(selected = s.intValue == 0, onClick = remember(s) { TabSelectAction(s, 0) }, text = { Text("Logs") })
                Tab(selected = s.intValue == 1, onClick = remember(s) { TabSelectAction(s, 1) }, text = { Text("Alarms") })
                Tab(selected = s.intValue == 2, onClick = remember(s) { TabSelectAction(s, 2) }, text = { Text("Next Alarm") })
            }
        }
    }
}
