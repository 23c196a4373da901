/*
 * Draws a four-digit time editor in Compose, with an am/pm toggle in 12-hour mode and a numeric
 * keypad that appears while a digit is selected. The picker keeps no state of its own: the caller
 * owns hour, min and selectedField, and must pass back what onChange and onSelect report. Each
 * recomposition splits the time into digits through TimeDigits, and each key press returns an
 * updated TimeDigits whose hour and min go to onChange.
 */
package com.talrivia.a2g.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * selectedField is 0 when nothing is selected and 1 to 4 for the hour tens, hour units, minute
 * tens and minute units digit.
 */
@Composable
fun DigitalTimePicker(
    is24: Boolean,
    hour: Int,
    min: Int,
    selectedField: Int,
    onSelect: (Int) -> Unit,
    onChange: (Int, Int) -> Unit
) {
    // Rebuilt from the parameters on every recomposition, so a new time reaches the digits only
    // after the caller updates hour and min.
    val ds = TimeDigits(hour, min, is24)
    Column(verticalArrangement = Arrangement.Top) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TimeDigitText(ds.h1, selectedField == 1) {
                    onSelect(1)
                }
                TimeDigitText(ds.h2, selectedField == 2) {
                    onSelect(2)
                }
                Text(
                    text = ":",
                    modifier = Modifier.padding(horizontal = 4.dp),
                    fontSize = 20.sp,
                )
                TimeDigitText(ds.m1, selectedField == 3) {
                    onSelect(3)
                }
                TimeDigitText(ds.m2, selectedField == 4) {
                    onSelect(4)
                }
                // Only 12-hour mode shows the toggle. Its label comes from ds.amPm, where 0 gives
                // am and any other value gives pm.
                if (!is24) {
                    Spacer(Modifier.width(4.dp))
                    // -1 stands for am, -2 for pm
                    AmPmButton(if (ds.amPm == 0) -1 else -2, ds) {
                        onChange(it.hour, it.min)
                        // Switching am and pm also clears any digit selection, which hides the
                        // keypad.
                        onSelect(0)
                    }
                }
            }
            // The Done button appears only while a digit is selected, and pressing it clears the
            // selection.
            if (selectedField > 0) {
                IconButton({
                    onSelect(0)
                }){
                    Icon(
                        imageVector = Icons.Rounded.Done,
                        contentDescription = null,
                    )
                }
            }
        }
        // The keypad is composed only while a digit is selected. Otherwise an 8dp spacer stands in
        // its place.
        if(selectedField > 0) {
            Spacer(Modifier.height(16.dp))
            HorizontalDivider()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                TimeDigitButton(1, selectedField, ds) {
                    onChange(it.hour, it.min)
                    // Every key writes its digit into the selected field and then moves to the
                    // next field. For example, a press while field 2 is selected moves to field 3,
                    // and a press on field 4 ends the edit with 0.
                    onSelect(if (selectedField == 4) 0 else selectedField + 1)
                }
                TimeDigitButton(2, selectedField, ds) {
                    onChange(it.hour, it.min)
                    onSelect(if (selectedField == 4) 0 else selectedField + 1)
                }
                TimeDigitButton(3, selectedField, ds) {
                    onChange(it.hour, it.min)
                    onSelect(if (selectedField == 4) 0 else selectedField + 1)
                }
                TimeDigitButton(4, selectedField, ds) {
                    onChange(it.hour, it.min)
                    onSelect(if (selectedField == 4) 0 else selectedField + 1)
                }
                TimeDigitButton(5, selectedField, ds) {
                    onChange(it.hour, it.min)
                    onSelect(if (selectedField == 4) 0 else selectedField + 1)
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                TimeDigitButton(6, selectedField, ds) {
                    onChange(it.hour, it.min)
                    onSelect(if (selectedField == 4) 0 else selectedField + 1)
                }
                TimeDigitButton(7, selectedField, ds) {
                    onChange(it.hour, it.min)
                    onSelect(if (selectedField == 4) 0 else selectedField + 1)
                }
                TimeDigitButton(8, selectedField, ds) {
                    onChange(it.hour, it.min)
                    onSelect(if (selectedField == 4) 0 else selectedField + 1)
                }
                TimeDigitButton(9, selectedField, ds) {
                    onChange(it.hour, it.min)
                    onSelect(if (selectedField == 4) 0 else selectedField + 1)
                }
                TimeDigitButton(0, selectedField, ds) {
                    onChange(it.hour, it.min)
                    onSelect(if (selectedField == 4) 0 else selectedField + 1)
                }
            }
        } else Spacer(Modifier.height(8.dp))
    }
}

