/*
 * Renders the body of a repeat-rule dialog in Compose. A switch turns repeating on, and two tabs
 * then let the user pick either a period (a count from 1 to 60 plus a unit code) or an occurrence
 * count (unlimited, or limited from 2 to 60). Every control writes straight into MutableState
 * objects the caller owns, and the layout recomposes from those same states, so the caller keeps
 * the selection between recompositions. The two pickers instead show displayP and displayX, which
 * are plain Ints, so they move only as far as the caller passes new values back in. Cancel and
 * Accept end the flow through the caller's callbacks.
 */
package com.talrivia.a2g.parts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.chargemap.compose.numberpicker.NumberPicker

/**
 * repeatState, tabIdxState, newPState, newPTState, foreverState and newXState are both read and
 * written here. dayStr, weekStr, monStr and yearStr are only labels; the unit this code stores is
 * one of the letters d, w, m or y.
 */
@Composable
fun SelectRepeatDlgContent(
    repeatState: MutableState<Boolean>,
    newPState: MutableIntState,
    tabIdxState: MutableIntState,
    displayP: Int,
    newPTState: MutableState<String>,
    dayStr: String,
    weekStr: String,
    monStr: String,
    yearStr: String,
    foreverState: MutableState<Boolean>,
    newXState: MutableIntState,
    displayX: Int,
    onCancel: () -> Unit,
    onAccept: (Int, String, Int) -> Unit
) {
    // Vertical scroll keeps the Cancel and Accept row reachable when the dialog is shorter than
    // the Period tab, with its picker and four unit rows.
    Column(
        modifier = Modifier
            .padding(1.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // Row 1: Repeat title and switch
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Repeat")
            // Switching on sets the period to 1, the picker's lowest value. Switching off sets it
            // to 0, a value the picker's 1..60 range can never produce.
            Switch(
                checked = repeatState.value,
                onCheckedChange = {
                    repeatState.value = it
                    newPState.intValue = if (it) 1 else 0
                },
                modifier = Modifier.padding(vertical = 4.dp)
            )
        }

        // When repeat is off the tabs are hidden, but the tab index, unit, unlimited flag and
        // count keep their values, so turning repeat back on shows the earlier choices again.
        if (repeatState.value) {
            // Tabs
            TabRow(selectedTabIndex = tabIdxState.intValue) {
                Tab(
                    selected = tabIdxState.intValue == 0,
                    onClick = { tabIdxState.intValue = 0 },
                    text = { Text("Period") }
                )
                Tab(
                    selected = tabIdxState.intValue == 1,
                    onClick = { tabIdxState.intValue = 1 },
                    text = { Text("Number") }
                )
            }

            // Only index 0 shows the Period tab; any other index, not just 1, falls through to the
            // Number tab.
            if (tabIdxState.intValue == 0) {
                // Period Tab
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        Text("Every")
                        // The picker shows displayP and stores the value it reports.
                        NumberPicker(
                            value = displayP,
                            onValueChange = { newPState.intValue = it },
                            range = 1..60
                        )
                    }
                    Spacer(modifier = Modifier.width(32.dp))
                    Column {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The radio and its label set the same code, so tapping either one
                            // selects the unit. If newPTState holds anything other than these four
                            // letters, no radio shows as selected.
                            RadioButton(selected = newPTState.value == "d", onClick = { newPTState.value = "d" })
                            Text(dayStr, modifier = Modifier.clickable { newPTState.value = "d" })
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = newPTState.value == "w", onClick = { newPTState.value = "w" })
                            Text(weekStr, modifier = Modifier.clickable { newPTState.value = "w" })
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = newPTState.value == "m", onClick = { newPTState.value = "m" })
                            Text(monStr, modifier = Modifier.clickable { newPTState.value = "m" })
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = newPTState.value == "y", onClick = { newPTState.value = "y" })
                            Text(yearStr, modifier = Modifier.clickable { newPTState.value = "y" })
                        }
                    }
                }
            } else {
                // Number Tab
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Unlimited is the selected radio whenever foreverState is true, and
                            // Limited is selected in every other case, so exactly one of the two
                            // is always marked.
                            RadioButton(selected = foreverState.value, onClick = { foreverState.value = true })
                            Text("Unlimited", modifier = Modifier.clickable { foreverState.value = true })
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Choosing Limited lifts a negative count to 2, so a limited choice never
                            // keeps -1, which Accept uses to mean unlimited.
                            RadioButton(selected = !foreverState.value, onClick = ResetForeverAndClampX1(foreverState, newXState))
                            Text("Limited", modifier = Modifier.clickable(onClick = ResetForeverAndClampX2(foreverState, newXState)))
                        }
                    }
                    // The count picker appears only for a limited count, and its 2..60 range means
                    // any value it reports is at least 2.
                    if (!foreverState.value) {
                        Spacer(modifier = Modifier.width(32.dp))
                        Column {
                            Row(horizontalArrangement = Arrangement.Center) {
                                NumberPicker(
                                    value = displayX,
                                    onValueChange = SetNewXInt(newXState),
                                    range = 2..60
                                )
                            }
                        }
                    }
                }
            }
        }

        // The divider and button row sit outside the repeat check, so Cancel and Accept show even
        // when repeat is off.
        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.End
        ) {
            // Cancel only calls onCancel. Edits are already in the caller's states, and nothing
            // here puts back their earlier values.
            TextButton(onClick = onCancel) {
                Text("Cancel")
            }
            Spacer(modifier = Modifier.width(16.dp))
            // Repeat off always sends period 0, whatever newPState holds. Unlimited always sends
            // count -1. The period type is sent unchanged even when repeat is off.
            TextButton(
                onClick = AcceptRepeatSelection(onAccept, repeatState, newPState, foreverState, newXState, newPTState)
            ) {
                Text("Accept")
            }
        }
    }
}
