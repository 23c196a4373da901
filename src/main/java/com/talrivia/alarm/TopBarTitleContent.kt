package com.talrivia.alarm

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Title of the alarm view (mode 1) and of the alarm editor, which names a new alarm apart.
 */
@Composable
fun TopBarTitleContent(alarmId: Int, mode: Int = 0) {
    Text(if (mode == 1) "Alarm" else if (alarmId == 0) "New Alarm" else "Edit Alarm")
}
