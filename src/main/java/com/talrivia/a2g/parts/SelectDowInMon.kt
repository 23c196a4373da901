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
    // An empty string, or commas with nothing between them, yields no entries.
    val daysList = selectedDays.split(',').filter { it.isNotEmpty() }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        daysList.forEach {
            Row(
                modifier = Modifier.fillMaxWidth().clickable {
                    // An entry that is not an integer makes parseInt throw when its row is
                    // clicked.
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
                // Zero is the add marker, so a stored entry of "0" would also open the dialog in
                // add mode.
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
        if(selectedDow >= 0) {
            DayOfWeekPlusDialog(
                dayNum = selectedDow,
                onAccept = { newValue ->
                    var daysList2 = daysList.toMutableList()
                    if (selectedDow == 0) {
                        // When adding, a value of zero or less leaves the list unchanged.
                        if(newValue > 0) {
                            daysList2.add(newValue.toString())
                        }
                    } else {
                        // Matches on the text, so every copy of the edited number is dropped, and
                        // an entry written differently, such as "011", stays.
                        daysList2 = daysList.filter { it != selectedDow.toString() }.toMutableList()
                        // A value of zero or less adds nothing here, so accepting it deletes the
                        // edited day.
                        if(newValue > 0) {
                            daysList2.add(newValue.toString())
                        }
                    }
                    daysList2.sort()
                    onChange(daysList2.joinToString(","))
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
    // Seeded once each time the dialog opens; a new day starts at 11, meaning tens 1 and units 1.
    // Later changes to dayNum while it is open are ignored.
    var newDayNum : Int by rememberSaveable {
        mutableIntStateOf(if(dayNum == 0) 11 else dayNum)
    }
    var tabIdx: Int by rememberSaveable {
        mutableStateOf(0)
    }

    // Digits of the day number: hundreds, tens and units (day of week)
    val mon = newDayNum / 100
    val x = newDayNum % 100 / 10
    val dow = newDayNum % 10

    // The dismiss request does nothing, so a back press or a tap outside leaves the dialog open;
    // only Cancel and Accept close it.
    Dialog({}, content = {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp)
        ) {
            Column(
                modifier = Modifier.padding(all = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Seeded from the digits on first composition only; after that just the row clicks
                // change it.
                var infinite by rememberSaveable {
                    mutableStateOf(mon == 1 && x == 0)
                }

                Spacer(modifier = Modifier.padding(vertical = 16.dp))
                Text(text = "Select Day of Week in Month", fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.padding(vertical = 16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Tab(
                        modifier = Modifier.weight(1f),
                        selected = tabIdx == 0,
                        onClick = {
                            tabIdx = 0
                        },
                        content = {
                            Text(
                                modifier = Modifier.padding(vertical = 12.dp),
                                text = "Select Day Number"
                            )
                        }
                    )
                    Tab(
                        modifier = Modifier.weight(1f),
                        selected = tabIdx == 1,
                        onClick = {
                            tabIdx = 1
                        },
                        content = {
                            Text(
                                modifier = Modifier.padding(vertical = 12.dp),
                                text = "Select DOW"
                            )
                        }
                    )
                }
                if(tabIdx == 0) {
                    key(tabIdx) {
                        LazyColumn(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            item {
                                HorizontalDivider()
                                Row(
                                    modifier = Modifier.fillMaxWidth().clickable {
                                        // Only sets the flag; the day number itself is not
                                        // changed.
                                        infinite = true
                                    },
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                        text = "Last"
                                    )

                                    RadioButton(
                                        onClick = {
                                            infinite = true
                                        },
                                        selected = mon == 1 && x == 0
                                    )
                                }
                                HorizontalDivider()
                            }
                            items(12) {
                                Row(
                                    modifier = Modifier.fillMaxWidth().clickable {
                                        infinite = false
                                        // Keeps the units digit and sets the tens from the row
                                        // index: row 2 with units 3 gives 33. Rows 9 to 11 give
                                        // 100 to 120 plus the units, so they also set the hundreds
                                        // digit.
                                        newDayNum = 10 * (it + 1) + dow
                                    },
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                        text = env.monthStr(32 + it)
                                    )

                                    RadioButton(
                                        onClick = {
                                            infinite = false
                                            newDayNum = 10 * (it + 1) + dow
                                        },
                                        selected = newDayNum == (it + 1) * 10 + dow && !infinite
                                    )
                                }
                                HorizontalDivider()
                            }
                        }
                    }
                } else if(tabIdx == 1) {
                    key(tabIdx) {
                        LazyColumn(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            item {
                                HorizontalDivider()
                            }
                            items(7) {
                                Row(
                                    modifier = Modifier.fillMaxWidth().clickable {
                                        // Keeps the hundreds and tens and replaces the units with
                                        // 1 to 7: from 45, the first row gives 41.
                                        newDayNum = (mon * 100) + (x * 10) + it + 1
                                    },
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                        text = env.dayOFWeekStr(51 + it)
                                    )

                                    RadioButton(
                                        onClick = { newDayNum = (mon * 100) + (x * 10) + it + 1 },
                                        selected = newDayNum == (mon * 100) + (x * 10) + it + 1
                                    )
                                }
                                HorizontalDivider()
                            }
                        }
                    }
                }
            }

            val buttonModifier = Modifier.fillMaxWidth()
            HorizontalDivider()
            Row(
                modifier = buttonModifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(
                    modifier = Modifier.weight(1f).padding(vertical = 2.dp),
                    onClick = onCancel,
                    content = {
                        Text(
                            text = "Cancel",
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                )
                VerticalDivider()
                TextButton(
                    modifier = Modifier.weight(1f).padding(vertical = 2.dp),
                    onClick = {
                        onAccept(newDayNum)
                    },
                    content = {
                        Text(
                            text = "Accept",
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                )
            }
        }
    })
}
