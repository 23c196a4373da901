/*
 * Draws the icon for the button that shows or hides a calendar. It reads the shared flag, so it
 * redraws whenever the flag flips.
 */
package com.talrivia.alarm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class CalendarToggleIcon(
    private val showCalendarState: androidx.compose.runtime.MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = if (showCalendarState.value) {
                Icons.Outlined.KeyboardArrowUp
            } else {
                Icons.Outlined.CalendarMonth
            },
            contentDescription = "Show Calendar",
        )
    }
}