/**
 * Shows 8:30 in 12-hour mode with the first hour digit selected, so the keypad is drawn.
 */
@Preview(showBackground = true)
@Composable
fun DigitalTimePickerPreview() {
    var timePickerSelectedField by rememberSaveable {
        mutableIntStateOf(1)
    }

    DigitalTimePicker(false, 8, 30, timePickerSelectedField, {
    }) { _, _ ->

    }
}

/**
 * Each key is enabled only when its digit lies inside ds.getRange(selectedField). For example, if
 * that range were 0..2, keys 3 to 9 would be greyed out and could not be pressed.
 */
@Composable
fun TimeDigitButton(d: Int, selectedField: Int, ds: TimeDigits, onPress: (TimeDigits) -> Unit) {
    val dStr = d.toString()
    val range = ds.getRange(selectedField)
    val enabled = d <= range.last && range.first <= d
    TextButton({
        // The new time is computed by ds.getUpdated at press time, and the result goes straight to
        // onPress.
        onPress(ds.getUpdated(d, selectedField))
    }, enabled = enabled) {
        Text(dStr, fontSize = 18.sp)
    }
}

@Composable
fun TimeDigitText(d: Int, selected: Boolean, onPress: () -> Unit) {
    val dStr = d.toString()
    // The selected digit is drawn 2sp larger and underlined, so the field that the keypad will
    // write into can be seen.
    val buttonSize = if (selected) 22.sp else 20.sp
    OutlinedButton(
        onClick = onPress,
        modifier = Modifier.width(48.dp).height(48.dp),
        shape = CircleShape,
        contentPadding = PaddingValues(0.dp)
    ) {
        if (selected)
            Text(
                text = dStr,
                fontSize = buttonSize,
                textDecoration = TextDecoration.Underline
            )
        else
            Text(
                text = dStr,
                fontSize = buttonSize
            )
    }
}

/**
 * A negative d is a meridiem code that comes from DigitalTimePicker, where -1 means am and -2
 * means pm. Any other d is shown as a plain number.
 */
@Composable
fun AmPmButton(d: Int, ds: TimeDigits, onPress: (TimeDigits) -> Unit) {
    val dStr = if (d < 0) if (d == -1) "am" else "pm" else d.toString()
    // A tap sends the opposite code through getUpdated with field 5, so each press toggles between
    // am and pm.
    OutlinedButton(
        onClick = {
            onPress(ds.getUpdated(if (d == -1) -2 else -1, 5))
        },
        modifier = Modifier.width(48.dp).height(48.dp),
        shape = CircleShape,
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(dStr, fontSize = 16.sp)
    }
}

/**
 * An amPm of 0 means am, and any other value is treated as pm. In am, 12 becomes 0 and other hours
 * are unchanged, so 12 am gives 0 and 7 am gives 7. In pm, 12 is added to hours below 12, so 7 pm
 * gives 19 and 12 pm stays 12.
 */
fun to24Hour(h12: Int, amPm: Int): Int {
    return if (amPm == 0) {
        if (h12 == 12) 0 else h12
    } else {
        if (h12 < 12) h12 + 12 else h12
    }
}
