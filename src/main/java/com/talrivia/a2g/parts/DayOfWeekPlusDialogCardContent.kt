/*
 * Builds a Compose dialog body that lets the user pick a weekday occurrence and hands the result
 * back as one packed integer. Content draws a header with a close icon, a tab row bound to tabIdx,
 * then either the monthly panel of ordinal and weekday radio buttons or the yearly panel of month
 * radio buttons, and finally Cancel and OK buttons. Each radio button and its text label call the
 * same top-level pick function, which writes a rebuilt value into the shared newDayNum state. The
 * caller hears back only when OK passes the current newDayNum to onAccept, the close icon passes 0
 * to onAccept, or Cancel calls onCancel.
 */
package com.talrivia.a2g.parts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrivia.alarm.CancelIconLambda

/**
 * Dialog body for choosing a weekday occurrence, such as the second Tuesday, either every month or
 * in one month of the year. The choice is packed into newDayNum as month * 100 + ordinal * 10 +
 * dow. x, mon and dow are plain values fixed when the class is built, so they decide which radio
 * buttons show as selected. newDayNum is only written here and never read back for display.
 */
internal class DayOfWeekPlusDialogCardContent(
    private val onAccept: (Int) -> Unit,
    private val tabIdx: MutableState<Int>,
    private val x: Int,
    private val newDayNum: MutableIntState,
    private val mon: Int,
    private val dow: Int,
    private val onCancel: () -> Unit
) {
    /**
     * Declared as a ColumnScope extension, so it can only be called inside a ColumnScope receiver,
     * but it lays out its own inner Column and uses no scope-specific modifier from the receiver.
     */
    @Composable
    fun ColumnScope.Content() {
        // A remembered ScrollState keeps the scroll offset across recompositions, so switching
        // tabs or tapping a choice does not jump back to the top; the yearly panel stacks seven
        // rows in its first column and the whole body can be taller than the dialog.
        Column (modifier = Modifier
            .padding(1.dp)
            .verticalScroll(rememberScrollState())
        ){
            // SpaceBetween pushes the title to the left edge and the close icon to the right edge
            // of the header row.
            Row(modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ){
                Text("Day of Week in Month", modifier = Modifier.padding(start=16.dp))
                // The close icon does not call onCancel; it goes through onAccept with a fixed 0,
                // so the caller gets the same callback as OK but with a value whose month, ordinal
                // and weekday parts are all 0.
                IconButton(onClick = { onDismissIcon(onAccept) }) {
                    CancelIconLambda()
                }
            }
            // TabRow takes its highlight from tabIdx.value, and the branch below reads the same
            // state, so a single write to tabIdx changes both the highlighted tab and the panel
            // shown on the next recomposition.
            TabRow(selectedTabIndex = tabIdx.value) {
                // The tabs receive the MutableState itself rather than its current value, so they
                // have access to both read and write the selected index.
                DayOfWeekPlusDialogTabs(tabIdx)
            }
            // Only index 0 shows the monthly panel; every other value, including negative or
            // out-of-range ones, falls through to the yearly panel.
            if (tabIdx.value == 0){
                //This is Monthly By Day Of Week
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ){
                    // The ordinals go in this left column and the weekdays in the right one;
                    // SpaceEvenly on the enclosing Row spreads the two columns across the width.
                    Column (verticalArrangement = Arrangement.Top){
                        Row(verticalAlignment = Alignment.CenterVertically){
                            // Ordinal buttons compare against x, not newDayNum. Each handler keeps
                            // the passed mon and dow and replaces only the tens digit.
                            RadioButton(
                                selected = (x == 1) ,
                                onClick = { pickFirst(newDayNum, mon, dow) })
                            // The label is clickable with the same handler as its radio button, so
                            // tapping the word or the button writes the same value; every row in
                            // both panels repeats this pairing.
                            Text("First", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickFirst(newDayNum, mon, dow) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (x == 2) ,
                                onClick = { pickSecond(newDayNum, mon, dow) })
                            Text("Second", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickSecond(newDayNum, mon, dow) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (x == 3) ,
                                onClick = { pickThird(newDayNum, mon, dow) })
                            Text("Third", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickThird(newDayNum, mon, dow) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (x == 4) ,
                                onClick = { pickFourth(newDayNum, mon, dow) })
                            Text("Fourth", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickFourth(newDayNum, mon, dow) })
                            )
                        }
                        // "Last" is stored as ordinal 9, not 5. A value of 9 in the tens
                        // place means the final such weekday of the month. For example, last
                        // Friday in March is 300 + 90 + 5 = 395.
                        Row(verticalAlignment = Alignment.CenterVertically){
                            // Passing the current mon and dow means a Last pick inside the monthly
                            // tab still keeps any month already fixed in mon.
                            RadioButton(
                                selected = (x == 9) ,
                                onClick = { pickLast(newDayNum, mon, dow) })
                            Text("Last", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickLast(newDayNum, mon, dow) })
                            )
                        }
                    }//End Column
                    // Weekdays run 1 for Monday through 7 for Sunday and occupy the units
                    // digit. Each handler keeps the passed x and mon. For example, with x = 2 and
                    // mon = 3, Tuesday gives 300 + 20 + 2 = 322.
                    Column (verticalArrangement = Arrangement.Top){
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (dow == 1) ,
                                onClick = { pickMonday(mon, x, newDayNum) })
                            Text("Monday", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickMonday(mon, x, newDayNum) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (dow == 2) ,
                                onClick = { pickTuesday(mon, x, newDayNum) })
                            Text("Tuesday", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickTuesday(mon, x, newDayNum) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (dow == 3) ,
                                onClick = { pickWednesday(mon, x, newDayNum) })
                            Text("Wednesday", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickWednesday(mon, x, newDayNum) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (dow == 4) ,
                                onClick = { pickThursday(mon, x, newDayNum) })
                            Text("Thursday", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickThursday(mon, x, newDayNum) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (dow == 5) ,
                                onClick = { pickFriday(mon, x, newDayNum) })
                            Text("Friday", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickFriday(mon, x, newDayNum) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (dow == 6) ,
                                onClick = { pickSaturday(mon, x, newDayNum) })
                            Text("Saturday", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickSaturday(mon, x, newDayNum) })
                            )
                        }
                        // Sunday is 7, not 0, so no weekday button leaves the units digit at 0.
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (dow == 7) ,
                                onClick = { pickSunday(mon, x, newDayNum) })
                            Text("Sunday", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickSunday(mon, x, newDayNum) })
                            )
                        }
                    }//End Column
                }//End Row
            }
            else {
                //This is a yearly tab
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // In the yearly panel each choice keeps the passed x and dow and sets only the
                    // month part. January to December map to 1 to 12 in the hundreds.
                    Column (verticalArrangement = Arrangement.Top){
                        Row(verticalAlignment = Alignment.CenterVertically){
                            // Month 0 means every month. It is the only way to clear a month once
                            // one is set, leaving the hundreds at 0. For example, x = 1 and
                            // dow = 1 give 11.
                            RadioButton(
                                selected = (mon == 0) ,
                                onClick = { pickMonthly(newDayNum, x, dow) })
                            // Monthly calls pickMonthly rather than pickMonth, so the hundreds
                            // term is dropped instead of being set to a month number.
                            Text("Monthly", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickMonthly(newDayNum, x, dow) })
                            )
                        }
                        // The month arrives as a literal while x and dow come from the
                        // constructor; January with x = 9 and dow = 1 gives 100 + 90 + 1 = 191,
                        // the last Monday in January.
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (mon == 1) ,
                                onClick = { pickMonth(newDayNum, x, dow, 1) })
                            Text("January", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickMonth(newDayNum, x, dow, 1) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (mon == 2) ,
                                onClick = { pickMonth(newDayNum, x, dow, 2) })
                            Text("February", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickMonth(newDayNum, x, dow, 2) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (mon == 3) ,
                                onClick = { pickMonth(newDayNum, x, dow, 3) })
                            Text("March", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickMonth(newDayNum, x, dow, 3) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (mon == 4) ,
                                onClick = { pickMonth(newDayNum, x, dow, 4) })
                            Text("April", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickMonth(newDayNum, x, dow, 4) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (mon == 5) ,
                                onClick = { pickMonth(newDayNum, x, dow, 5) })
                            Text("May", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickMonth(newDayNum, x, dow, 5) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (mon == 6) ,
                                onClick = { pickMonth(newDayNum, x, dow, 6) })
                            Text("June", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickMonth(newDayNum, x, dow, 6) })
                            )
                        }
                    }//End Column
                    // The enclosing Row aligns its columns to the Bottom, and this column has one
                    // row fewer than the first, so July sits level with January and December level
                    // with June.
                    Column (verticalArrangement = Arrangement.Top) {
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (mon == 7) ,
                                onClick = { pickMonth(newDayNum, x, dow, 7) })
                            Text("July", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickMonth(newDayNum, x, dow, 7) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (mon == 8) ,
                                onClick = { pickMonth(newDayNum, x, dow, 8) })
                            Text("August", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickMonth(newDayNum, x, dow, 8) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (mon == 9) ,
                                onClick = { pickMonth(newDayNum, x, dow, 9) })
                            Text("September", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickMonth(newDayNum, x, dow, 9) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (mon == 10) ,
                                onClick = { pickMonth(newDayNum, x, dow, 10) })
                            Text("October", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickMonth(newDayNum, x, dow, 10) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (mon == 11) ,
                                onClick = { pickMonth(newDayNum, x, dow, 11) })
                            Text("November", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickMonth(newDayNum, x, dow, 11) })
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically){
                            RadioButton(
                                selected = (mon == 12) ,
                                onClick = { pickMonth(newDayNum, x, dow, 12) })
                            Text("December", modifier= Modifier
                                .padding(end = 8.dp)
                                .clickable(onClick = { pickMonth(newDayNum, x, dow, 12) })
                            )
                        }
                    }//End Column
                }
            }//End if checking for monthly by day of week or yearly
            // Spacer before divider
            Spacer(modifier = Modifier.height(8.dp))
            HorizontalDivider()
            // Arrangement.End packs Cancel and OK against the right edge in that order, with a 16
            // dp spacer between them.
            Row(modifier = Modifier
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // Cancel button
                TextButton(onClick = onCancel
                ) {
                    // Cancel calls onCancel with no argument, so whatever the picks wrote to
                    // newDayNum stays in that state and is not reported.
                    Text("Cancel")
                }
                // Spacer
                Spacer(modifier = Modifier.width(16.dp))
                // OK button
                TextButton(onClick = {
                    acceptDayOfWeek(onAccept, newDayNum)
                }) {
                    // OK is the only control that reports the packed choice; the close icon and
                    // Cancel never read newDayNum.
                    Text("OK")
                }
            }//End of Row with Cancel, and Ok buttons

        }//End of Column
    }
}

