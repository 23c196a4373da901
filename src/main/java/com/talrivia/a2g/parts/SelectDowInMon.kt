/*
 * Shows a list of day codes from a comma-separated string and lets the user add, change or remove
 * them through a dialog. The local selectedDow value picks the dialog mode, and every accepted
 * edit rebuilds the list and reports the whole string through onChange. The parent owns the
 * string, so this list only changes when the caller passes the new value back in.
 * DayOfWeekPlusDialog keeps the code being edited in saveable state and splits it into three
 * digits for its card content.
 */
package com.talrivia.a2g.parts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.talrivia.a2g.models.env

@Composable
public fun SelectDowInMon(selectedDays: String, onChange: (String) -> Unit) {
    // -1: no dialog shown, 0: adding a new day, otherwise the day being edited
    var selectedDow by remember { mutableStateOf(-1) }
    // Dropping empty pieces turns an empty string into an empty list and ignores stray commas, so
    // "12,3," gives ["12","3"].
    val daysList = selectedDays.split(',').filter { it.isNotEmpty() }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        daysList.forEach {
            Row(
                modifier = Modifier.fillMaxWidth().clickable {
                    // Each entry must be integer text or parseInt throws; an entry of "0" would
                    // open the dialog in add mode.
                    selectedDow = Integer.parseInt(it)
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = env.alarmDaysStr(3, it)
                )

                Icon(
                    modifier = Modifier.padding(16.dp),
                    imageVector = Icons.Default.CalendarMonth,
                    contentDescription = "Select Day of Week in Month"
                )
            }
            HorizontalDivider()
        }
        Row(
            modifier = Modifier.fillMaxWidth().clickable {
                selectedDow = 0
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.padding(16.dp),
                text = "Add Day"
            )
            Icon(
                modifier = Modifier.padding(16.dp),
                imageVector = Icons.Outlined.AddCircleOutline,
                contentDescription = "Add Day of Week in Month"
            )
        }

        HorizontalDivider()
        // The dialog leaves composition when selectedDow goes back to -1, which clears its saved
        // state for the next opening.
        if(selectedDow >= 0) {
            DayOfWeekPlusDialog(
                dayNum = selectedDow,
                onAccept = { newValue ->
                    var newDaysList = daysList.toMutableList()
                    if (selectedDow == 0) {
                        // A result of zero or less while adding leaves the list unchanged.
                        if(newValue > 0) {
                            newDaysList.add(newValue.toString())
                        }
                    } else {
                        // Removes every entry equal to the edited code, duplicates included, so a
                        // result of zero or less deletes the day; editing 21 to 45 in "21,34"
                        // gives "34,45".
                        newDaysList = daysList.filter { it != selectedDow.toString() }.toMutableList()
                        if(newValue > 0) {
                            newDaysList.add(newValue.toString())
                        }
                    }
                    newDaysList.sort()
                    onChange(newDaysList.joinToString(","))
                    selectedDow = -1
                },
                onCancel = {
                    selectedDow = -1
                }
            )
        }
    }
}

@Composable
public fun DayOfWeekPlusDialog(
    dayNum : Int,
    onAccept : (Int) -> Unit,
    onCancel : () -> Unit
) {
    // rememberSaveable keeps the value across configuration changes; a new day starts at 11.
    val newDayNum = rememberSaveable {
        mutableIntStateOf(if(dayNum == 0) 11 else dayNum)
    }
    val tabIdx = rememberSaveable {
        mutableStateOf(0)
    }

    // Digits of the day number: hundreds, tens and units (day of week)
    val mon = newDayNum.intValue / 100
    // For 123 this gives mon 1, x 2 and dow 3; the default 11 gives 0, 1 and 1.
    val x = newDayNum.intValue % 100 / 10
    val dow = newDayNum.intValue % 10

    // The empty dismiss callback ignores back presses and outside taps, so only onAccept or
    // onCancel closes the dialog.
    Dialog({}, content = {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp)
        ) {
            // tabIdx and newDayNum are passed as state holders, not values, so any write through
            // them recomposes this dialog and recomputes the three digits.
            with(DayOfWeekPlusDialogCardContent(onAccept, tabIdx, x, newDayNum, mon, dow, onCancel)) {
                Content()
            }
        }
    })
}
