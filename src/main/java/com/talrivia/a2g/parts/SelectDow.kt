/*
 * Renders a checklist for choosing weekdays, stored as a comma-separated string of codes where "1"
 * to "7" run Monday to Sunday and "0" is the Everyday row. SelectDow holds no state of its own. It
 * splits the string it is given to decide which boxes are checked. Each tap goes through
 * onDayCheckedChange, which returns the updated string for onChange. The caller must store that
 * string and pass it back as selectedDays, or the boxes will not change. The Everyday code is kept
 * in step with the seven single days in both directions.
 */
package com.talrivia.a2g.parts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SelectDow(
    selectedDays: String,
    onChange: (String
) -> Unit){

    // daysList is only used for membership tests, so an empty selectedDays gives [""] here, which
    // matches no code and leaves every box unchecked.
    val daysList = selectedDays.split(",")

    Column(modifier=Modifier.padding(horizontal = 16.dp),verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
        Row(
            modifier=Modifier.fillMaxWidth().padding(start=16.dp).clickable{
                // Tapping anywhere on the row flips the same state the checkbox would, so both
                // send the same new string; both work from the selectedDays of this composition,
                // not from an earlier onChange result.
                onChange(onDayCheckedChange(selectedDays, checked = !daysList.contains("0"),value= "0"))
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text("Everyday")
            Checkbox(
                checked = daysList.contains("0"),
                onCheckedChange = { checked ->
                    onChange(onDayCheckedChange(selectedDays, checked = checked,value= "0"))
                },
            )
        }
        HorizontalDivider()
        Row(

            modifier=Modifier.fillMaxWidth().padding(start=16.dp).clickable{
                // Each day row repeats the Everyday pattern with its own code, and the code must
                // stay paired with its label, here "1" for Monday.
                onChange(onDayCheckedChange(selectedDays, checked = !daysList.contains("1"),value= "1"))
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text("Monday")
            Checkbox(
                checked = daysList.contains("1"),
                onCheckedChange = { checked ->
                    onChange(onDayCheckedChange(selectedDays, checked = checked,value= "1"))
                },
            )
        }
        HorizontalDivider()

        Row(
            modifier=Modifier.fillMaxWidth().padding(start=16.dp).clickable{
                onChange(onDayCheckedChange(selectedDays, checked = !daysList.contains("2"),value= "2"))
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text("Tuesday")
            Checkbox(
                checked = daysList.contains("2"),
                onCheckedChange = { checked ->
                    onChange(onDayCheckedChange(selectedDays, checked = checked,value= "2"))
                },
            )
        }
        HorizontalDivider()
        Row(
            modifier=Modifier.fillMaxWidth().padding(start=16.dp).clickable{
                onChange(onDayCheckedChange(selectedDays, checked = !daysList.contains("3"),value= "3"))
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text("Wednesday")
            Checkbox(
                checked = daysList.contains("3"),
                onCheckedChange = { checked ->
                    onChange(onDayCheckedChange(selectedDays, checked = checked,value= "3"))
                },
            )
        }
        HorizontalDivider()
        Row(
            modifier=Modifier.fillMaxWidth().padding(start=16.dp).clickable{
                onChange(onDayCheckedChange(selectedDays, checked = !daysList.contains("4"),value= "4"))
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text("Thursday")
            Checkbox(
                checked = daysList.contains("4"),
                onCheckedChange = { checked ->
                    onChange(onDayCheckedChange(selectedDays, checked = checked,value= "4"))
                },
            )
        }
        HorizontalDivider()

        Row(
            modifier=Modifier.fillMaxWidth().padding(start=16.dp).clickable{
                onChange(onDayCheckedChange(selectedDays, checked = !daysList.contains("5"),value= "5"))
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text("Friday")
            Checkbox(
                checked = daysList.contains("5"),
                onCheckedChange = { checked ->
                    onChange(onDayCheckedChange(selectedDays, checked = checked,value= "5"))
                },
            )
        }
        HorizontalDivider()
        Row(
            modifier=Modifier.fillMaxWidth().padding(start=16.dp).clickable{
                onChange(onDayCheckedChange(selectedDays, checked = !daysList.contains("6"),value= "6"))
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text("Saturday")
            Checkbox(
                checked = daysList.contains("6"),
                onCheckedChange = { checked ->
                    onChange(onDayCheckedChange(selectedDays, checked = checked,value= "6"))
                },
            )
        }
        HorizontalDivider()
        Row(
            modifier=Modifier.fillMaxWidth().padding(start=16.dp).clickable{
                // Sunday is "7", the highest code, so it always ends a sorted list.
                onChange(onDayCheckedChange(selectedDays, checked = !daysList.contains("7"),value= "7"))
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text("Sunday")
            Checkbox(
                checked = daysList.contains("7"),
                onCheckedChange = { checked ->
                    onChange(onDayCheckedChange(selectedDays, checked = checked,value= "7"))
                },
            )
        }
        HorizontalDivider()


    }

}

// "0" stands for every day; checking all of "1".."7" selects it as well.
fun onDayCheckedChange(selectedDays: String, checked: Boolean,value: String,): String {
    // Empty pieces are dropped so that an empty string or a stray comma starts from an empty list
    // rather than one holding ""; for example, "" gives [], and checking "3" then returns "3".
    var tempSelectedDays = selectedDays.split(",").filter { it.isNotEmpty() }.toMutableList()

    if (checked) {
        if (value == "0") {
            // Checking Everyday replaces whatever was there, so the result is "0,1,2,3,4,5,6,7"
            // whatever the input.
            tempSelectedDays = mutableListOf("0","1","2","3","4","5","6","7")

        } else {
            // Checking a day that is already in the list changes nothing and skips the sort, so
            // the string comes back in its original order.
            if (!tempSelectedDays.contains(value)) {
                tempSelectedDays.add(value)
                // The sort compares strings, which matches numeric order only because every code
                // is one digit; the sorted order is what lets the comparison below work.
                tempSelectedDays.sort()
                // This matches only when exactly the seven days are present without "0":
                // "1,2,3,4,5,6" plus "7" becomes "0,1,2,3,4,5,6,7". A list that already holds "0"
                // sorts it first and fails the match, so only the added day changes.
                if (tempSelectedDays.joinToString(",") == "1,2,3,4,5,6,7") {
                    tempSelectedDays = mutableListOf("0","1","2","3","4","5","6","7")
                }
            }
        }
    } else {
        if (value == "0") {
            // Unchecking Everyday clears every single day too, so the result is the empty string.
            tempSelectedDays = mutableListOf()
        } else {
            // Removing one day also drops "0", since the week is no longer complete:
            // "0,1,2,3,4,5,6,7" without "3" becomes "1,2,4,5,6,7". Unchecking a day that is absent
            // only strips "0".
            tempSelectedDays = tempSelectedDays.filter { it != value && it != "0" }.toMutableList()
        }
    }

    // An empty list joins to the empty string, which SelectDow shows as nothing selected.
    return tempSelectedDays.joinToString(",")
}