// newDayNum holds month * 100 + ordinal * 10 + day of week
private fun onDismissIcon(onAccept: (Int) -> Unit) {
    // Sends a literal 0, which decodes by the packing formula as month 0, ordinal 0 and weekday 0.
    onAccept(0)
}

/**
 * Sets the ordinal to 1 while keeping the passed dow and mon. For example, dow = 5 and mon = 0
 * give 15, meaning the first Friday of every month.
 */
private fun pickFirst(newDayNum: MutableIntState, mon: Int, dow: Int) {
    // The tens place is a literal 10 rather than x * 10, so the current x is ignored; mon and dow
    // are the constructor values passed in by Content, not digits read back from newDayNum.
    newDayNum.intValue = (mon * 100) + 10 + dow
}

/**
 * Same shape as pickFirst with 20 in the tens place. For example, mon = 0 and dow = 3 give 23, the
 * second Wednesday of every month.
 */
private fun pickSecond(newDayNum: MutableIntState, mon: Int, dow: Int) {
    newDayNum.intValue = (mon * 100) + 20 + dow
}

/**
 * For example, mon = 6 and dow = 1 give 600 + 30 + 1 = 631, the third Monday in June.
 */
private fun pickThird(newDayNum: MutableIntState, mon: Int, dow: Int) {
    newDayNum.intValue = (mon * 100) + 30 + dow
}

