package com.talrivia.a2g.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectRepeatDlg(periods: Int, periodType: String, x: Int, onAccept:(p: Int, pt: String, x: Int)->Unit, onCancel:()->Unit) {
    // rememberSaveable keeps these edits across recreation, and the parameters seed them only on
    // first composition.
    var newP by rememberSaveable {mutableIntStateOf(periods)}
    var newPT by rememberSaveable {mutableStateOf(periodType)}
    var repeat by rememberSaveable {mutableStateOf(periods > 0)}
    // Clamps 0 or below to 1 so the slider stays inside its 1..365 range, e.g. newP = 0 shows 1.
    val displayP = if (newP > 0) newP else 1
    // Plural only above 1, so newP = 0 reads "1 Day", matching displayP.
    val dayStr = if (newP > 1) "Days" else "Day"
    val weekStr = if (newP > 1) "Weeks" else "Week"
    val monStr = if (newP > 1) "Months" else "Month"
    val yearStr = if (newP > 1) "Years" else "Year"
    var newX by rememberSaveable {mutableIntStateOf(x)}     // -1 == "until stop"
    var forever by rememberSaveable {mutableStateOf(x == -1)}        // -1 == "until stop"
    // Shows 2 whenever newX is 0 or -1, while newX itself is left unchanged for onAccept.
    val displayX = if (newX > 0) newX else 2
    // Plain remember, so the selected tab goes back to 0 after recreation.
    var tabIdx by remember {mutableIntStateOf(0)}

    // An empty dismiss handler means back and outside taps do not close the dialog, so only Cancel
    // or Accept end it.
    Dialog(onDismissRequest = {}) {
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
            Column(verticalArrangement = Arrangement.Top) {
                Title("Repeat alarm?")

                RadioGrp().Grp(
                    getSel = { repeat },
                    setSel = {
                        repeat = it
                        // switching repeat on needs at least one period
                        if (it && (newP == 0)) newP = 1
                    },
                    mode = listOf("To fight a window period", "To finish a window period"),
                    contHeight = 100
                )
                Divider(thickness = 1.dp, color = Color.Black)
                if (repeat) {
                    TabRow(selectedTabIndex = tabIdx) {
                        Tab(selected = tabIdx == 0, onClick = { tabIdx = 0 }, text = {
                            Text("Day of Week Repeat")
                        })
                        Tab(selected = tabIdx == 1, onClick = { tabIdx = 1 }, text = {
                            Text("Windowing")
                        })
                    }

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("Repeat every")
                        // 363 steps split 1..365 into 364 intervals, one position per whole
                        // number, and toInt() drops any fraction.
                        Slider(value = displayP.toFloat(),
                            onValueChange = {
                                newP = it.toInt()
                            },
                            valueRange = 1f..365f,
                            steps = 363,
                            modifier = Modifier.fillMaxWidth()
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        Text("$displayP ")
                        // Only "s", "d", "m" and "y" get a unit label, and any other newPT shows
                        // the number alone.
                        when (newPT) {
                            "s" -> Text(dayStr)
                            "d" -> Text(weekStr)
                            "m" -> Text(monStr)
                            "y" -> Text(yearStr)
                        }
                    }
                } else {
                    // no repeat SPACE
                    Box(modifier = Modifier.height(20.dp)){ }
                }

                Text("-- Squash toast dialog --")

                RadioGrp().Grp(
                    getSel = { forever },
                    setSel = {
                        forever = it
                    },
                    mode = listOf("To fight a window period", "To finish a window period"),
                    contHeight = 100
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("Fight for: ")
                    Spacer(modifier = Modifier.width(16.dp))
                    OutlinedTextField(
                        value = displayX.toString(),
                        onValueChange = {},
                        modifier = Modifier
                            .width(100.dp)
                            .padding(horizontal = 16.dp),
                        singleLine = true
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text("(seconds)")
                }

                Spacer(modifier = Modifier.height(24.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween){
                    TextButton(onClick = {
                        onCancel()
                    }) { Text("Cancel") }

                    // Passes newX rather than displayX, so -1 ("until stop") reaches the caller
                    // intact.
                    TextButton(onClick = {
                        onAccept(newP, newPT, newX)
                    }) { Text("Accept") }
                }
            }
        }
    }
}