/**
 * For example, mon = 11 and dow = 7 give 1100 + 40 + 7 = 1147, the fourth Sunday in November.
 */
private fun pickFourth(newDayNum: MutableIntState, mon: Int, dow: Int) {
    newDayNum.intValue = (mon * 100) + 40 + dow
}

/**
 * Uses 90, the marker for the last occurrence. The other ordinal handlers use 10 to 40.
 */
private fun pickLast(newDayNum: MutableIntState, mon: Int, dow: Int) {
    // For example, mon = 0 and dow = 5 give 95, the last Friday of every month.
    newDayNum.intValue = (mon * 100) + 90 + dow
}

/**
 * The weekday handlers rebuild the whole value from x and mon with a fixed units digit. A
 * selection made earlier in this dialog but not yet in x or mon is not carried over. For example,
 * with x = 4 and mon = 12, Monday gives 1200 + 40 + 1 = 1241.
 */
private fun pickMonday(mon: Int, x: Int, newDayNum: MutableIntState) {
    // The units digit is a literal here, so the constructor dow is not read at all; only x and mon
    // carry over.
    newDayNum.intValue = (mon * 100) + (x * 10) + 1
}

/**
 * Parameter order is mon, x, state here, while the ordinal handlers take state, mon, dow and the
 * month handlers take state, x, dow; every value parameter is an Int, so a swapped argument still
 * compiles and silently moves a digit.
 */
private fun pickTuesday(mon: Int, x: Int, newDayNum: MutableIntState) {
    newDayNum.intValue = (mon * 100) + (x * 10) + 2
}

/**
 * For example, x = 1 and mon = 0 give 13, the first Wednesday of every month.
 */
private fun pickWednesday(mon: Int, x: Int, newDayNum: MutableIntState) {
    newDayNum.intValue = (mon * 100) + (x * 10) + 3
}

/**
 * For example, x = 9 and mon = 2 give 200 + 90 + 4 = 294, the last Thursday in February.
 */
private fun pickThursday(mon: Int, x: Int, newDayNum: MutableIntState) {
    newDayNum.intValue = (mon * 100) + (x * 10) + 4
}

/**
 * For example, x = 3 and mon = 5 give 500 + 30 + 5 = 535, the third Friday in May.
 */
private fun pickFriday(mon: Int, x: Int, newDayNum: MutableIntState) {
    newDayNum.intValue = (mon * 100) + (x * 10) + 5
}

/**
 * For example, x = 2 and mon = 0 give 26, the second Saturday of every month.
 */
private fun pickSaturday(mon: Int, x: Int, newDayNum: MutableIntState) {
    newDayNum.intValue = (mon * 100) + (x * 10) + 6
}

/**
 * With x = 9 and mon = 12 this gives 1200 + 90 + 7 = 1297, the largest value any handler here
 * writes while mon stays 0 to 12 and x and dow stay single digits.
 */
private fun pickSunday(mon: Int, x: Int, newDayNum: MutableIntState) {
    newDayNum.intValue = (mon * 100) + (x * 10) + 7
}

/**
 * Writes the same value pickMonth would with month 0, so the result stays below 100 whenever x and
 * dow are single digits; for example, x = 9 and dow = 2 give 92.
 */
private fun pickMonthly(newDayNum: MutableIntState, x: Int, dow: Int) {
    newDayNum.intValue = (x * 10) + dow
}

/**
 * month is expected to be 1 to 12. For example, x = 3, dow = 7 and month = 11 give
 * 1100 + 30 + 7 = 1137. The fields decode as value / 100, (value % 100) / 10 and value % 10.
 */
private fun pickMonth(newDayNum: MutableIntState, x: Int, dow: Int, month: Int) {
    // The fields stay separable only while x and dow are 0 to 9 and month is not negative; a dow
    // of 10 with x = 1 and month 0 would give 20 and read back as ordinal 2 with weekday 0.
    newDayNum.intValue = (month * 100) + (x * 10) + dow
}

private fun acceptDayOfWeek(onAccept: (Int) -> Unit, newDayNum: MutableIntState) {
    // Reads intValue at the moment OK is tapped, so the value sent is whatever the last pick
    // handler wrote, or the value newDayNum already held when it was handed to the class if no
    // pick was made.
    onAccept(newDayNum.intValue)
}
